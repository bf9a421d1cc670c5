/*
 * Converts an Offer to and from an Android Parcel so it can be passed between components.
 * writeToParcel and the CREATOR's createFromParcel each start a fresh IdentityCollection and pass
 * it to the static write and read methods. Those methods move every Offer field in one fixed
 * order, reaching private fields by name through InjectionUtil and the public addressesAndContacts
 * list directly. The identity cache is also passed to BasicParty$$Parcelable for the nested party,
 * so an instance met again in the same parcel is written as just its key and read back as the same
 * object. write and read must keep the same field order and the same types.
 */
package com.quaridor.offerbox.provider.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class Offer$$Parcelable
    implements Parcelable, ParcelWrapper<Offer>
{

    /**
     * The wrapped Offer: set by the constructor, serialized by writeToParcel and returned as is by
     * getParcel.
     */
    private Offer offer$$0;

    public Offer$$Parcelable(Offer offer$$0) {
        this.offer$$0 = offer$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(offer$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Each Offer starts with an int key. If the cache already knows this instance, only that key
     * is written, so an offer referenced twice in one parcel costs one extra int and reads back as
     * one shared object. Otherwise put assigns a new key, the key is written and all fields
     * follow. A Parcel carries no field tags, so the order must match read exactly: swapping the
     * rating and startDateMillis writes would make read take an int where a long was written and
     * shift every later value.
     */
    public static void write(Offer offer$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCache$$0) {
        int identity$$1 = identityCache$$0 .getKey(offer$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityCache$$0 .put(offer$$1));
            // Field names are plain strings, so renaming a field in Offer without updating them
            // here and in read is not caught by the compiler, only when the code runs.
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "endDate"));
            parcel$$1 .writeInt(InjectionUtil.getField(int.class, Offer.class, offer$$1, "rating").intValue());
            parcel$$1 .writeLong(InjectionUtil.getField(long.class, Offer.class, offer$$1, "startDateMillis").longValue());
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "ownerId"));
            parcel$$1 .writeInt(InjectionUtil.getField(int.class, Offer.class, offer$$1, "totalReviews").intValue());
            parcel$$1 .writeLong(InjectionUtil.getField(long.class, Offer.class, offer$$1, "LikedTime").longValue());
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "zone"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "partyName"));
            parcel$$1 .writeInt(InjectionUtil.getField(int.class, Offer.class, offer$$1, "totalRatings").intValue());
            // Booleans travel as int 1 or 0; read treats only 1 as true.
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, Offer.class, offer$$1, "isLiked")?1:0);
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "detailTitle"));
            parcel$$1 .writeLong(InjectionUtil.getField(long.class, Offer.class, offer$$1, "ratingTime").longValue());
            parcel$$1 .writeInt(InjectionUtil.getField(int.class, Offer.class, offer$$1, "totalShares").intValue());
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, Offer.class, offer$$1, "isRedeemed")?1:0);
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "offerCode"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "offerId"));
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, Offer.class, offer$$1, "isLikeBlocked")?1:0);
            parcel$$1 .writeInt(InjectionUtil.getField(int.class, Offer.class, offer$$1, "totalLikes").intValue());
            parcel$$1 .writeLong(InjectionUtil.getField(long.class, Offer.class, offer$$1, "viewedTime").longValue());
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "startDate"));
            // The party is written inline by its own wrapper with the same flags and identity
            // cache, so a party already written earlier in this parcel becomes a key reference.
            BasicParty$$Parcelable.write(InjectionUtil.getField(BasicParty.class, Offer.class, offer$$1, "party"), parcel$$1, flags$$0, identityCache$$0);
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "city"));
            parcel$$1 .writeLong(InjectionUtil.getField(long.class, Offer.class, offer$$1, "endDateMillis").longValue());
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "defaultImageAttachmentUrl"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "description"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "created_at"));
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, Offer.class, offer$$1, "isCommentBlocked")?1:0);
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "title"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "holiday"));
            parcel$$1 .writeLong(InjectionUtil.getField(long.class, Offer.class, offer$$1, "redeemedTime").longValue());
            parcel$$1 .writeInt(InjectionUtil.getField(int.class, Offer.class, offer$$1, "offerGroup").intValue());
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "updated_at"));
            parcel$$1 .writeInt(InjectionUtil.getField(int.class, Offer.class, offer$$1, "totalRedeems").intValue());
            parcel$$1 .writeFloat(InjectionUtil.getField(float.class, Offer.class, offer$$1, "averageRating").floatValue());
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "contactNumber"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "startTime"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "companyImage"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "attachmentUrl"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "address"));
            // A null list is written as -1 and an empty one as 0, so read can tell them apart;
            // otherwise the size comes first and then each string in order, e.g. ["a","b"] becomes
            // 2, "a", "b".
            if (InjectionUtil.getField(List.class, Offer.class, offer$$1, "additionalImages") == (null)) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(InjectionUtil.getField(List.class, Offer.class, offer$$1, "additionalImages").size());
                for (java.lang.String string : ((List<java.lang.String>) InjectionUtil.getField(List.class, Offer.class, offer$$1, "additionalImages"))) {
                    parcel$$1 .writeString(string);
                }
            }
            // This public field is used directly rather than by reflection; each entry goes
            // through writeSerializable, so AddressAndContacts is stored with Java serialization
            // inside the parcel.
            if (offer$$1 .addressesAndContacts == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(offer$$1 .addressesAndContacts.size());
                for (Offer.AddressAndContacts addressAndContacts : offer$$1 .addressesAndContacts) {
                    parcel$$1 .writeSerializable(addressAndContacts);
                }
            }
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, Offer.class, offer$$1, "hasReviewed")?1:0);
            parcel$$1 .writeInt(InjectionUtil.getField(int.class, Offer.class, offer$$1, "totalComments").intValue());
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "highlights"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "offerTimings"));
            parcel$$1 .writeInt(InjectionUtil.getField(int.class, Offer.class, offer$$1, "totalViews").intValue());
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "endTime"));
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, Offer.class, offer$$1, "hasViewed")?1:0);
            parcel$$1 .writeString(InjectionUtil.getField(String.class, Offer.class, offer$$1, "remarks"));
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return  0;
    }

    @Override
    public Offer getParcel() {
        return offer$$0;
    }

    /**
     * Reads the key first. A known key returns the already-built object and consumes nothing more,
     * mirroring the key-only write. A new key reserves a slot, creates an empty Offer and
     * registers it before any field is read, so nested reads such as the party see this instance.
     * Fields are then set in exactly the order write used.
     */
    public static Offer read(Parcel parcel$$3, IdentityCollection identityCache$$1) {
        Offer offer$$2;
        int identity$$0 = parcel$$3 .readInt();
        if (identityCache$$1 .containsKey(identity$$0)) {
            // A key that is present but still only reserved points at an object that is still
            // being built and cannot be supplied, so reading stops with ParcelerRuntimeException.
            if (identityCache$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            offer$$2 = ((Offer) identityCache$$1 .get(identity$$0));
        } else {
            int realIdentity$$0 = identityCache$$1 .reserve();
            // Needs Offer's no-argument constructor; field defaults such as hasViewed = true are
            // overwritten by the values read below.
            offer$$2 = new Offer();
            identityCache$$1 .put(realIdentity$$0, offer$$2);
            InjectionUtil.setField(Offer.class, offer$$2, "endDate", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "rating", Integer.valueOf(parcel$$3 .readInt()));
            InjectionUtil.setField(Offer.class, offer$$2, "startDateMillis", Long.valueOf(parcel$$3 .readLong()));
            InjectionUtil.setField(Offer.class, offer$$2, "ownerId", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "totalReviews", Integer.valueOf(parcel$$3 .readInt()));
            InjectionUtil.setField(Offer.class, offer$$2, "LikedTime", Long.valueOf(parcel$$3 .readLong()));
            InjectionUtil.setField(Offer.class, offer$$2, "zone", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "partyName", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "totalRatings", Integer.valueOf(parcel$$3 .readInt()));
            InjectionUtil.setField(Offer.class, offer$$2, "isLiked", Boolean.valueOf(parcel$$3 .readInt() == 1));
            InjectionUtil.setField(Offer.class, offer$$2, "detailTitle", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "ratingTime", Long.valueOf(parcel$$3 .readLong()));
            InjectionUtil.setField(Offer.class, offer$$2, "totalShares", Integer.valueOf(parcel$$3 .readInt()));
            InjectionUtil.setField(Offer.class, offer$$2, "isRedeemed", Boolean.valueOf(parcel$$3 .readInt() == 1));
            InjectionUtil.setField(Offer.class, offer$$2, "offerCode", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "offerId", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "isLikeBlocked", Boolean.valueOf(parcel$$3 .readInt() == 1));
            InjectionUtil.setField(Offer.class, offer$$2, "totalLikes", Integer.valueOf(parcel$$3 .readInt()));
            InjectionUtil.setField(Offer.class, offer$$2, "viewedTime", Long.valueOf(parcel$$3 .readLong()));
            InjectionUtil.setField(Offer.class, offer$$2, "startDate", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "party", BasicParty$$Parcelable.read(parcel$$3, identityCache$$1));
            InjectionUtil.setField(Offer.class, offer$$2, "city", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "endDateMillis", Long.valueOf(parcel$$3 .readLong()));
            InjectionUtil.setField(Offer.class, offer$$2, "defaultImageAttachmentUrl", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "description", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "created_at", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "isCommentBlocked", Boolean.valueOf(parcel$$3 .readInt() == 1));
            InjectionUtil.setField(Offer.class, offer$$2, "title", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "holiday", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "redeemedTime", Long.valueOf(parcel$$3 .readLong()));
            InjectionUtil.setField(Offer.class, offer$$2, "offerGroup", Integer.valueOf(parcel$$3 .readInt()));
            InjectionUtil.setField(Offer.class, offer$$2, "updated_at", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "totalRedeems", Integer.valueOf(parcel$$3 .readInt()));
            InjectionUtil.setField(Offer.class, offer$$2, "averageRating", Float.valueOf(parcel$$3 .readFloat()));
            InjectionUtil.setField(Offer.class, offer$$2, "contactNumber", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "startTime", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "companyImage", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "attachmentUrl", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "address", parcel$$3 .readString());
            java.util.List<java.lang.String> list$$0;
            int int$$0 = parcel$$3 .readInt();
            // A negative count restores null and 0 gives an empty ArrayList; the count is also
            // used as the initial capacity.
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<java.lang.String>(int$$0);
                for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
                    list$$0 .add(parcel$$3 .readString());
                }
            }
            InjectionUtil.setField(Offer.class, offer$$2, "additionalImages", list$$0);
            java.util.List<Offer.AddressAndContacts> list$$1;
            int int$$1 = parcel$$3 .readInt();
            if (int$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<Offer.AddressAndContacts>(int$$1);
                for (int i$$1 = 0; i$$1 < int$$1; i$$1++) {
                    // The cast assumes each serialized entry is an AddressAndContacts; any other
                    // type fails with ClassCastException.
                    list$$1 .add(((Offer.AddressAndContacts)(parcel$$3 .readSerializable())));
                }
            }
            offer$$2 .addressesAndContacts = list$$1;
            InjectionUtil.setField(Offer.class, offer$$2, "hasReviewed", Boolean.valueOf(parcel$$3 .readInt() == 1));
            InjectionUtil.setField(Offer.class, offer$$2, "totalComments", Integer.valueOf(parcel$$3 .readInt()));
            InjectionUtil.setField(Offer.class, offer$$2, "highlights", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "offerTimings", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "totalViews", Integer.valueOf(parcel$$3 .readInt()));
            InjectionUtil.setField(Offer.class, offer$$2, "endTime", parcel$$3 .readString());
            InjectionUtil.setField(Offer.class, offer$$2, "hasViewed", Boolean.valueOf(parcel$$3 .readInt() == 1));
            InjectionUtil.setField(Offer.class, offer$$2, "remarks", parcel$$3 .readString());
            // The object is also stored under the key read from the parcel, so later key-only
            // references in the same parcel resolve to it.
            identityCache$$1 .put(identity$$0, offer$$2);
        }
        return offer$$2;
    }

    public final static Parcelable.Creator<Offer$$Parcelable> CREATOR = new Parcelable.Creator<Offer$$Parcelable>() {


        @Override
        public Offer$$Parcelable[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Creator contract
            // expects.
            return new Offer$$Parcelable[size] ;
        }

        @Override
        public Offer$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level read uses a new cache, so shared identities hold only within one
            // parcel produced by one writeToParcel call.
            return new Offer$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }
    }
    ;
}
