package com.quaridor.offerbox.ui.home;

/**
 * Hides the header progress (MainActivity.setHeaderProgress(false)) at the end and keeps a strong
 * reference to the activity.
 */
final class MainFinishAction implements rx.functions.Action0 {

    private final MainActivity activity;

    private MainFinishAction(final MainActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(final MainActivity activity) {
        return new MainFinishAction(activity);
    }

    @Override
    public void call() {
        activity.setHeaderProgress(false);
    }
}
