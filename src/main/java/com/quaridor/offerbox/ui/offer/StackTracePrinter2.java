/*
 * Single shared RxJava action that casts each error it receives to Throwable and prints the stack
 * trace.
 */
package com.quaridor.offerbox.ui.offer;

import rx.functions.Action1;

final class StackTracePrinter2 implements Action1 {
  private static final StackTracePrinter2 INSTANCE = new StackTracePrinter2();

  private StackTracePrinter2() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object error) {
    ((Throwable) error).printStackTrace();
  }
}
