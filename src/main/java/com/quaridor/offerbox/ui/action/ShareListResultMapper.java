package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

/**
 * Holds no state, so one eagerly built instance is shared by every caller.
 */
final class ShareListResultMapper implements rx.b.e {
  private static final ShareListResultMapper instance = new ShareListResultMapper();

  private ShareListResultMapper() {
  }

  public static rx.b.e getInstance() {
    return instance;
  }

  @Override public Object a(Object object) {
    return ShareListActivity.mapResult((Response) object);
  }
}
