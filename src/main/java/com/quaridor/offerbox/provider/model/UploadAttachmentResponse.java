/*
 * A response holding the URL of an uploaded attachment.
 */
package com.quaridor.offerbox.provider.model;

public class UploadAttachmentResponse {

	private String attachmentUrl;

	public String getAttachmentUrl() {
		return attachmentUrl;
	}

}
