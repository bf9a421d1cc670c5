/*
 * Holds one question and answer pair, keyed by its id, with read access only.
 */
package com.quaridor.offerbox.provider.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite maps this class to the "faq" table that FaqDao replaces as a whole.
 */
@DatabaseTable(tableName = "faq")
public class FAQ {

	/**
	 * The primary key; a row whose id is already stored refers to the same FAQ.
	 */
	@DatabaseField(id = true)
	private String faqId;
	@DatabaseField
	private String question;
	@DatabaseField
	private String answer;

	public FAQ() {
		// for ormlite
	}

	public String getFaqId() {
		return faqId;
	}

	public String getQuestion() {
		return question;
	}

	public String getAnswer() {
		return answer;
	}
}
