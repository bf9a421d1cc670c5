/*
 * Holds one LikesListActivity for its whole life, fixed by create, the only way to build one; a
 * value that is not a Throwable makes call throw ClassCastException.
 */
package com.quaridor.offerbox.ui.action;

/**
 * Error callback; the raw value is cast to Throwable before LikesListActivity.onLikesError.
 */
final class LikesListErrorAction implements rx.functions.Action1 {
    private final LikesListActivity activity;

    private LikesListErrorAction(LikesListActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(LikesListActivity activity) {
        return new LikesListErrorAction(activity);
    }

    @Override
    public void call(Object throwable) { LikesListActivity.onLikesError(activity, (Throwable) throwable); }
}
