/*
 * A request body naming, by its id, one notification to send again.
 */
package com.quaridor.offerbox.provider.model;

public class ResendNotificationRequest {

	String notificationId;

	public ResendNotificationRequest(String notificationId) {
		super();
		this.notificationId = notificationId;
	}

}
