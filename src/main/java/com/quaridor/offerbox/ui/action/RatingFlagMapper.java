/*
 * Stateless RxJava Func1, shared as one instance, that maps each Response item to what its own
 * isFlag() returns, without involving any activity.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

final class RatingFlagMapper implements rx.functions.Func1 {
  private static final RatingFlagMapper instance = new RatingFlagMapper();

  private RatingFlagMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object object) {
    // A null item throws a NullPointerException here.
    return ((Response) object).isFlag();
  }
}
