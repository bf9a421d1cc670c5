/*
 * An RxJava Action1 that casts its argument to Throwable and forwards it to
 * MainActivity.onFailure; the private constructor leaves create as the only way to build one.
 */
package com.quaridor.offerbox.ui.home;

final class MainFailureAction implements rx.functions.Action1 {

    private final MainActivity activity;

    private MainFailureAction(final MainActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(final MainActivity activity) {
        return new MainFailureAction(activity);
    }

    @Override
    public void call(final Object throwable) {
        activity.onFailure((Throwable) throwable);
    }
}
