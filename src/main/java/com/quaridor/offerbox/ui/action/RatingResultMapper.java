/*
 * Stateless RxJava Func1, shared as one eagerly created instance, that maps each Response item to
 * the value the static RatingActivity.mapResult returns.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

final class RatingResultMapper implements rx.functions.Func1 {
  private static final RatingResultMapper instance = new RatingResultMapper();

  private RatingResultMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object object) {
    return RatingActivity.mapResult((Response) object);
  }
}
