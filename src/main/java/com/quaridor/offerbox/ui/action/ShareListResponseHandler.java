/*
 * RxJava Action1 that casts each emitted item to Response and passes it, with the captured
 * ShareListActivity, to the static ShareListActivity.onResponse.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

final class ShareListResponseHandler implements rx.functions.Action1 {
  private final ShareListActivity activity;

  private ShareListResponseHandler(ShareListActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(ShareListActivity activity) {
    return new ShareListResponseHandler(activity);
  }

  @Override public void call(Object object) {
    ShareListActivity.onResponse(activity, (Response) object);
  }
}
