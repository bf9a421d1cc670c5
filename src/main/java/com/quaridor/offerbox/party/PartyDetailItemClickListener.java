/*
 * Click listener bound to one PartyDetail at creation: each click passes the captured activity,
 * that PartyDetail and the clicked view to the static PartyDetailActivity.onOfferClick, so every
 * item needs its own instance.
 */
package com.quaridor.offerbox.party;

import android.view.View;

import com.quaridor.offerbox.provider.model.PartyDetail;

final class PartyDetailItemClickListener
        implements View.OnClickListener {

    private final PartyDetailActivity activity;
    private final PartyDetail detail;

    private PartyDetailItemClickListener(PartyDetailActivity activity, PartyDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    public static View.OnClickListener create(PartyDetailActivity activity, PartyDetail detail) {
        return new PartyDetailItemClickListener(activity, detail);
    }

    @Override
    public void onClick(View view) {
        PartyDetailActivity.onOfferClick(this.activity, this.detail, view);
    }
}
