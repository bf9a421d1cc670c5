package com.quaridor.offerbox.ui.action;

import android.view.View;

/**
 * Forwards each click and its view to EditCommentActivity.onUpdateClicked for the activity given to
 * create.
 */
final class EditCommentClickListener implements View.OnClickListener {
    private final EditCommentActivity activity;

    private EditCommentClickListener(EditCommentActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(EditCommentActivity activity) {
        return new EditCommentClickListener(activity);
    }

    @Override
    public void onClick(View v) { EditCommentActivity.onUpdateClicked(activity, v); }
}
