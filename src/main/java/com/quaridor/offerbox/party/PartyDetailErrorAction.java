/*
 * RxJava Action1 that casts each value it receives to Throwable and hands it, with the captured
 * activity, to PartyDetailActivity.onPartyError; a non-Throwable argument fails with
 * ClassCastException.
 */
package com.quaridor.offerbox.party;

import rx.functions.Action1;

final class PartyDetailErrorAction
        implements Action1 {

    private final PartyDetailActivity activity;

    private PartyDetailErrorAction(PartyDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(PartyDetailActivity activity) {
        return new PartyDetailErrorAction(activity);
    }

    @Override
    public void call(Object error) {
        PartyDetailActivity.onPartyError(this.activity, (Throwable) error);
    }
}
