package com.quaridor.offerbox.ui.action;

import android.view.View;

/**
 * Forwards each click and its view to LikesListActivity.onBackClicked, separate from the
 * primary handler.
 */
final class LikesListSecondaryClickListener implements View.OnClickListener {
    private final LikesListActivity activity;

    private LikesListSecondaryClickListener(LikesListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LikesListActivity activity) {
        return new LikesListSecondaryClickListener(activity);
    }

    @Override
    public void onClick(View v) { LikesListActivity.onBackClicked(activity, v); }
}
