/*
 * A request body holding a single key string.
 */
package com.quaridor.offerbox.provider.model;

public class RequestWithKey {

	private String key;

	public RequestWithKey(String key) {
		super();
		this.key = key;
	}

}
