/*
 * Caches the parties listed for each offer type as RecentBasicParty rows keyed by party id. Saving
 * a list for one offer type clears only the stored parties of that type, so lists for different
 * types sit side by side.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.BasicParty;
import com.quaridor.offerbox.provider.model.RecentBasicParty;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class RecentBasicPartyDao {
	private RuntimeExceptionDao<RecentBasicParty, String> dao;

	@Inject
	public RecentBasicPartyDao(RuntimeExceptionDao<RecentBasicParty, String> dao) {
		this.dao = dao;
	}

	/**
	 * Matches the wrapped party's offer type ignoring case. Returns an empty list when none match
	 * and null when the query fails.
	 */
	public List<BasicParty> getBasicPartiesByOfferType(String offerType) {
		List<BasicParty> basicParties = null;
		try {
			List<RecentBasicParty> recentBasicParties = dao.queryBuilder()
					.query();
			basicParties = new ArrayList<BasicParty>();
			for (int i = 0; i < recentBasicParties.size(); i++) {
				if (offerType.equalsIgnoreCase(recentBasicParties.get(i)
						.getBasicParty().getOfferType())) {
					basicParties.add(recentBasicParties.get(i).getBasicParty());
				}
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return basicParties;
	}

	public List<RecentBasicParty> getRecentBasicParties() {
		List<RecentBasicParty> recentBasicParties = null;
		try {
			recentBasicParties = dao.queryBuilder().query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return recentBasicParties;
	}

	/**
	 * Primary-key lookup; returns null when the party id is not stored.
	 */
	public BasicParty getBasicParty(String partyId) {
		RecentBasicParty recentBasicParty = dao.queryForId(partyId);

		if (recentBasicParty != null) {
			return recentBasicParty.getBasicParty();
		} else
			return null;
	}

	/**
	 * A null list changes nothing. Otherwise, with stored A of type "x" and B of type "y", saving
	 * for "X" deletes A and keeps B, then upserts the given parties by party id.
	 */
	public void saveBasicParties(List<BasicParty> basicParties, String offerType) {
		if (basicParties != null) {
			removeBasicPartiesNotOfType(offerType);
			for (BasicParty partie : basicParties) {
				RecentBasicParty basicParty = new RecentBasicParty();
				basicParty.setBasicParty(partie);
				basicParty.setBasicPartyId(partie.getPartyId());
				dao.createOrUpdate(basicParty);
			}
		}
	}

	/**
	 * Deletes the stored parties whose offer type equals the argument, ignoring case. Failures,
	 * such as a stored party without an offer type, are only printed.
	 */
	private void removeBasicPartiesNotOfType(String offerType) {
		List<RecentBasicParty> parties = getRecentBasicParties();
		if (parties != null && !parties.isEmpty()) {
			try {
				Iterator<RecentBasicParty> iter = parties.iterator();
				while (iter.hasNext()) {
					RecentBasicParty basicParty = iter.next();
					// parties of other offer types leave the list, so only
					// those of the given offer type get deleted below
					if (!basicParty.getBasicParty().getOfferType()
							.equalsIgnoreCase(offerType)) {
						iter.remove();
					}
				}
				dao.delete(parties);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
