/*
 * RxJava OnSubscribe that does no work itself: when an Observable built from it is subscribed, it
 * casts the subscriber and passes it with the captured activity to PartyDetailActivity.fetchParty,
 * leaving all emission to that method.
 */
package com.quaridor.offerbox.party;

import rx.Observable;
import rx.Subscriber;

final class PartyDetailLoadAction
        implements Observable.OnSubscribe {

    private final PartyDetailActivity activity;

    private PartyDetailLoadAction(PartyDetailActivity activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(PartyDetailActivity activity) {
        return new PartyDetailLoadAction(activity);
    }

    @Override
    public void call(Object subscriber) {
        PartyDetailActivity.fetchParty(this.activity, (Subscriber) subscriber);
    }
}
