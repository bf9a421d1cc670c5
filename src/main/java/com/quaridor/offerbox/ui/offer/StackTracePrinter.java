/*
 * Single shared, stateless Rx error callback that casts each item to Throwable and prints its
 * stack trace to standard error; other item types throw ClassCastException.
 */
package com.quaridor.offerbox.ui.offer;

final class StackTracePrinter implements rx.functions.Action1 {

    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
