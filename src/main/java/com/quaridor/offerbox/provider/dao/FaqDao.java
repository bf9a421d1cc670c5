/*
 * Keeps the stored FAQ list, which is replaced as a whole on each save.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.FAQ;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

public class FaqDao {
	private RuntimeExceptionDao<FAQ, String> dao;

	@Inject
	public FaqDao(RuntimeExceptionDao<FAQ, String> dao) {
		this.dao = dao;
	}

	/**
	 * A null list leaves stored FAQs untouched. A non-null one, even an empty one, first deletes
	 * every row, so only the given entries remain.
	 */
	public void saveFaqs(List<FAQ> faqs) {
		if (faqs != null) {
			deleteAllFaqs();
			for (FAQ faq : faqs) {
				dao.createOrUpdate(faq);
			}
		}
	}

	/**
	 * Returns null when the query throws.
	 */
	public List<FAQ> getFaqs() {
		List<FAQ> list = null;
		try {
			list = dao.queryBuilder().query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	private int deleteAllFaqs() {
		return dao.delete(getFaqs());
	}
}
