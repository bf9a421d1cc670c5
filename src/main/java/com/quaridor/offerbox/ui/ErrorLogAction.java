package com.quaridor.offerbox.ui;

final class ErrorLogAction implements rx.b.b_2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.b.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
