/*
 * RxJava Action1 that casts each emitted value to the raw Response type and passes it, with the
 * captured activity, to PartyDetailActivity.onPartyResponse; the type of the data inside is not
 * checked here.
 */
package com.quaridor.offerbox.party;

import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

final class PartyDetailResponseAction
        implements Action1 {

    private final PartyDetailActivity activity;

    private PartyDetailResponseAction(PartyDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(PartyDetailActivity activity) {
        return new PartyDetailResponseAction(activity);
    }

    @Override
    public void call(Object response) {
        PartyDetailActivity.onPartyResponse(this.activity, (Response) response);
    }
}
