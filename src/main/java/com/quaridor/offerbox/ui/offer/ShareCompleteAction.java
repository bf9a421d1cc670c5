/*
 * Completion hook bound to one ShareActivity instance; because hideLoader is static, the activity
 * is passed to it as an argument rather than used as the receiver.
 */
package com.quaridor.offerbox.ui.offer;

/**
 * Signals completion to ShareActivity.hideLoader; it carries no value.
 */
final class ShareCompleteAction implements rx.functions.Action0 {
  private final ShareActivity activity;

  private ShareCompleteAction(ShareActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action0 create(ShareActivity activity) {
    return new ShareCompleteAction(activity);
  }

  @Override
  public void call() {
    ShareActivity.hideLoader(activity);
  }
}
