/*
 * Single shared, stateless Rx mapping function: it casts each item to Response and returns what
 * the static mapRatingResponse produces, which becomes the item the next stage of the stream
 * receives.
 */
package com.quaridor.offerbox.ui.offer;

import com.quaridor.offerbox.provider.rest.Response;

final class MarketResponseMapper implements rx.functions.Func1 {

    private static final MarketResponseMapper INSTANCE = new MarketResponseMapper();

    private MarketResponseMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object findPartyDetailResponse) {
        return MarketOfferDetailsActivity.mapRatingResponse((Response) findPartyDetailResponse);
    }
}
