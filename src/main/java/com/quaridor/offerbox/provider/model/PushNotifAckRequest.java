/*
 * Builds the payload that acknowledges a push notification, filling deviceId from the Context at
 * construction time rather than taking it as an argument.
 */
package com.quaridor.offerbox.provider.model;

import android.content.Context;

import com.quaridor.offerbox.utils.ActivityUtils;

public class PushNotifAckRequest {

	String notificationId;
	String userId;
	String deviceId;
	String notification;
	
	

	public PushNotifAckRequest(Context context,String notificationId, String userId,
			String notification) {
		super();
		this.notificationId = notificationId;
		this.userId = userId;
		this.deviceId = ActivityUtils.getDeviceId(context);
		this.notification = notification;
	}
	
	
}
