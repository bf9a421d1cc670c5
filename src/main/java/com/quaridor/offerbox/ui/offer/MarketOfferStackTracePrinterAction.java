/*
 * Rx action that prints the stack trace of each Throwable it receives; one stateless instance is
 * shared through getInstance.
 */
package com.quaridor.offerbox.ui.offer;

final class MarketOfferStackTracePrinterAction implements rx.functions.Action1 {
  private static final MarketOfferStackTracePrinterAction INSTANCE = new MarketOfferStackTracePrinterAction();

  private MarketOfferStackTracePrinterAction() {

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
