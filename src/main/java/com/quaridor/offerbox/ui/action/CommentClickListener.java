/*
 * Click listener that hands each click, with its view, to the static CommentActivity.handleClick
 * along with the activity fixed when create was called.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class CommentClickListener implements View.OnClickListener {
    private final CommentActivity activity;

    private CommentClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CommentActivity activity) {
        return new CommentClickListener(activity);
    }

    @Override
    public void onClick(View v) { CommentActivity.handleClick(activity, v); }
}
