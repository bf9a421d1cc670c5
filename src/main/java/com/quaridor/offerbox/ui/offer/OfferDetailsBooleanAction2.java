package com.quaridor.offerbox.ui.offer;

/**
 * Passes each item to onStarClick; anything other than a Boolean or null throws
 * ClassCastException.
 */
final class OfferDetailsBooleanAction2 implements rx.b.b_2 {
    private final OfferDetailsActivity activity;

    private OfferDetailsBooleanAction2(OfferDetailsActivity activity) {
        this.activity = activity;
    }

    public static rx.b.b_2 create(OfferDetailsActivity activity) {
        return new OfferDetailsBooleanAction2(activity);
    }

    @Override
    public void call(Object like) {
        activity.onStarClick((Boolean) like);
    }
}
