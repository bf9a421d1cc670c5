/*
 * Raw-typed RxJava Action1 that holds one EditCommentActivity and forwards each error it receives
 * to that activity's static error hook; instances come only from create.
 */
package com.quaridor.offerbox.ui.action;

/**
 * Error callback; the raw value is cast to Throwable before EditCommentActivity.onEditError.
 */
final class EditCommentErrorAction implements rx.functions.Action1 {
    private final EditCommentActivity activity;

    private EditCommentErrorAction(EditCommentActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(EditCommentActivity activity) {
        return new EditCommentErrorAction(activity);
    }

    @Override
    public void call(Object throwable) { EditCommentActivity.onEditError(activity, (Throwable) throwable); }
}
