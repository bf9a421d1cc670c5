/*
 * Wraps a RedeemInfo so that Android can pass it through a Parcel, reading and writing its private
 * fields by reflection through InjectionUtil. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and call the static write and read. These prefix each object with an identity
 * id, so a repeated instance is written only as its id and read back as the same object. The
 * redeems list is written as a size followed by serialized entries, and read must follow the exact
 * field order that write uses.
 */
package com.quaridor.offerbox.provider.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class RedeemInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.quaridor.offerbox.provider.model.RedeemInfo>
{

  /**
   * The wrapped instance, set by the constructor and returned by getParcel.
   */
  private com.quaridor.offerbox.provider.model.RedeemInfo redeemInfo$$0;

  public RedeemInfo$$Parcelable(com.quaridor.offerbox.provider.model.RedeemInfo redeemInfo$$2) {
    redeemInfo$$0 = redeemInfo$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection scopes identity ids to this one parcel.
    write(redeemInfo$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.quaridor.offerbox.provider.model.RedeemInfo redeemInfo$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means this instance has not yet been written to this parcel.
    int id$$0 = identityMap$$0 .getKey(redeemInfo$$1);
    if (id$$0 != -1) {
      parcel$$1 .writeInt(id$$0);
    } else {
      // The new id comes first so that read can register the object before reading its fields.
      parcel$$1 .writeInt(identityMap$$0 .put(redeemInfo$$1));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.RedeemInfo.class, redeemInfo$$1, "attachmentUrl")));
      // A null list is written as size -1 so that read can restore null instead of an empty list.
      if (InjectionUtil.getField(java.util.List.class, com.quaridor.offerbox.provider.model.RedeemInfo.class, redeemInfo$$1, "redeems") == null) {
        parcel$$1 .writeInt(-1);
      } else {
        // Otherwise the size comes first and then each entry through Java serialization. For
        // example, two entries write 2 followed by two serialized objects, and an empty list
        // writes only 0.
        parcel$$1 .writeInt(InjectionUtil.getField(java.util.List.class, com.quaridor.offerbox.provider.model.RedeemInfo.class, redeemInfo$$1, "redeems").size());
        for (com.quaridor.offerbox.provider.model.RedeemInfo.RedeemTimeInfo redeemTimeInfo$$0 : ((java.util.List<com.quaridor.offerbox.provider.model.RedeemInfo.RedeemTimeInfo>) InjectionUtil.getField(java.util.List.class, com.quaridor.offerbox.provider.model.RedeemInfo.class, redeemInfo$$1, "redeems"))) {
          parcel$$1 .writeSerializable(redeemTimeInfo$$0);
        }
      }
      // name and then userId follow the list, and read takes them in the same order.
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.RedeemInfo.class, redeemInfo$$1, "name")));
      parcel$$1 .writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.RedeemInfo.class, redeemInfo$$1, "userId")));
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.quaridor.offerbox.provider.model.RedeemInfo getParcel() {
    return redeemInfo$$0;
  }

  public static com.quaridor.offerbox.provider.model.RedeemInfo read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    com.quaridor.offerbox.provider.model.RedeemInfo redeemInfo$$3;
    int id$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(id$$1)) {
      // The id is reserved but not yet filled, so the object is still under construction and
      // reading cannot go on.
      if (identityMap$$1 .isReserved(id$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      redeemInfo$$3 = ((com.quaridor.offerbox.provider.model.RedeemInfo) identityMap$$1 .get(id$$1));
    } else {
      // The id is reserved before construction so that the loop check above can detect re-entry.
      int id$$2 = identityMap$$1 .reserve();
      redeemInfo$$3 = new com.quaridor.offerbox.provider.model.RedeemInfo();
      identityMap$$1 .put(id$$2, redeemInfo$$3);
      InjectionUtil.setField(com.quaridor.offerbox.provider.model.RedeemInfo.class, redeemInfo$$3, "attachmentUrl", parcel$$2 .readString());
      int size$$0 = parcel$$2 .readInt();
      java.util.ArrayList list$$0;
      // Any negative size, including the -1 written for a null list, restores null.
      if (size$$0 < 0) {
        list$$0 = null;
      } else {
        // Sized to the count read. A count of 0 gives an empty list rather than null.
        list$$0 = new java.util.ArrayList(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          list$$0 .add(((com.quaridor.offerbox.provider.model.RedeemInfo.RedeemTimeInfo) parcel$$2 .readSerializable()));
        }
      }
      InjectionUtil.setField(com.quaridor.offerbox.provider.model.RedeemInfo.class, redeemInfo$$3, "redeems", list$$0);
      InjectionUtil.setField(com.quaridor.offerbox.provider.model.RedeemInfo.class, redeemInfo$$3, "name", parcel$$2 .readString());
      InjectionUtil.setField(com.quaridor.offerbox.provider.model.RedeemInfo.class, redeemInfo$$3, "userId", parcel$$2 .readString());
      // Registers the finished object under the parcel's id so that back-references resolve to it.
      identityMap$$1 .put(id$$1, redeemInfo$$3);
    }
    return redeemInfo$$3;
  }

  public static final Parcelable.Creator<RedeemInfo$$Parcelable> CREATOR = new Parcelable.Creator<RedeemInfo$$Parcelable>() {


    public RedeemInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each read uses its own IdentityCollection, matching the one made in writeToParcel.
      return new RedeemInfo$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public RedeemInfo$$Parcelable[] newArray(int size) {
      return new RedeemInfo$$Parcelable[size];
    }

  }
  ;

}
