/*
 * Stores a PartyDetail as an ORMLite row in the partyDetail table, keyed by partyDetailId, with
 * the whole object serialized into one column.
 */
package com.quaridor.offerbox.provider.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.types.SerializableType;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "partyDetail")
public class PartyDetailDatabase {

	@DatabaseField(id = true)
	private String partyDetailId;
	/**
	 * SerializableType writes Java serialization bytes, so every object reachable from partyDetail
	 * must be Serializable to be saved.
	 */
	@DatabaseField(persisterClass = SerializableType.class)
	public PartyDetail partyDetail;

	public PartyDetailDatabase() {
		super();
	}

	public PartyDetailDatabase(String partyDetailId, PartyDetail partyDetail) {
		super();
		this.partyDetailId = partyDetailId;
		this.partyDetail = partyDetail;
	}

	public String getPartyDetailId() {
		return partyDetailId;
	}

	public void setPartyDetailId(String partyDetailId) {
		this.partyDetailId = partyDetailId;
	}

	public PartyDetail getPartyDetail() {
		return partyDetail;
	}

	public void setPartyDetail(PartyDetail partyDetail) {
		this.partyDetail = partyDetail;
	}

}
