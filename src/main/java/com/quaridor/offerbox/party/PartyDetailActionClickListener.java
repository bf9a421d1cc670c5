/*
 * Turns a view click into a call to the static PartyDetailActivity.onActionClick with the activity
 * captured by create and the clicked view, holding no other state.
 */
package com.quaridor.offerbox.party;

import android.view.View;

final class PartyDetailActionClickListener
        implements View.OnClickListener {

    private final PartyDetailActivity activity;

    private PartyDetailActionClickListener(PartyDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PartyDetailActivity activity) {
        return new PartyDetailActionClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        PartyDetailActivity.onActionClick(this.activity, view);
    }
}
