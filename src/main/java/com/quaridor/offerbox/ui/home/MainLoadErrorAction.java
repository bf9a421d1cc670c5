/*
 * An RxJava Action1 that casts the value it receives to Throwable and forwards it to
 * MainActivity.onLoadError; instances come only from the static create factory.
 */
package com.quaridor.offerbox.ui.home;

final class MainLoadErrorAction implements rx.functions.Action1 {

    private final MainActivity activity;

    private MainLoadErrorAction(final MainActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(final MainActivity activity) {
        return new MainLoadErrorAction(activity);
    }

    @Override
    public void call(final Object throwable) {
        activity.onLoadError((Throwable) throwable);
    }
}
