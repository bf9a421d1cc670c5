/*
 * Shared, stateless RxJava action that casts each error it receives to Throwable and prints its
 * stack trace.
 */
package com.quaridor.offerbox.ui.offer;

import rx.functions.Action1;

final class ErrorPrinter implements Action1 {
  private static final ErrorPrinter INSTANCE = new ErrorPrinter();

  private ErrorPrinter() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object error) {
    ((Throwable) error).printStackTrace();
  }
}
