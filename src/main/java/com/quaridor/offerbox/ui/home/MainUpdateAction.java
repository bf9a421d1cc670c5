package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.provider.rest.Response;

/**
 * Forwards an update response to MainActivity.showUpdateAlert. A value that is not a Response throws
 * ClassCastException.
 */
final class MainUpdateAction implements rx.functions.Action1 {

    private final MainActivity activity;

    private MainUpdateAction(final MainActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(final MainActivity activity) {
        return new MainUpdateAction(activity);
    }

    @Override
    public void call(final Object response) {
        activity.showUpdateAlert((Response) response);
    }
}
