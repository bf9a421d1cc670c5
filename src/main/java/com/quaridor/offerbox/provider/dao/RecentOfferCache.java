/*
 * Keeps offers in a local ORMLite table keyed by offer id, each row holding an optional end date,
 * and records in shared preferences whether the viewed-offers list has been fetched from the
 * server. Each cacheOffer call first deletes rows whose end date is before the start of today. It
 * then either drops the incoming offer if it reports itself expired, or inserts or updates it.
 * loadViewedOffers wraps the server call so that a successful response is reversed, each item goes
 * through cacheOffer, and the retrieved flag is set. saveOffer just delegates to cacheOffer.
 */
package com.quaridor.offerbox.provider.dao;

import android.content.SharedPreferences;
import android.util.Log;

import com.quaridor.offerbox.provider.model.Offer;
import com.quaridor.offerbox.provider.model.RecentOffer;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.utils.DateHelper;
import com.quaridor.offerbox.utils.GsonUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class RecentOfferCache {

    /**
     * Rows keyed by the offer id string; used by the caching, lookup, delete and purge methods.
     */
    private RuntimeExceptionDao<RecentOffer, String> dao;
    private Api api;
    private SharedPreferences preferences;


    @Inject
    public RecentOfferCache(RuntimeExceptionDao<RecentOffer, String> dao, SharedPreferences preferences, Api api) {
        this.dao = dao;
        this.preferences = preferences;
        this.api = api;
    }

    /**
     * Stored under "is_retrieved"; apply() updates the in-memory preferences at once and writes to
     * disk asynchronously.
     */
    public void setRetrieved(boolean value) {
        preferences.edit().putBoolean("is_retrieved", value).apply();
    }

    /**
     * Defaults to false until setRetrieved(true) runs, which loadViewedOffers does after a
     * successful fetch.
     */
    public boolean isRetrieved() {
        return preferences.getBoolean("is_retrieved", false);
    }

    /**
     * A null offer is ignored entirely, including the purge.
     */
    public void cacheOffer(Offer offer) {
        if (offer != null) {
            // Expired rows are purged on each call, before the incoming offer is examined.
            purgeExpired();
            if (offer.isExpired()) {
                // An expired offer is not stored, and any earlier row with the same id is removed.
                deleteOffer(offer.getOfferId());
            } else {
                RecentOffer recentOffer = null;
                // An empty end date is stored as a null endDate; in SQL a less-than comparison
                // with null does not match, so the purge never removes such rows.
                if (offer.getEndDate().equals("")) {
                    recentOffer = new RecentOffer(offer.getOfferId(), null, offer);
                } else {
                    try {
                        recentOffer = new RecentOffer(offer.getOfferId(), DateHelper.parseDate(offer.getEndDate()), offer);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // createOrUpdate keys on the offer id, so caching the same offer twice replaces
                // the earlier row instead of adding a second one.
                dao.createOrUpdate(recentOffer);
            }
        }
    }


    public void saveOffer(Offer offer) {
        cacheOffer(offer);

    }

    /**
     * The caching runs in doOnNext, so nothing is stored until the caller subscribes. The
     * subscriber receives the same response object, whose data list has been reversed in place.
     */
    public rx.Observable<Response<List<Offer>>> loadViewedOffers() {
        return api.getViewedOffers().doOnNext(new Action1() {
            @Override
            public void call(Object responseData) {
                Response<List<Offer>> response = (Response<List<Offer>>) responseData;
                if (response != null) {
                    if (response.isFlag()) {
                        Collections.reverse(response.getData());
                        for (Offer item : response.getData()) {
                            cacheOffer(item);
                        }
                        // Only set when the response flag is true; a null or unsuccessful response
                        // leaves the stored flag unchanged.
                        setRetrieved(true);
                    }
                }
            }
        });
    }

    /**
     * Returns null when no row has this id; expiry is not rechecked here, so a past-due offer can
     * be returned until the next purge.
     */
    public Offer getOffer(String offerId) {
        RecentOffer recentOffer = dao.queryForId(offerId);
        return recentOffer != null ? recentOffer.offer : null;
    }

    /**
     * Returns the number of rows deleted, which is 0 or 1 because the id is the key.
     */
    public int deleteOffer(String offerId) {
        return dao.deleteById(offerId);
    }

    /**
     * Returns the count of deleted rows; a SQLException or date ParseException is printed and
     * counted as 0.
     */
    private int purgeExpired() {
        if ("endDate" == null) return 0;
        try {
            Log.d("Recent--->",""+GsonUtils.toJson(getRecentOffers()));
            DeleteBuilder<RecentOffer, String> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().lt("endDate", DateHelper.startOfToday());
            return deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns every cached row, or null rather than an empty list if the query throws.
     */
    public List<RecentOffer> getRecentOffers() {
        List<RecentOffer> offers = null;
        try {
            offers = dao.queryBuilder().query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return offers;
    }

}
