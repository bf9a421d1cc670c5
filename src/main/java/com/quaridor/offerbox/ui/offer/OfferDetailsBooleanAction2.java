/*
 * Rx callback that casts each emitted item to Boolean and passes it to onStarClick on the activity
 * captured by create; a non-Boolean item throws ClassCastException.
 */
package com.quaridor.offerbox.ui.offer;

final class OfferDetailsBooleanAction2 implements rx.functions.Action1 {
    private final OfferDetailsActivity activity;

    private OfferDetailsBooleanAction2(OfferDetailsActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(OfferDetailsActivity activity) {
        return new OfferDetailsBooleanAction2(activity);
    }

    @Override
    public void call(Object like) {
        activity.onStarClick((Boolean) like);
    }
}
