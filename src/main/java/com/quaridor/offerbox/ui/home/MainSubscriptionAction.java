package com.quaridor.offerbox.ui.home;

import rx.f_2;

/**
 * Hands the subscriber to MainActivity.onSubscribe. A value of any other type throws
 * ClassCastException.
 */
final class MainSubscriptionAction implements rx.b_2.a_2 {

    private final MainActivity activity;

    private MainSubscriptionAction(final MainActivity activity) {
        this.activity = activity;
    }

    public static rx.b_2.a_2 create(final MainActivity activity) {
        return new MainSubscriptionAction(activity);
    }

    @Override
    public void call(final Object subscriber) {
        activity.onSubscribe((f_2) subscriber);
    }
}
