/*
 * A request body pairing a status id with a status string.
 */
package com.quaridor.offerbox.provider.model;

public class StatusRequest {

	private String statusId;
	private String status;

	public StatusRequest(String statusId, String status) {
		super();
		this.statusId = statusId;
		this.status = status;
	}
}
