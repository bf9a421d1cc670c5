package com.quaridor.offerbox.provider.model;

/**
 * The user details a profile dialog shows. It is Comment.UserInformation under its own name, so
 * both names share one set of fields; UserInformation$$Parcelable carries it through a Parcel.
 */
public class UserInformation extends Comment.UserInformation {
}
