/*
 * Android click listener tied to one RatingActivity; each click is forwarded, with the clicked
 * view, to the static RatingActivity.onSecondClick.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class RatingSecondClickListener implements android.view.View.OnClickListener {
  private final RatingActivity activity;

  private RatingSecondClickListener(RatingActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(RatingActivity activity) {
    return new RatingSecondClickListener(activity);
  }

  @Override public void onClick(View view) {
    RatingActivity.onSecondClick(activity, view);
  }
}
