/*
 * A request that registers a device token together with the device id from ActivityUtils and two
 * fixed values.
 */
package com.quaridor.offerbox.provider.model;

import android.content.Context;

import com.quaridor.offerbox.utils.ActivityUtils;

public class RegisterGCMRequest {

	private String deviceToken;
	private String deviceId;
	private int deviceType;
	private int appVersion;

	public RegisterGCMRequest(Context context, String deviceToken) {
		this.deviceToken = deviceToken;
		this.deviceId = ActivityUtils.getDeviceId(context);
		// deviceType and appVersion are constants written here and are not derived from the
		// context.
		this.deviceType = 1;
		this.appVersion = 11200;
	}

}
