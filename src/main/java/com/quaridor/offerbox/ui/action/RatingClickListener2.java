/*
 * Android click listener tied to one RatingActivity; every click on its view is routed, with that
 * view, to the static RatingActivity.onFirstClick.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class RatingClickListener2 implements android.view.View.OnClickListener {
  private final RatingActivity activity;

  private RatingClickListener2(RatingActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(RatingActivity activity) {
    return new RatingClickListener2(activity);
  }

  @Override public void onClick(View view) {
    RatingActivity.onFirstClick(activity, view);
  }
}
