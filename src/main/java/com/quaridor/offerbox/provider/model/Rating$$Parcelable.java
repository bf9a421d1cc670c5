/*
 * Wraps a Rating so that Android can pass it through a Parcel, reading and writing its private
 * fields by reflection through InjectionUtil. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read. Both follow one rule: the first
 * int for each object is an identity id. An id already seen is a back-reference to that object,
 * while a new id is followed by the field values. read must consume the fields in exactly the
 * order that write emits them.
 */
package com.quaridor.offerbox.provider.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class Rating$$Parcelable
    implements Parcelable, ParcelWrapper<com.quaridor.offerbox.provider.model.Rating>
{

  /**
   * The wrapped instance, set once by the constructor and returned unchanged by getParcel.
   */
  private com.quaridor.offerbox.provider.model.Rating rating$$0;

  public Rating$$Parcelable(com.quaridor.offerbox.provider.model.Rating rating$$2) {
    rating$$0 = rating$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection for each top-level write scopes the identity ids to this one
    // parcel.
    write(rating$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.quaridor.offerbox.provider.model.Rating rating$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 when this instance has not yet been written to this parcel.
    int id$$0 = identityMap$$0 .getKey(rating$$1);
    if (id$$0 != -1) {
      // For a repeated instance only its id is written, and read resolves that id back to the same
      // object.
      parcel$$1 .writeInt(id$$0);
    } else {
      // put registers the instance and returns its new id. The id is written before the fields so
      // that read can register the object before reading them.
      parcel$$1 .writeInt(identityMap$$0 .put(rating$$1));
      // Booleans are stored as the ints 1 or 0. The order here is pending, failed, ratingId,
      // userInformation, rating, created_at, ratingDateTime, and read must match it exactly.
      parcel$$1 .writeInt((((java.lang.Boolean) InjectionUtil.getField(boolean.class, com.quaridor.offerbox.provider.model.Rating.class, rating$$1, "progressPending"))?1:0));
      parcel$$1 .writeInt((((java.lang.Boolean) InjectionUtil.getField(boolean.class, com.quaridor.offerbox.provider.model.Rating.class, rating$$1, "progressFailed"))?1:0));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.Rating.class, rating$$1, "ratingId")));
      // UserInformation implements Serializable, so it goes through Java serialization rather than
      // through a nested wrapper.
      parcel$$1 .writeSerializable(((java.io.Serializable) InjectionUtil.getField(com.quaridor.offerbox.provider.model.Rating.UserInformation.class, com.quaridor.offerbox.provider.model.Rating.class, rating$$1, "userInformation")));
      parcel$$1 .writeInt((((java.lang.Integer) InjectionUtil.getField(int.class, com.quaridor.offerbox.provider.model.Rating.class, rating$$1, "rating"))));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.Rating.class, rating$$1, "created_at")));
      parcel$$1 .writeLong((((java.lang.Long) InjectionUtil.getField(long.class, com.quaridor.offerbox.provider.model.Rating.class, rating$$1, "ratingDateTime"))));
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.quaridor.offerbox.provider.model.Rating getParcel() {
    return rating$$0;
  }

  public static com.quaridor.offerbox.provider.model.Rating read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    com.quaridor.offerbox.provider.model.Rating rating$$3;
    int id$$1 = parcel$$2 .readInt();
    // A known id means this instance was already read from this parcel.
    if (identityMap$$1 .containsKey(id$$1)) {
      // A reserved id that has not yet been filled means the object is still being built, and
      // handing it out would expose an incomplete instance, so reading stops here.
      if (identityMap$$1 .isReserved(id$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      rating$$3 = ((com.quaridor.offerbox.provider.model.Rating) identityMap$$1 .get(id$$1));
    } else {
      // The id is reserved before construction so that the check above can catch re-entry while
      // the fields are being read.
      int id$$2 = identityMap$$1 .reserve();
      // The no-arg constructor is used and every field, including ratingId, comes from the parcel.
      // As a result, the other constructor's generated id and timeAgo text are never recomputed.
      rating$$3 = new com.quaridor.offerbox.provider.model.Rating();
      identityMap$$1 .put(id$$2, rating$$3);
      // Any int other than 1 decodes to false.
      InjectionUtil.setField(com.quaridor.offerbox.provider.model.Rating.class, rating$$3, "progressPending", ((parcel$$2 .readInt() == 1)?true:false));
      InjectionUtil.setField(com.quaridor.offerbox.provider.model.Rating.class, rating$$3, "progressFailed", ((parcel$$2 .readInt() == 1)?true:false));
      InjectionUtil.setField(com.quaridor.offerbox.provider.model.Rating.class, rating$$3, "ratingId", parcel$$2 .readString());
      InjectionUtil.setField(com.quaridor.offerbox.provider.model.Rating.class, rating$$3, "userInformation", ((com.quaridor.offerbox.provider.model.Rating.UserInformation) parcel$$2 .readSerializable()));
      InjectionUtil.setField(com.quaridor.offerbox.provider.model.Rating.class, rating$$3, "rating", parcel$$2 .readInt());
      InjectionUtil.setField(com.quaridor.offerbox.provider.model.Rating.class, rating$$3, "created_at", parcel$$2 .readString());
      InjectionUtil.setField(com.quaridor.offerbox.provider.model.Rating.class, rating$$3, "ratingDateTime", parcel$$2 .readLong());
      // Registers the finished instance under the id read from the parcel, so that later
      // back-references resolve to it.
      identityMap$$1 .put(id$$1, rating$$3);
    }
    return rating$$3;
  }

  public static final Parcelable.Creator<Rating$$Parcelable> CREATOR = new Parcelable.Creator<Rating$$Parcelable>() {


    public Rating$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each createFromParcel uses its own IdentityCollection, matching the fresh one made in
      // writeToParcel.
      return new Rating$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public Rating$$Parcelable[] newArray(int size) {
      return new Rating$$Parcelable[size];
    }

  }
  ;

}
