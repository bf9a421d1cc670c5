package com.quaridor.offerbox.ui.action;

import android.view.View;

/**
 * Forwards each click, with its view, to LikesListActivity.onRetryClicked for the activity it holds.
 */
final class LikesListClickListener implements View.OnClickListener {
    private final LikesListActivity activity;

    private LikesListClickListener(LikesListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LikesListActivity activity) {
        return new LikesListClickListener(activity);
    }

    @Override
    public void onClick(View v) { LikesListActivity.onRetryClicked(activity, v); }
}
