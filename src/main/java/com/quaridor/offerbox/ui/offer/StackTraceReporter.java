/*
 * Single shared, stateless Rx error callback: each item is cast to Throwable and its stack trace
 * printed to standard error; a non-Throwable item throws ClassCastException.
 */
package com.quaridor.offerbox.ui.offer;

final class StackTraceReporter implements rx.functions.Action1 {

    private static final StackTraceReporter INSTANCE = new StackTraceReporter();

    private StackTraceReporter() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
