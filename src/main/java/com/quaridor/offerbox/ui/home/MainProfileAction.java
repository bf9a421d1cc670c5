/*
 * An RxJava Action1 that casts each value to Response and forwards it to
 * MainActivity.onProfileLoaded; a value of another type fails the cast with ClassCastException.
 */
package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.provider.rest.Response;

final class MainProfileAction implements rx.functions.Action1 {

    private final MainActivity activity;

    private MainProfileAction(final MainActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(final MainActivity activity) {
        return new MainProfileAction(activity);
    }

    @Override
    public void call(final Object response) {
        activity.onProfileLoaded((Response) response);
    }
}
