/*
 * An RxJava Action1 that casts the received value to Throwable and hands it to
 * MainActivity.onError, built only through the static create factory.
 */
package com.quaridor.offerbox.ui.home;

final class MainErrorAction implements rx.functions.Action1 {

    private final MainActivity activity;

    private MainErrorAction(final MainActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(final MainActivity activity) {
        return new MainErrorAction(activity);
    }

    @Override
    public void call(final Object throwable) {
        activity.onError((Throwable) throwable);
    }
}
