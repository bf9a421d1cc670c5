/*
 * The private constructor leaves create as the only way to build one, so the wrapped activity
 * cannot change afterwards; the action keeps no other state.
 */
package com.quaridor.offerbox.ui.action;

/**
 * Completion callback that calls LikesListActivity.onLikesTerminated with the activity it holds.
 */
final class LikesListCompletedAction implements rx.functions.Action0 {
    private final LikesListActivity activity;

    private LikesListCompletedAction(LikesListActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(LikesListActivity activity) {
        return new LikesListCompletedAction(activity);
    }

    @Override
    public void call() { LikesListActivity.onLikesTerminated(activity); }
}
