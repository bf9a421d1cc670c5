package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

/**
 * Holds no state, so one eagerly built instance is shared by every caller.
 */
final class CommentResultMapper implements rx.b.e {
  private static final CommentResultMapper instance = new CommentResultMapper();

  private CommentResultMapper() {
  }

  public static rx.b.e getInstance() {
    return instance;
  }

  @Override public Object a(Object object) {
    return CommentActivity.mapResult((Response) object);
  }
}
