package com.quaridor.offerbox.ui.offer;

import com.quaridor.offerbox.provider.rest.Response;

/**
 * Stateless, with one shared instance. The result is whatever mapRatingResponse returns for the
 * Response.
 */
final class MarketResponseMapper implements rx.b.e {

    private static final MarketResponseMapper INSTANCE = new MarketResponseMapper();

    private MarketResponseMapper() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object findPartyDetailResponse) {
        return MarketOfferDetailsActivity.mapRatingResponse((Response) findPartyDetailResponse);
    }
}
