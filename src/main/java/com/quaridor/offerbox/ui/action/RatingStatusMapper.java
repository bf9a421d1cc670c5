/*
 * Stateless RxJava Func1, shared as one instance, that maps each Response item to what its own
 * isFlag() returns, with no activity involved.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

final class RatingStatusMapper implements rx.functions.Func1 {
  private static final RatingStatusMapper instance = new RatingStatusMapper();

  private RatingStatusMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object object) {
    // A null item throws a NullPointerException here.
    return ((Response) object).isFlag();
  }
}
