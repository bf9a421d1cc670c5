/*
 * RxJava Action0 bound to one RatingActivity; each call takes no value and runs the static
 * RatingActivity.handleCompleted with that activity.
 */
package com.quaridor.offerbox.ui.action;

final class RatingCompletedAction implements rx.functions.Action0 {
    private final RatingActivity activity;

    private RatingCompletedAction(RatingActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(RatingActivity activity) {
        return new RatingCompletedAction(activity);
    }

    @Override
    public void call() { RatingActivity.handleCompleted(activity); }
}
