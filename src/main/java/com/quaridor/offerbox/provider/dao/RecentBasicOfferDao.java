/*
 * Keeps liked offers as RecentBasicOffer rows, each wrapping a BasicOffer and keyed by its offer
 * id. Reading liked offers first purges rows whose wrapped offer is not liked, and unliking an
 * offer deletes its rows, so unliked entries do not outlive the next read.
 */
package com.quaridor.offerbox.provider.dao;

import android.util.Log;

import com.quaridor.offerbox.provider.model.BasicOffer;
import com.quaridor.offerbox.provider.model.RecentBasicOffer;
import com.quaridor.offerbox.utils.GsonUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecentBasicOfferDao {

	private RuntimeExceptionDao<RecentBasicOffer, String> dao;

	@Inject
	public RecentBasicOfferDao(
			RuntimeExceptionDao<RecentBasicOffer, String> dao) {
		this.dao = dao;
	}

	/**
	 * createOrUpdate is keyed by offer id, so saving an offer again replaces its stored copy
	 * instead of adding a second row.
	 */
	public void saveBasicOffers(List<BasicOffer> basicOffers) {
		for (BasicOffer basicOffer : basicOffers) {
			RecentBasicOffer recentBasicOffer = new RecentBasicOffer();
			recentBasicOffer.setBasicOffer(basicOffer);
			recentBasicOffer.setOfferId(basicOffer.getOfferId());
			dao.createOrUpdate(recentBasicOffer);
		}

	}

	/**
	 * Purges unliked rows, reloads the rest and filters them again, returning the unwrapped
	 * offers.
	 */
	public List<BasicOffer> getLikedBasicOffers() {
		removeUnlikedOffers();
		List<RecentBasicOffer> recentBasicOffers = queryAllRecentBasicOffers();
		Log.d("recentBasicOffers-->", GsonUtils.toJson(recentBasicOffers));

		List<BasicOffer> likedBasicOffers = new ArrayList<BasicOffer>();
		for (int i = 0; i < recentBasicOffers.size(); i++) {
			if (recentBasicOffers.get(i).getBasicOffer().isLiked()) {
				likedBasicOffers.add(recentBasicOffers.get(i).getBasicOffer());
			}
		}
		return likedBasicOffers;
	}

	public void removeUnlikedOffers() {
		List<RecentBasicOffer> recentBasicOffers = queryAllRecentBasicOffers();

		for (RecentBasicOffer recentBasicOffer : recentBasicOffers) {
			if (!recentBasicOffer.getBasicOffer().isLiked()) {
				dao.delete(recentBasicOffer);
			}
		}
	}

	/**
	 * Only an unlike does anything: every stored row with the same offer id is deleted. Passing
	 * true leaves the table as it is.
	 */
	public void updateBasicOffer(BasicOffer basicOffer, boolean liked) {
		if (!liked) {
			List<RecentBasicOffer> recentBasicOffers = queryAllRecentBasicOffers();

			for (int i = 0; i < recentBasicOffers.size(); i++) {
				if (recentBasicOffers.get(i).getOfferId()
						.equals(basicOffer.getOfferId())) {
					((RecentBasicOffer) recentBasicOffers.get(i))
							.getBasicOffer().setLiked(liked);
					recentBasicOffers.get(i).setBasicOffer(basicOffer);
					dao.delete(recentBasicOffers.get(i));
				}
			}

		}
	}

	/**
	 * Returns null when the query throws.
	 */
	private List<RecentBasicOffer> queryAllRecentBasicOffers() {
		List<RecentBasicOffer> list = null;
		try {
			list = dao.queryBuilder().query();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return list;
	}

}
