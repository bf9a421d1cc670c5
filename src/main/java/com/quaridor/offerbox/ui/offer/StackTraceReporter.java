package com.quaridor.offerbox.ui.offer;

/**
 * Stateless, so one shared instance is reused. It behaves the same as StackTracePrinter.
 */
final class StackTraceReporter implements rx.b.b_2 {

    private static final StackTraceReporter INSTANCE = new StackTraceReporter();

    private StackTraceReporter() {
    }

    public static rx.b.b_2 getInstance() {
        return INSTANCE;
    }

    /**
     * The argument must be a Throwable.
     */
    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
