/*
 * Stateless RxJava Func1 that maps each Response item to the value the static
 * ViewsListActivity.mapResponse returns.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

final class ViewsListResultMapper implements rx.functions.Func1 {
  /**
   * Since it holds no state, one eagerly built instance serves every getInstance caller.
   */
  private static final ViewsListResultMapper instance = new ViewsListResultMapper();

  private ViewsListResultMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object object) {
    return ViewsListActivity.mapResponse((Response) object);
  }
}
