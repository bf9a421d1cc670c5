package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

final class RatingStatusMapper implements rx.b.e {
  private static final RatingStatusMapper instance = new RatingStatusMapper();

  private RatingStatusMapper() {
  }

  public static rx.b.e getInstance() {
    return instance;
  }

  @Override public Object a(Object object) {
    // A null response throws NullPointerException; otherwise isFlag()'s value is the result.
    return ((Response) object).isFlag();
  }
}
