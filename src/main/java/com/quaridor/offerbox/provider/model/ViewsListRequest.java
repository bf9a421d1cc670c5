/*
 * Carries the paging window for a views list query. offerId is kept only when sortBy is 1 and is
 * otherwise null.
 */
package com.quaridor.offerbox.provider.model;

public class ViewsListRequest {

	private String offerId;
	private int start;
	private int count;

	public ViewsListRequest(int sortBy, String offerId, int start, int count) {
		super();
		switch (sortBy) {
		case 1:
			this.offerId = offerId;
			break;
		}

		this.start = start;
		this.count = count;
	}
}
