/*
 * Wraps one OfferDetailsActivity as a click listener obtained from create, since the constructor
 * is private.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

/**
 * Forwards clicks, with their view, to OfferDetailsActivity.onCommentClick for the bound activity.
 */
final class OfferFacebookClickListener implements View.OnClickListener {
  private final OfferDetailsActivity activity;

  private OfferFacebookClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OfferDetailsActivity activity) {
    return new OfferFacebookClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The tapped view is passed through, so one instance can serve several views and
    // onCommentClick still learns which one was tapped.
    activity.onCommentClick(view);
  }
}
