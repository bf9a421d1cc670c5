/*
 * Stores the offer type list and its per-type counters. Saves replace the whole table, while count
 * updates patch one stored row.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.OfferType;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OfferTypeDao {

	private RuntimeExceptionDao<OfferType, String> dao;

	@Inject
	public OfferTypeDao(RuntimeExceptionDao<OfferType, String> dao) {
		this.dao = dao;
	}

	/**
	 * A null list is ignored. Otherwise every row is deleted first, so types missing from the new
	 * list disappear.
	 */
	public void saveOfferTypes(List<OfferType> list) {

		if (list != null) {
			deleteAllOfferTypes();
			for (int i = 0; i < list.size(); i++) {
				dao.createOrUpdate(list.get(i));
			}
		}
	}

	public List<OfferType> getOfferTypes() {
		List<OfferType> list = null;
		try {
			list = dao.queryBuilder().query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Loads the stored row by id and copies only the three counters onto it, so its other stored
	 * columns keep their values. Expects a row with that id to exist, and returns the number of
	 * rows updated.
	 */
	public int updateOfferTypeCounts(OfferType offerType) {

		OfferType newOfferType = dao.queryForId(offerType.getId());
		newOfferType.setTotalCurrentOffers(offerType.getTotalCurrentOffers());
		newOfferType.setUnseenCount(offerType.getUnseenCount());
		newOfferType.setTotalRedeem(offerType.getTotalRedeem());

		return dao.update(newOfferType);
	}

	public void deleteAllOfferTypes() {
		dao.delete(getOfferTypes());
	}

	/**
	 * Linear scan with a case-insensitive id match. Returns null when nothing matches or the query
	 * failed.
	 */
	public OfferType getOfferTypeById(String offerId) {
		List<OfferType> offerTypes = new ArrayList<OfferType>();
		offerTypes = getOfferTypes();
		if (offerTypes != null && !offerTypes.isEmpty()) {
			for (OfferType offerType : offerTypes) {
				if (offerId.equalsIgnoreCase(offerType.getId())) {
					return offerType;
				}
			}
		}
		return null;
	}
}
