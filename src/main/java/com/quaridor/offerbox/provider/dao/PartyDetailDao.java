/*
 * Caches one PartyDetail per party, wrapped in a PartyDetailDatabase row keyed by party id. Saving
 * first prunes offers whose end day has passed from the detail's offer list, then replaces any
 * stored row for that party.
 */
package com.quaridor.offerbox.provider.dao;

import android.text.TextUtils;
import android.util.Log;

import com.quaridor.offerbox.provider.model.BasicOffer;
import com.quaridor.offerbox.provider.model.PartyDetail;
import com.quaridor.offerbox.provider.model.PartyDetailDatabase;
import com.quaridor.offerbox.utils.DateHelper;
import com.quaridor.offerbox.utils.GsonUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class PartyDetailDao {

	private RuntimeExceptionDao<PartyDetailDatabase, String> dao;

	@Inject
	public PartyDetailDao(RuntimeExceptionDao<PartyDetailDatabase, String> dao) {
		this.dao = dao;
	}

	public PartyDetail getPartyDetail(String partyId) {
		PartyDetailDatabase partyDetail = dao.queryForId(partyId);
		if (partyDetail != null) {
			return partyDetail.getPartyDetail();
		} else
			return null;
	}

	public void savePartyDetail(PartyDetail partyDetail) {
		if (partyDetail != null) {
			deleteExpiredOffers(partyDetail.getBasicOffers());
			deletePartyDetail(partyDetail.getPartyId());
			PartyDetailDatabase partyDetail2 = new PartyDetailDatabase();
			partyDetail2.setPartyDetailId(partyDetail.getPartyId());
			partyDetail2.setPartyDetail(partyDetail);
			Log.d("Str---->", "" + GsonUtils.toJson(partyDetail));
			dao.createOrUpdate(partyDetail2);
		}
	}

	public void deletePartyDetail(String partyDetailId) {
		dao.deleteById(partyDetailId);
	}

	public void deleteExpiredOffers(List<BasicOffer> basicOffers) {
		// A party without an offer list has nothing to prune.
		if (basicOffers == null) {
			return;
		}
		for (Iterator<BasicOffer> it = basicOffers.iterator(); it.hasNext();) {
			BasicOffer basicOffer = it.next();
			if (basicOffer.getEndDay() != null
					&& !TextUtils.isEmpty(basicOffer.getEndDay())) {
				// The end day is in epoch milliseconds. Its gap to now is divided by one day and
				// truncated toward zero. Ending 12 hours ago gives -0.5, truncated to 0, so the
				// offer stays; ending 36 hours ago gives -1.5, truncated to -1, so it is removed.
				// A non-numeric value throws NumberFormatException.
				int i = (int) ((Long.parseLong(basicOffer.getEndDay()) - DateHelper
						.currentTimeMillis()) / 86400000L);

				Log.d("DeleteOff---->", "Days--->" + i);
				if (i < 0) {
					it.remove();
				}
			}
		}
	}
}
