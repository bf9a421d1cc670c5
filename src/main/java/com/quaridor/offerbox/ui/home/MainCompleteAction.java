package com.quaridor.offerbox.ui.home;

/**
 * Forwards completion to MainActivity.onComplete and keeps a strong reference to the activity.
 */
final class MainCompleteAction implements rx.b.a_2 {

    private final MainActivity activity;

    private MainCompleteAction(final MainActivity activity) {
        this.activity = activity;
    }

    public static rx.b.a_2 create(final MainActivity activity) {
        return new MainCompleteAction(activity);
    }

    @Override
    public void a() {
        activity.onComplete();
    }
}
