package com.quaridor.offerbox.ui.home;

/**
 * Forwards a load error to MainActivity.onLoadError. A value that is not a Throwable throws
 * ClassCastException.
 */
final class MainLoadErrorAction implements rx.b.b_2 {

    private final MainActivity activity;

    private MainLoadErrorAction(final MainActivity activity) {
        this.activity = activity;
    }

    public static rx.b.b_2 create(final MainActivity activity) {
        return new MainLoadErrorAction(activity);
    }

    @Override
    public void call(final Object throwable) {
        activity.onLoadError((Throwable) throwable);
    }
}
