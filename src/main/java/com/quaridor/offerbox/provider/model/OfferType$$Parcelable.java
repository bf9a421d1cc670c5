/*
 * Wraps an OfferType so Android can pass it through a Parcel using the Parceler library's identity
 * scheme. CREATOR rebuilds the wrapper by calling read with a fresh IdentityCollection, and
 * writeToParcel calls write the same way. Other wrappers can also call the static write and read
 * directly and share one cache. Each record starts with an int key followed by nine fields, and
 * the field order in write must match read exactly.
 */
package com.quaridor.offerbox.provider.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class OfferType$$Parcelable
    implements Parcelable, ParcelWrapper<OfferType>
{

    /**
     * The wrapped instance; getParcel returns it unchanged.
     */
    private OfferType offerType$$0;
    public static final Creator<OfferType$$Parcelable> CREATOR = new Creator<OfferType$$Parcelable>() {


        public OfferType$$Parcelable createFromParcel(Parcel parcel)
        {
            return new OfferType$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public OfferType$$Parcelable[] newArray(int i)
        {
            return new OfferType$$Parcelable[i];
        }

    }
;

    public OfferType$$Parcelable(OfferType offertype)
    {
        offerType$$0 = offertype;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(offerType$$0, parcel, i, new IdentityCollection());
    }

    // An already written instance is stored only as its identity key.
    public static void write(OfferType offertype, Parcel parcel, int i, IdentityCollection parcelidentitycache)
    {
        // getKey yields -1 for an instance not yet in this cache.
        int j = parcelidentitycache.getKey(offertype);
        if (j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // put registers the instance and returns its new key, which is written before the
            // fields so read can resolve later repeats of the same object.
            parcel.writeInt(parcelidentitycache.put(offertype));
            parcel.writeString(offertype.wallImagePath);
            parcel.writeString(offertype.name);
            parcel.writeInt(offertype.totalCurrentOffers);
            parcel.writeInt(offertype.totalRedeem);
            parcel.writeString(offertype.id);
            parcel.writeString(offertype.iconPath);
            parcel.writeInt(offertype.unseenCount);
            parcel.writeLong(offertype.latestOfferTimestamp);
            parcel.writeInt(offertype.endingOfferCount);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public OfferType getParcel()
    {
        return offerType$$0;
    }

    public static OfferType read(Parcel parcel, IdentityCollection parcelidentitycache)
    {
        OfferType offertype;
        int i = parcel.readInt();
        // A key already in the cache means this instance was read earlier in the same parcel, so
        // that same object is returned instead of a copy.
        if (parcelidentitycache.containsKey(i))
        {
            // A reserved key belongs to an instance whose fields are still being read; returning
            // it would hand out an object that is not yet complete.
            if (parcelidentitycache.isReserved(i))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            offertype = (OfferType)parcelidentitycache.get(i);
        } else
        {
            // The new object is registered before its fields are read, and registered again under
            // the stream key i once all nine fields are set.
            int j = parcelidentitycache.reserve();
            offertype = new OfferType();
            parcelidentitycache.put(j, offertype);
            offertype.wallImagePath = parcel.readString();
            offertype.name = parcel.readString();
            offertype.totalCurrentOffers = parcel.readInt();
            offertype.totalRedeem = parcel.readInt();
            offertype.id = parcel.readString();
            offertype.iconPath = parcel.readString();
            offertype.unseenCount = parcel.readInt();
            offertype.latestOfferTimestamp = parcel.readLong();
            offertype.endingOfferCount = parcel.readInt();
            parcelidentitycache.put(i, offertype);
        }
        return offertype;
    }
}
