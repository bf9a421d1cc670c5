/*
 * Android click listener tied to one RatingActivity; each click is forwarded, with the clicked
 * view, to the static RatingActivity.onThirdClick.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class RatingThirdClickListener implements android.view.View.OnClickListener {
  private final RatingActivity activity;

  private RatingThirdClickListener(RatingActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(RatingActivity activity) {
    return new RatingThirdClickListener(activity);
  }

  @Override public void onClick(View view) {
    RatingActivity.onThirdClick(activity, view);
  }
}
