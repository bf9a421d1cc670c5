/*
 * RxJava Action1 bound to one RatingActivity; it casts each value to Throwable, so other types
 * throw, and passes it to RatingActivity.handleError.
 */
package com.quaridor.offerbox.ui.action;

final class RatingErrorAction implements rx.functions.Action1 {
    private final RatingActivity activity;

    private RatingErrorAction(RatingActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(RatingActivity activity) {
        return new RatingErrorAction(activity);
    }

    @Override
    public void call(Object throwable) { RatingActivity.handleError(activity, (Throwable) throwable); }
}
