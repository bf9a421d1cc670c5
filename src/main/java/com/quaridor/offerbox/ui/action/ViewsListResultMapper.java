package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

/**
 * Holds no state, so one eagerly built instance is shared by every caller.
 */
final class ViewsListResultMapper implements rx.b.e {
  private static final ViewsListResultMapper instance = new ViewsListResultMapper();

  private ViewsListResultMapper() {
  }

  public static rx.b.e getInstance() {
    return instance;
  }

  @Override public Object a(Object object) {
    return ViewsListActivity.mapResult((Response) object);
  }
}
