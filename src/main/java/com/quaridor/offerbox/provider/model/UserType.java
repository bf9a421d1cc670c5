/*
 * Maps the string codes "0" through "5" for a user's occupation to display labels.
 */
package com.quaridor.offerbox.provider.model;

public class UserType {

	public static final String SELF_EMPLOYEE = "0";
	public static final String EMPLOYEE = "1";
	public static final String STUDENT = "2";
	public static final String HOUSE_WIFE = "3";
	public static final String RETIRED = "4";
	public static final String SOCIAL_WORKER = "5";

	public static String getUserType(String userTypeId) {

		String userType;

		// A String switch calls hashCode on userTypeId, so a null id throws NullPointerException.
		// For example, "3" gives "House Wife", and any unmatched code falls to default and returns
		// "1".
		switch (userTypeId) {

		case EMPLOYEE:
			userType = "Employee";
			break;

		case SELF_EMPLOYEE:
			userType = "Self Employed";
			break;

		case HOUSE_WIFE:
			userType = "House Wife";
			break;

		case STUDENT:
			userType = "Student";
			break;

		case RETIRED:
			userType = "Retired";
			break;

		case SOCIAL_WORKER:
			userType = "Social Worker";
			break;

		default:
			userType = "1";
			break;
		}

		return userType;
	}
}
