package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

/**
 * Response callback. The raw value is cast to Response before LikesListActivity.onLikesResponse, so
 * any other type throws.
 */
final class LikesListResponseAction implements rx.functions.Action1 {
    private final LikesListActivity activity;

    private LikesListResponseAction(LikesListActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(LikesListActivity activity) {
        return new LikesListResponseAction(activity);
    }

    @Override
    public void call(Object response) { LikesListActivity.onLikesResponse(activity, (Response) response); }
}
