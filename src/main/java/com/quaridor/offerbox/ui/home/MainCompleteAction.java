/*
 * An RxJava Action0 whose call runs MainActivity.onComplete; instances come only from the static
 * create factory, each holding the activity it was given.
 */
package com.quaridor.offerbox.ui.home;

final class MainCompleteAction implements rx.functions.Action0 {

    private final MainActivity activity;

    private MainCompleteAction(final MainActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(final MainActivity activity) {
        return new MainCompleteAction(activity);
    }

    @Override
    public void call() {
        activity.onComplete();
    }
}
