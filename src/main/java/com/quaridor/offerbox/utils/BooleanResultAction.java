/*
 * Rx action that passes each boolean result, with the dialog owner and request index captured at
 * creation, to the static PermissionRequester.onRetryResult.
 */
package com.quaridor.offerbox.utils;

import rx.functions.Action1;

final class BooleanResultAction implements Action1<Object> {
  private final PermissionRequester dialogOwner;

  /**
   * Index fixed at creation and forwarded unchanged on every call.
   */
  private final int which;

  private BooleanResultAction(PermissionRequester dialogOwner, int which) {
    this.dialogOwner = dialogOwner;
    this.which = which;
  }

  @Override
  public void call(Object value) {
    PermissionRequester.onRetryResult(dialogOwner, which, (Boolean) value);
  }

  public static Action1<Object> create(PermissionRequester dialogOwner, int which) {
    return new BooleanResultAction(dialogOwner, which);
  }
}
