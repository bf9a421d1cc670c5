package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

/**
 * Holds no state, so one eagerly built instance is shared by every caller.
 */
final class RatingResultMapper implements rx.b.e {
  private static final RatingResultMapper instance = new RatingResultMapper();

  private RatingResultMapper() {
  }

  public static rx.b.e getInstance() {
    return instance;
  }

  @Override public Object a(Object object) {
    // Anything other than a Response fails this cast with ClassCastException.
    return RatingActivity.mapResult((Response) object);
  }
}
