/*
 * A stateless RxJava Func1 shared through one static instance. It casts its input to Response and
 * returns whatever ProfileStatusActivity.extractResult produces from it.
 */
package com.quaridor.offerbox.ui.user;

import com.quaridor.offerbox.provider.rest.Response;

final class ProfileStatusResultFunc implements rx.functions.Func1 {
  private static final ProfileStatusResultFunc INSTANCE = new ProfileStatusResultFunc();

  private ProfileStatusResultFunc() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object p0) {
      return ProfileStatusActivity.extractResult((Response) p0);
  }
}
