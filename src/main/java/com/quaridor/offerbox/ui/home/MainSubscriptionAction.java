/*
 * An Observable.OnSubscribe that, whenever an Observable built on it is subscribed, hands the raw
 * Subscriber to MainActivity.onSubscribe, leaving what gets emitted to that method.
 */
package com.quaridor.offerbox.ui.home;

import rx.Subscriber;

final class MainSubscriptionAction implements rx.Observable.OnSubscribe {

    private final MainActivity activity;

    private MainSubscriptionAction(final MainActivity activity) {
        this.activity = activity;
    }

    public static rx.Observable.OnSubscribe create(final MainActivity activity) {
        return new MainSubscriptionAction(activity);
    }

    @Override
    public void call(final Object subscriber) {
        activity.onSubscribe((Subscriber) subscriber);
    }
}
