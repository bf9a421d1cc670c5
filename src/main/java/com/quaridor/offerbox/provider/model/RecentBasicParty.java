/*
 * An ORMLite row in the basicParty table that caches a BasicParty under its id, holding the party
 * itself as one serialized column.
 */
package com.quaridor.offerbox.provider.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.types.SerializableType;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "basicParty")
public class RecentBasicParty {

	/**
	 * Primary key. No constructor takes this field or basicParty, so both are filled through the
	 * setters or by ORMLite.
	 */
	@DatabaseField(id = true)
	String basicPartyId;

	public String getBasicPartyId() {
		return basicPartyId;
	}

	public void setBasicPartyId(String basicPartyId) {
		this.basicPartyId = basicPartyId;
	}

	@DatabaseField(persisterClass = SerializableType.class)
	BasicParty basicParty;

	public BasicParty getBasicParty() {
		return basicParty;
	}

	public void setBasicParty(BasicParty basicParty) {
		this.basicParty = basicParty;
	}

}
