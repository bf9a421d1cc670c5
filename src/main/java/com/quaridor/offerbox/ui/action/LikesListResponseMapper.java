/*
 * Stateless RxJava Func1 kept as one shared instance; it casts each value to Response and returns
 * whatever LikesListActivity.mapResponse gives back.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

final class LikesListResponseMapper implements rx.functions.Func1 {

    private static final LikesListResponseMapper INSTANCE = new LikesListResponseMapper();

    private LikesListResponseMapper() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) { return LikesListActivity.mapResponse((Response) response); }

}
