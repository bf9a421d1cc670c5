/*
 * Shared stateless Rx error action that prints the received Throwable's stack trace to standard
 * error; getInstance returns a raw Action1.
 */
package com.quaridor.offerbox.utils;

import rx.functions.Action1;

final class PrintStackTraceAction implements Action1<Object> {
  private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

  private PrintStackTraceAction() {
  }

  @Override
  public void call(Object value) {
    ((Throwable) value).printStackTrace();
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }
}
