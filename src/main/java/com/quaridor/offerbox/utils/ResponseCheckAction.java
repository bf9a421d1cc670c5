/*
 * Rx side-effect check run on each emitted value. A Response that reports failure becomes either
 * an app-wide broadcast or an exception, and any other value passes through untouched.
 */
package com.quaridor.offerbox.utils;

import android.content.Intent;

import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

final class ResponseCheckAction implements Action1<Object> {
  private static final ResponseCheckAction INSTANCE = new ResponseCheckAction();

  private ResponseCheckAction() {
  }

  @Override
  public void call(Object value) {
    if (value instanceof Response) {
      Response response = (Response) value;

      // Nothing happens when flag is set or upgradeApk is true. Expiry is tested before blocking,
      // so an expired token wins.
      if (!response.isFlag() && !response.upgradeApk()) {
        if (response.tokenExpired()) {
          RetrofitTransformer.appContext.sendBroadcast(new Intent("com.merabox.action.token_expired"));
        } else if (response.userBlocked()) {
          RetrofitTransformer.appContext.sendBroadcast(new Intent("com.merabox.action.user_blocked").putExtra("extra_message", response.getMessage()));
        } else {
          // Thrown inside doOnNext, this ends the stream with onError carrying the server's
          // message.
          throw new RuntimeException(response.getMessage());
        }
      }
    }
  }

  public static Action1<Object> getInstance() {
    return INSTANCE;
  }
}
