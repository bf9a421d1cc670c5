/*
 * Swipe-to-refresh listener that calls loadParty on the captured activity for each pull, calling
 * the instance method directly rather than a static helper as the sibling adapters do.
 */
package com.quaridor.offerbox.party;

import android.support.v4.widget.SwipeRefreshLayout;

final class PartyDetailRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener {

    private final PartyDetailActivity activity;

    private PartyDetailRefreshListener(PartyDetailActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(PartyDetailActivity activity) {
        return new PartyDetailRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        this.activity.loadParty();
    }
}
