package com.quaridor.offerbox.ui.action;

import android.view.View;

/**
 * Forwards each click and its view to EditCommentActivity.onCancelClicked, separate from the
 * primary click handler.
 */
final class EditCommentSecondaryClickListener implements View.OnClickListener {
    private final EditCommentActivity activity;

    private EditCommentSecondaryClickListener(EditCommentActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(EditCommentActivity activity) {
        return new EditCommentSecondaryClickListener(activity);
    }

    @Override
    public void onClick(View v) { EditCommentActivity.onCancelClicked(activity, v); }
}
