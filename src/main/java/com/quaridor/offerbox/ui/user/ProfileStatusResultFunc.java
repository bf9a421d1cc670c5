package com.quaridor.offerbox.ui.user;

import com.quaridor.offerbox.provider.rest.Response;

/**
 * Holds no state, so one shared instance maps every Response through extractResult.
 */
final class ProfileStatusResultFunc implements rx.b.e {
  private static final ProfileStatusResultFunc INSTANCE = new ProfileStatusResultFunc();

  private ProfileStatusResultFunc() {
  }

  public static rx.b.e getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object p0) {
      return ProfileStatusActivity.extractResult((Response) p0);
  }
}
