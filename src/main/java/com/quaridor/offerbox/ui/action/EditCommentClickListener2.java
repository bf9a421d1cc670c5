/*
 * Turns a click into a call to EditCommentActivity.onBackClicked, passing the activity captured at
 * creation and the clicked view; instances come only from create.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class EditCommentClickListener2 implements View.OnClickListener {
    private final EditCommentActivity activity;

    private EditCommentClickListener2(EditCommentActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(EditCommentActivity activity) {
        return new EditCommentClickListener2(activity);
    }

    @Override
    public void onClick(View view) {
        EditCommentActivity.onBackClicked(activity, view);
    }
}
