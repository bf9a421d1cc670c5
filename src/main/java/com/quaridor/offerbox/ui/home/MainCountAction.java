/*
 * An RxJava Action1 that casts each received value to Response and passes it to
 * MainActivity.onCountLoaded; a value of another type throws ClassCastException at the cast.
 */
package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.provider.rest.Response;

final class MainCountAction implements rx.functions.Action1 {

    private final MainActivity activity;

    private MainCountAction(final MainActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(final MainActivity activity) {
        return new MainCountAction(activity);
    }

    @Override
    public void call(final Object response) {
        activity.onCountLoaded((Response) response);
    }
}
