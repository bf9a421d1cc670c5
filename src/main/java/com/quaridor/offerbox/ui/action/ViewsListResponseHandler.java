/*
 * RxJava Action1 that casts each emitted item to Response and passes it, with the captured
 * ViewsListActivity, to the static ViewsListActivity.onResponse.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

final class ViewsListResponseHandler implements rx.functions.Action1 {
  private final ViewsListActivity activity;

  private ViewsListResponseHandler(ViewsListActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(ViewsListActivity activity) {
    return new ViewsListResponseHandler(activity);
  }

  @Override public void call(Object object) {
    ViewsListActivity.onResponse(activity, (Response) object);
  }
}
