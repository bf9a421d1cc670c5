/*
 * A request body carrying the mobile number to verify.
 */
package com.quaridor.offerbox.provider.model;

public class VerifyMobileRequest {

	private String mobile;

	public VerifyMobileRequest(String mobile) {
		super();
		this.mobile = mobile;
	}

}
