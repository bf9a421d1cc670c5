/*
 * Single shared, stateless Rx callback that casts each item to Response and passes it to the
 * static onRatingResponse, so it holds no activity reference.
 */
package com.quaridor.offerbox.ui.offer;

import com.quaridor.offerbox.provider.rest.Response;

final class MarketResponseAction implements rx.functions.Action1 {
    private static final MarketResponseAction INSTANCE = new MarketResponseAction();

    private MarketResponseAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object response) {
        MarketOfferDetailsActivity.onRatingResponse((Response) response);

    }
}
