/*
 * Shared Rx error callback that prints the stack trace of each emitted Throwable; the cast fails
 * for items of other types.
 */
package com.quaridor.offerbox.utils;

import rx.functions.Action1;

final class StackTracePrinter implements Action1 {

    private static final StackTracePrinter instance = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        ((Throwable) object).printStackTrace();
    }
}
