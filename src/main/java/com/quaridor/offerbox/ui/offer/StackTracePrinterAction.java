/*
 * Shared Rx error action that prints each Throwable's stack trace; getInstance always returns the
 * same stateless instance.
 */
package com.quaridor.offerbox.ui.offer;

final class StackTracePrinterAction implements rx.functions.Action1 {
  private static final StackTracePrinterAction INSTANCE = new StackTracePrinterAction();

  private StackTracePrinterAction() {

  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  /**
   * A value that is not a Throwable makes the cast throw ClassCastException.
   */
  @Override
  public void call(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }
}
