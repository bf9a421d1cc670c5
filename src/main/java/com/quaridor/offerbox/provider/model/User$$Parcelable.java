/*
 * Wraps a User so it can cross a Parcel, moving twenty-one fields through reflection by field
 * name. The nested Zone and Business go through their own writers and readers with the same
 * IdentityCollection, so shared objects keep their identity. area goes through Java serialization
 * instead. Every value in read must come in exactly the position write gives it; one shifted value
 * misreads everything after it.
 */
package com.quaridor.offerbox.provider.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a User through a Parcel. Read must take the values in exactly the order write puts
 * them.
 */
public class User$$Parcelable
    implements Parcelable, ParcelWrapper<User>
{

    private User user;
    public static final android.os.Parcelable.Creator<User$$Parcelable> CREATOR = new android.os.Parcelable.Creator<User$$Parcelable>() {


        public User$$Parcelable createFromParcel(Parcel parcel)
        {
            return new User$$Parcelable(User$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public User$$Parcelable[] newArray(int i)
        {
            return new User$$Parcelable[i];
        }

    }
;

    public User$$Parcelable(User _tmp)
    {
        user = _tmp;
    }

    public int describeContents()
    {
        return 0;
    }

    public User getParcel()
    {
        return user;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(user, parcel, i, new IdentityCollection());
    }

    public static void write(User user1, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // -1 means this User has not been written yet in this pass; any other key is written alone
        // as a back-reference.
        int j = identitycollection.getKey(user1);
        if (j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // The key is written before the fields so that read knows whether a full object
            // follows.
            parcel.writeInt(identitycollection.put(user1));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user1, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user1, "token"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user1, "mobile"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user1, "firstName"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user1, "lastName"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user1, "gender"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user1, "birthDate"));
            // The boolean is written as an int: 1 for true, 0 for false.
            parcel.writeInt((InjectionUtil.getField(boolean.class, User.class, user1, "isBirthDateUpdated") ? 1 : 0));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user1, "attachmentUrl"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user1, "userType"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user1, "userCode"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user1, "status"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user1, "statusId"));
            // statusUpdatedOn is written as a long, and read must use readLong at the matching
            // position.
            parcel.writeLong(InjectionUtil.getField(long.class, User.class, user1, "statusUpdatedOn"));
            parcel.writeInt((InjectionUtil.getField(boolean.class, User.class, user1, "redeemBlocked") ? 1 : 0));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user1, "city"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user1, "cityId"));
            // Shares this identity collection, so a Zone already written in this parcel is written
            // only as its key.
            Zone$$Parcelable.write(InjectionUtil.getField(Zone.class, User.class, user1, "zone"), parcel, i, identitycollection);
            // area goes through Java serialization, so Zone.Area must stay Serializable.
            parcel.writeSerializable(InjectionUtil.getField(Zone.Area.class, User.class, user1, "area"));
            // Business shares the same identity collection, like Zone.
            Business$$Parcelable.write(InjectionUtil.getField(Business.class, User.class, user1, "business"), parcel, i, identitycollection);
            // A null array is written as a length of -1, so createStringArray returns null on
            // read.
            parcel.writeStringArray(InjectionUtil.getField(String[].class, User.class, user1, "referrers"));
        }
    }

    public static User read(Parcel parcel, IdentityCollection identitycollection)
    {
        // This key tells read whether a new User follows or an earlier one is being referenced
        // again.
        int j = parcel.readInt();
        User user1;
        if (identitycollection.containsKey(j))
        {
            // A reserved key means that User is still being filled; reaching it again means a
            // loop, and reading cannot go on.
            if (identitycollection.isReserved(j))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            user1 = (User)identitycollection.get(j);
        } else
        {
            // The empty User is registered under a reserved key before its fields are read, so
            // nested readers see it as still being built.
            int k = identitycollection.reserve();
            user1 = new User();
            identitycollection.put(k, user1);
            InjectionUtil.setField(User.class, user1, "id", parcel.readString());
            InjectionUtil.setField(User.class, user1, "token", parcel.readString());
            InjectionUtil.setField(User.class, user1, "mobile", parcel.readString());
            InjectionUtil.setField(User.class, user1, "firstName", parcel.readString());
            InjectionUtil.setField(User.class, user1, "lastName", parcel.readString());
            InjectionUtil.setField(User.class, user1, "gender", parcel.readString());
            InjectionUtil.setField(User.class, user1, "birthDate", parcel.readString());
            // Any value other than 1 reads back as false.
            InjectionUtil.setField(User.class, user1, "isBirthDateUpdated", (parcel.readInt() == 1));
            InjectionUtil.setField(User.class, user1, "attachmentUrl", parcel.readString());
            InjectionUtil.setField(User.class, user1, "userType", parcel.readString());
            InjectionUtil.setField(User.class, user1, "userCode", parcel.readString());
            InjectionUtil.setField(User.class, user1, "status", parcel.readString());
            InjectionUtil.setField(User.class, user1, "statusId", parcel.readString());
            InjectionUtil.setField(User.class, user1, "statusUpdatedOn", parcel.readLong());
            InjectionUtil.setField(User.class, user1, "redeemBlocked", (parcel.readInt() == 1));
            InjectionUtil.setField(User.class, user1, "city", parcel.readString());
            InjectionUtil.setField(User.class, user1, "cityId", parcel.readString());
            // Must sit exactly where write puts the zone: after cityId and before area.
            InjectionUtil.setField(User.class, user1, "zone", Zone$$Parcelable.read(parcel, identitycollection));
            // The serialized object is cast back to Zone.Area; anything else written here fails
            // the cast.
            InjectionUtil.setField(User.class, user1, "area", (Zone.Area)parcel.readSerializable());
            InjectionUtil.setField(User.class, user1, "business", Business$$Parcelable.read(parcel, identitycollection));
            InjectionUtil.setField(User.class, user1, "referrers", parcel.createStringArray());
            // Storing it under the written key j lets later back-references in this parcel return
            // this same User.
            identitycollection.put(j, user1);
        }
        return user1;
    }

}
