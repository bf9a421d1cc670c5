/*
 * Wraps a Status so it can cross a Parcel, moving its four fields through reflection by field
 * name. write and read share an IdentityCollection, so an object met a second time is written as
 * just its number and read back as the same instance. To add a field, add it at the same position
 * in both write and read.
 */
package com.quaridor.offerbox.provider.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a Status through a Parcel. Read must take the values in exactly the order write puts
 * them.
 */
public class Status$$Parcelable
    implements Parcelable, ParcelWrapper<Status>
{

    private Status status;
    public static final android.os.Parcelable.Creator<Status$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Status$$Parcelable>() {


        public Status$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read starts with a fresh IdentityCollection, matching the fresh one
            // that writeToParcel starts with.
            return new Status$$Parcelable(Status$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Status$$Parcelable[] newArray(int i)
        {
            return new Status$$Parcelable[i];
        }

    }
;

    public Status$$Parcelable(Status _tmp)
    {
        status = _tmp;
    }

    public int describeContents()
    {
        return 0;
    }

    public Status getParcel()
    {
        return status;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(status, parcel, i, new IdentityCollection());
    }

    public static void write(Status item1, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // -1 means this object has not been written yet in this pass.
        int j = identitycollection.getKey(item1);
        if (j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // The new key goes first so that read can tell a new object from a back-reference.
            parcel.writeInt(identitycollection.put(item1));
            parcel.writeString(InjectionUtil.getField(String.class, Status.class, item1, "statusId"));
            parcel.writeString(InjectionUtil.getField(String.class, Status.class, item1, "status"));
            parcel.writeLong(InjectionUtil.getField(long.class, Status.class, item1, "statusUpdatedOn"));
            // The boolean is written as an int: 1 for true, 0 for false.
            parcel.writeInt((InjectionUtil.getField(boolean.class, Status.class, item1, "current") ? 1 : 0));
        }
    }

    public static Status read(Parcel parcel, IdentityCollection identitycollection)
    {
        int j = parcel.readInt();
        Status item1;
        if (identitycollection.containsKey(j))
        {
            // A reserved key means that object is still being filled; handing it out again would
            // expose a half-built Status.
            if (identitycollection.isReserved(j))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            item1 = (Status)identitycollection.get(j);
        } else
        {
            // The empty Status is registered under a reserved key before its fields are read, then
            // stored again under the written key j once it is complete.
            int k = identitycollection.reserve();
            item1 = new Status();
            identitycollection.put(k, item1);
            InjectionUtil.setField(Status.class, item1, "statusId", parcel.readString());
            InjectionUtil.setField(Status.class, item1, "status", parcel.readString());
            InjectionUtil.setField(Status.class, item1, "statusUpdatedOn", parcel.readLong());
            // Any value other than 1 reads back as false.
            InjectionUtil.setField(Status.class, item1, "current", (parcel.readInt() == 1));
            identitycollection.put(j, item1);
        }
        return item1;
    }

}
