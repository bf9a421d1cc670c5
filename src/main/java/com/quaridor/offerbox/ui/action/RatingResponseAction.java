/*
 * RxJava Action1 bound to one RatingActivity; each value is cast to Response, throwing
 * ClassCastException for any other type, then passed to RatingActivity.handleResponse.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

final class RatingResponseAction implements rx.functions.Action1 {
    private final RatingActivity activity;

    private RatingResponseAction(RatingActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(RatingActivity activity) {
        return new RatingResponseAction(activity);
    }

    @Override
    public void call(Object response) { RatingActivity.handleResponse(activity, (Response) response); }
}
