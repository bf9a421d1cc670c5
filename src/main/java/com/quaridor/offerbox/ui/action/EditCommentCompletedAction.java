/*
 * Bridges an argument-free RxJava callback to a static hook on one EditCommentActivity; the
 * activity is fixed at creation, and the private constructor leaves create as the only way in.
 */
package com.quaridor.offerbox.ui.action;

/**
 * Completion callback that calls EditCommentActivity.onEditTerminated with the activity it holds.
 */
final class EditCommentCompletedAction implements rx.functions.Action0 {
    private final EditCommentActivity activity;

    private EditCommentCompletedAction(EditCommentActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(EditCommentActivity activity) {
        return new EditCommentCompletedAction(activity);
    }

    @Override
    public void call() { EditCommentActivity.onEditTerminated(activity); }
}
