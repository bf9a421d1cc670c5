package com.quaridor.offerbox.ui.home;

/**
 * Forwards an error to MainActivity.onError. A value that is not a Throwable throws
 * ClassCastException.
 */
final class MainErrorAction implements rx.b.b_2 {

    private final MainActivity activity;

    private MainErrorAction(final MainActivity activity) {
        this.activity = activity;
    }

    public static rx.b.b_2 create(final MainActivity activity) {
        return new MainErrorAction(activity);
    }

    @Override
    public void call(final Object throwable) {
        activity.onError((Throwable) throwable);
    }
}
