/*
 * Generic holder whose data field carries the decoded payload of a response.
 */
package quaridor.referboss;

/**
 * Wrapper holding the data payload of an API response.
 */
class ApiResponse<Entity> {
	Entity data;

	public Entity getData() {
		return data;
	}
}
