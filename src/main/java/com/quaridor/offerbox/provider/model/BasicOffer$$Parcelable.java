/*
 * Lets a BasicOffer be written to and rebuilt from an Android Parcel, reading and writing its
 * private fields by name through Parceler's InjectionUtil. writeToParcel and CREATOR each create a
 * fresh IdentityCollection and hand off to the static write and read methods. These track
 * instances, so an offer met twice in one pass is written once and afterwards referenced by its
 * key. Every one of BasicOffer's 25 instance fields is emitted as a string, long or int, with
 * booleans as 1 or 0. The additionalImages list goes out as a count followed by one serialized
 * element each, with -1 standing for null. read must consume exactly this sequence in the same
 * order.
 */
package com.quaridor.offerbox.provider.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one BasicOffer, given to the constructor and returned by getParcel.
 */
public class BasicOffer$$Parcelable implements Parcelable, ParcelWrapper<com.quaridor.offerbox.provider.model.BasicOffer> {

  private com.quaridor.offerbox.provider.model.BasicOffer basicOffer$$0;

  public BasicOffer$$Parcelable(com.quaridor.offerbox.provider.model.BasicOffer basicOffer$$2) {
    basicOffer$$0 = basicOffer$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(basicOffer$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * If getKey returns an identity other than -1, this offer was already written in this pass, so
   * only its key is written. Otherwise put registers the offer, and the new key comes before every
   * field.
   */
  public static void write(com.quaridor.offerbox.provider.model.BasicOffer basicOffer$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(basicOffer$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    }
    else {
      parcel$$1.writeInt(identityMap$$0.put(basicOffer$$1));
      // Each getField looks up a field by its name string. Renaming a BasicOffer field without
      // updating this string and the matching one in read fails only at runtime.
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "endDate"));
      parcel$$1.writeLong(InjectionUtil.getField(long.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "endDateMillis"));
      parcel$$1.writeLong(InjectionUtil.getField(long.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "startDateMillis"));
      parcel$$1.writeInt(InjectionUtil.getField(int.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "unreadCount"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "title"));
      parcel$$1.writeInt(InjectionUtil.getField(int.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "unseenCount"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "holiday"));
      // Booleans are written as 1 for true and 0 for false; read turns them back with == 1.
      parcel$$1.writeInt(InjectionUtil.getField(boolean.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "isViewed") ? 1 : 0);
      // The field name is LikedTime with a capital L, exactly as declared in BasicOffer; the
      // reflective lookup is case-sensitive.
      parcel$$1.writeLong(InjectionUtil.getField(long.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "LikedTime"));
      parcel$$1.writeInt(InjectionUtil.getField(int.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "offerGroup"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "zone"));
      parcel$$1.writeInt(InjectionUtil.getField(int.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "totalRedeems"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "partyName"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "zoneName"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "partyId"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "attachmentUrl"));
      // A null list is written as the single int -1, so read can tell it apart from an empty list,
      // which is written as 0 with nothing after it. A list of two images writes 2, then two
      // serialized AdditionalImage objects.
      if (InjectionUtil.getField(java.util.List.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "additionalImages") == null) {
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(InjectionUtil.getField(java.util.List.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "additionalImages").size());
          for (Iterator iterator$$0 = InjectionUtil.getField(java.util.List.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "additionalImages").iterator(); iterator$$0.hasNext();) {
            com.quaridor.offerbox.provider.model.BasicOffer.AdditionalImage additionalImage$$1 = (com.quaridor.offerbox.provider.model.BasicOffer.AdditionalImage) iterator$$0.next();
            // Each AdditionalImage goes through Java serialization on its own, which requires it
            // to implement Serializable.
            parcel$$1.writeSerializable(additionalImage$$1);
          }
        }
      parcel$$1.writeInt(InjectionUtil.getField(boolean.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "isLiked") ? 1 : 0);
      parcel$$1.writeLong(InjectionUtil.getField(long.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "startDateTimeMillis"));
      parcel$$1.writeInt(InjectionUtil.getField(boolean.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "isRedeemed") ? 1 : 0);
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "imageAttachmentUrl"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "offerId"));
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "category"));
      parcel$$1.writeInt(InjectionUtil.getField(boolean.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "hasViewed") ? 1 : 0);
      // validDays is the last value written. A field added to BasicOffer is not carried across
      // until it is added here and in read at the same position.
      parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$1, "validDays"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.quaridor.offerbox.provider.model.BasicOffer getParcel() {
    return basicOffer$$0;
  }

  /**
   * Rebuilds the wrapper through read with a new IdentityCollection, so keys from one parcel are
   * not matched against another.
   */
  public static final Parcelable.Creator<BasicOffer$$Parcelable> CREATOR = new Parcelable.Creator<BasicOffer$$Parcelable>() {
    @Override
    public BasicOffer$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new BasicOffer$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public BasicOffer$$Parcelable[] newArray(int size) {
      return new BasicOffer$$Parcelable[size];
    }
  };

  /**
   * Returns early when the first int is a key already seen in this pass. A key still reserved for
   * an offer under construction means a loop, and the read ends with ParcelerRuntimeException.
   */
  public static com.quaridor.offerbox.provider.model.BasicOffer read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.quaridor.offerbox.provider.model.BasicOffer) identityMap$$1.get(identity$$1);
    }
    // A slot is reserved and filled with a new BasicOffer before any field is read; this relies on
    // BasicOffer's implicit no-argument constructor.
    int identity$$2 = identityMap$$1.reserve();
    com.quaridor.offerbox.provider.model.BasicOffer basicOffer$$3 = new com.quaridor.offerbox.provider.model.BasicOffer();
    identityMap$$1.put(identity$$2, basicOffer$$3);
    // Reads match the write order one to one. Swapping two reads of the same kind, such as
    // endDateMillis and startDateMillis, would silently exchange their values, while a mismatch of
    // kinds shifts every later value.
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "endDate", parcel$$2.readString());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "endDateMillis", parcel$$2.readLong());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "startDateMillis", parcel$$2.readLong());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "unreadCount", parcel$$2.readInt());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "title", parcel$$2.readString());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "unseenCount", parcel$$2.readInt());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "holiday", parcel$$2.readString());
    // Any int other than 1 reads back as false, so only the 1 written for true restores true.
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "isViewed", parcel$$2.readInt() == 1);
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "LikedTime", parcel$$2.readLong());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "offerGroup", parcel$$2.readInt());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "zone", parcel$$2.readString());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "totalRedeems", parcel$$2.readInt());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "partyName", parcel$$2.readString());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "zoneName", parcel$$2.readString());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "partyId", parcel$$2.readString());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "attachmentUrl", parcel$$2.readString());
    // A negative count restores additionalImages as null. A count of 0 gives an empty ArrayList,
    // and 3 reads three serialized images into a list presized to 3.
    int int$$0 = parcel$$2.readInt();
    ArrayList<com.quaridor.offerbox.provider.model.BasicOffer.AdditionalImage> list$$0;
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<com.quaridor.offerbox.provider.model.BasicOffer.AdditionalImage>(int$$0);
      for (int i = 0;i < int$$0;i++) {
        // The result of readSerializable is cast to AdditionalImage; a different type in the
        // stream raises ClassCastException.
        list$$0.add((com.quaridor.offerbox.provider.model.BasicOffer.AdditionalImage) parcel$$2.readSerializable());
      }
    }
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "additionalImages", list$$0);
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "isLiked", parcel$$2.readInt() == 1);
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "startDateTimeMillis", parcel$$2.readLong());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "isRedeemed", parcel$$2.readInt() == 1);
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "imageAttachmentUrl", parcel$$2.readString());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "offerId", parcel$$2.readString());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "category", parcel$$2.readString());
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "hasViewed", parcel$$2.readInt() == 1);
    InjectionUtil.setField(com.quaridor.offerbox.provider.model.BasicOffer.class, basicOffer$$3, "validDays", parcel$$2.readString());
    // The offer is stored under the key read at the start, so later occurrences of that key in
    // this pass return this same object.
    identityMap$$1.put(identity$$1, basicOffer$$3);
    return basicOffer$$3;
  }

}
