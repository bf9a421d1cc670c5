/*
 * Click listener that passes the captured ShareActivity and the clicked view to the static
 * onOutsideClick; the activity is an argument because the target is static.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class ShareViewClickListener implements View.OnClickListener {
  private final ShareActivity activity;

  private ShareViewClickListener(ShareActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ShareActivity activity) {
    return new ShareViewClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    ShareActivity.onOutsideClick(activity, view);
  }
}
