package com.quaridor.offerbox.ui.offer;

/**
 * One shared stateless instance. It prints the stack trace of each throwable it receives.
 */
final class StackTracePrinterAction implements rx.b.b_2 {
  private static final StackTracePrinterAction INSTANCE = new StackTracePrinterAction();

  private StackTracePrinterAction() {

  }

  public static rx.b.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }
}
