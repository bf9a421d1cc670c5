/*
 * Wraps a UserInformation so it can cross a Parcel, moving five fields through reflection by field
 * name. write and read share an IdentityCollection, so an object met a second time is sent as just
 * its number and read back as the same instance. To add a field, add it at the same position in
 * both methods, because read consumes values strictly in the order write produced them.
 */
package com.quaridor.offerbox.provider.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a UserInformation through a Parcel. Read must take the values in exactly the order write puts
 * them.
 */
public class UserInformation$$Parcelable
    implements Parcelable, ParcelWrapper<UserInformation>
{

    private UserInformation userInformation;
    public static final android.os.Parcelable.Creator<UserInformation$$Parcelable> CREATOR = new android.os.Parcelable.Creator<UserInformation$$Parcelable>() {


        public UserInformation$$Parcelable createFromParcel(Parcel parcel)
        {
            return new UserInformation$$Parcelable(UserInformation$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public UserInformation$$Parcelable[] newArray(int i)
        {
            return new UserInformation$$Parcelable[i];
        }

    }
;

    public UserInformation$$Parcelable(UserInformation _tmp)
    {
        userInformation = _tmp;
    }

    public int describeContents()
    {
        return 0;
    }

    public UserInformation getParcel()
    {
        return userInformation;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(userInformation, parcel, i, new IdentityCollection());
    }

    public static void write(UserInformation item1, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // -1 means this object has not been written yet in this pass; any other key is written
        // alone.
        int j = identitycollection.getKey(item1);
        if (j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // The new key comes before the fields so that read can tell a new object from a
            // back-reference.
            parcel.writeInt(identitycollection.put(item1));
            parcel.writeString(InjectionUtil.getField(String.class, Comment.UserInformation.class, item1, "userId"));
            parcel.writeString(InjectionUtil.getField(String.class, Comment.UserInformation.class, item1, "name"));
            parcel.writeString(InjectionUtil.getField(String.class, Comment.UserInformation.class, item1, "attachmentUrl"));
            parcel.writeString(InjectionUtil.getField(String.class, Comment.UserInformation.class, item1, "status"));
            // registeredOn travels as a long and is read back with readLong as the last value.
            parcel.writeLong(InjectionUtil.getField(long.class, Comment.UserInformation.class, item1, "registeredOn"));
        }
    }

    public static UserInformation read(Parcel parcel, IdentityCollection identitycollection)
    {
        int j = parcel.readInt();
        UserInformation item1;
        // An already-known key returns the earlier instance, so a shared object is never
        // duplicated on read.
        if (identitycollection.containsKey(j))
        {
            // A reserved key means that object is still being filled; reaching it again means a
            // loop, and reading stops with an exception.
            if (identitycollection.isReserved(j))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            item1 = (UserInformation)identitycollection.get(j);
        } else
        {
            // The empty object is registered under a reserved key before its fields are read, then
            // stored again under the written key j once it is complete.
            int k = identitycollection.reserve();
            item1 = new UserInformation();
            identitycollection.put(k, item1);
            InjectionUtil.setField(Comment.UserInformation.class, item1, "userId", parcel.readString());
            InjectionUtil.setField(Comment.UserInformation.class, item1, "name", parcel.readString());
            InjectionUtil.setField(Comment.UserInformation.class, item1, "attachmentUrl", parcel.readString());
            InjectionUtil.setField(Comment.UserInformation.class, item1, "status", parcel.readString());
            InjectionUtil.setField(Comment.UserInformation.class, item1, "registeredOn", parcel.readLong());
            // Storing it under j lets later references to the same key in this parcel resolve to
            // this instance.
            identitycollection.put(j, item1);
        }
        return item1;
    }

}
