/*
 * Stateless RxJava Func1, shared as one eagerly created instance, that maps each Response item to
 * the value the static CommentActivity.mapResult returns.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

final class CommentResultMapper implements rx.functions.Func1 {
  private static final CommentResultMapper instance = new CommentResultMapper();

  private CommentResultMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object object) {
    return CommentActivity.mapResult((Response) object);
  }
}
