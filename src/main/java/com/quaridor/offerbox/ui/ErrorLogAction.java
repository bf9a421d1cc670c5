/*
 * A single shared, stateless Action1 that prints the stack trace of the Throwable it receives. Any
 * other argument type throws ClassCastException.
 */
package com.quaridor.offerbox.ui;

final class ErrorLogAction implements rx.functions.Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
