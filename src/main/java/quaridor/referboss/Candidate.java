/*
 * Parcelable record of a name, an action count and an email, which ReferBoss stores as cached JSON
 * through Gson and which compares equal by name alone.
 */
package quaridor.referboss;

import android.os.Parcel;
import android.os.Parcelable;

public class Candidate implements Parcelable {

	final String name;
	final int actionCount;
	final String email;

	public static final Parcelable.Creator<Candidate> CREATOR
			= new Parcelable.Creator<Candidate>() {
		@Override
		public Candidate createFromParcel(Parcel in) {
			return new Candidate(in);
		}

		@Override
		public Candidate[] newArray(int size) {
			return new Candidate[size];
		}
	};

	/**
	 * Reads the fields in the same order writeToParcel writes them, so changing one order without
	 * the other mixes up the values.
	 */
	protected Candidate(Parcel in) {
		name = in.readString();
		actionCount = in.readInt();
		email = in.readString();
	}

	public int getActionCount() {
		return actionCount;
	}

	public String getEmail() {
		return email;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeInt(actionCount);
		dest.writeString(email);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		Candidate candidate = (Candidate) o;

		// Only name decides equality, so two candidates with the same name but different counts or
		// emails are equal, and hashCode follows the same rule.
		return name.equals(candidate.name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}
}
