/*
 * Copies a Business into and out of an Android Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection. write then emits an identity key followed by the fields, read by
 * reflection, and read rebuilds them in the same order. The zone field is handed to
 * Zone$$Parcelable with the same collection rather than written field by field here, so identity
 * tracking spans both types within one parcel.
 */
package com.quaridor.offerbox.provider.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Business$$Parcelable
    implements Parcelable, ParcelWrapper<Business>
{

    private Business business;
    public static final android.os.Parcelable.Creator<Business$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Business$$Parcelable>() {


        public Business$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh collection for each top-level read keeps keys scoped to this one parcel.
            return new Business$$Parcelable(Business$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Business$$Parcelable[] newArray(int i)
        {
            return new Business$$Parcelable[i];
        }

    }
;

    public Business$$Parcelable(Business _tmp)
    {
        business = _tmp;
    }

    public int describeContents()
    {
        return 0;
    }

    public Business getParcel()
    {
        return business;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(business, parcel, i, new IdentityCollection());
    }

    public static void write(Business business1, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // -1 means this Business has not yet been written into this collection; otherwise only its
        // key is emitted.
        int j = identitycollection.getKey(business1);
        if (j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcel.writeInt(identitycollection.put(business1));
            // area travels as a Java-serialized Zone.Area, unlike zone below.
            parcel.writeSerializable(InjectionUtil.getField(Zone.Area.class, Business.class, business1, "area"));
            parcel.writeString(InjectionUtil.getField(String.class, Business.class, business1, "companyAttachmentId"));
            parcel.writeString(InjectionUtil.getField(String.class, Business.class, business1, "businessCity"));
            // Because identitycollection is shared, a Zone already written earlier in the same
            // parcel is emitted as its key only and read back as one shared instance.
            Zone$$Parcelable.write(InjectionUtil.getField(Zone.class, Business.class, business1, "zone"), parcel, i, identitycollection);
            parcel.writeString(InjectionUtil.getField(String.class, Business.class, business1, "companyName"));
            parcel.writeString(InjectionUtil.getField(String.class, Business.class, business1, "businessTypeString"));
            parcel.writeString(InjectionUtil.getField(String.class, Business.class, business1, "businessTypeOther"));
            parcel.writeString(InjectionUtil.getField(String.class, Business.class, business1, "designation"));
            parcel.writeString(InjectionUtil.getField(String.class, Business.class, business1, "businessType"));
        }
    }

    public static Business read(Parcel parcel, IdentityCollection identitycollection)
    {
        int j = parcel.readInt();
        Business business1;
        if (identitycollection.containsKey(j))
        {
            // A reserved key marks an object that is still being built. Returning it would expose
            // a half-filled Business, so reading fails instead.
            if (identitycollection.isReserved(j))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            business1 = (Business)identitycollection.get(j);
        } else
        {
            // The new instance is registered before its fields are read, so the nested Zone read
            // sees it as in progress.
            int i = identitycollection.reserve();
            business1 = new Business();
            identitycollection.put(i, business1);
            // Reads mirror write exactly: area, companyAttachmentId, businessCity, then the nested
            // Zone.
            InjectionUtil.setField(Business.class, business1, "area", (Zone.Area)parcel.readSerializable());
            InjectionUtil.setField(Business.class, business1, "companyAttachmentId", parcel.readString());
            InjectionUtil.setField(Business.class, business1, "businessCity", parcel.readString());
            InjectionUtil.setField(Business.class, business1, "zone", Zone$$Parcelable.read(parcel, identitycollection));
            InjectionUtil.setField(Business.class, business1, "companyName", parcel.readString());
            InjectionUtil.setField(Business.class, business1, "businessTypeString", parcel.readString());
            InjectionUtil.setField(Business.class, business1, "businessTypeOther", parcel.readString());
            InjectionUtil.setField(Business.class, business1, "designation", parcel.readString());
            InjectionUtil.setField(Business.class, business1, "businessType", parcel.readString());
            // Storing the instance under the parcel's key lets later back references resolve to
            // it.
            identitycollection.put(j, business1);
        }
        return business1;
    }

}
