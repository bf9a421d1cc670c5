/*
 * View.OnClickListener that hands each click and its view to the static
 * RatingActivity.handleClick, together with the activity fixed when create was called.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class RatingClickListener implements View.OnClickListener {
    private final RatingActivity activity;

    private RatingClickListener(RatingActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RatingActivity activity) {
        return new RatingClickListener(activity);
    }

    @Override
    public void onClick(View v) { RatingActivity.handleClick(activity, v); }
}
