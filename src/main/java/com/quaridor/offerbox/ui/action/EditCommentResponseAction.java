/*
 * Raw-typed RxJava Action1 that forwards each emitted value to EditCommentActivity.onEditResponse,
 * together with the activity and the EditCommentRequest captured when create was called; both stay
 * the same for every value.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.model.EditCommentRequest;
import com.quaridor.offerbox.provider.rest.Response;

final class EditCommentResponseAction implements rx.functions.Action1 {
    private final EditCommentActivity activity;
    private final EditCommentRequest mEditCommentRequest;

    private EditCommentResponseAction(EditCommentActivity activity,EditCommentRequest editCommentRequest) {
        this.activity = activity;
        mEditCommentRequest = editCommentRequest;
    }

    public static rx.functions.Action1 create(EditCommentActivity activity,EditCommentRequest editCommentRequest) {
        return new EditCommentResponseAction(activity,editCommentRequest);
    }


    @Override
    public void call(Object response) {
        // A value that is not a Response makes this cast throw ClassCastException.
        EditCommentActivity.onEditResponse(activity, mEditCommentRequest, (Response) response);
    }
}
