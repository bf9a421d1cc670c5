/*
 * Wraps a Notification so it can travel through an Android Parcel. write and read walk its fields
 * in one fixed order: data, notificationId, id, time, type, seen. They share an IdentityCollection
 * that gives each instance an integer key, so an instance met again is written as just its key and
 * read back as the same object. writeToParcel and the CREATOR each start with an empty collection,
 * and read must consume values in exactly the order write produced them.
 */
package com.quaridor.offerbox.provider.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Notification$$Parcelable
    implements Parcelable, ParcelWrapper<Notification>
{

    private Notification notification;

    public Notification$$Parcelable(Notification notification)
    {
        this.notification = notification;
    }

    @Override
    public int describeContents()
    {
        // The flattened form holds no file descriptors or other special objects, so the content
        // flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(notification, parcel, flags, new IdentityCollection());
    }

    public static void write(Notification notification, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // getKey gives -1 for an instance that is not yet in the collection, which sends it to the
        // full write below.
        int identity = identityCollection.getKey(notification);
        if(identity != -1)
        {
            // already written: only store the back-reference
            parcel.writeInt(identity);
        } else
        {
            // put assigns the next key. That leading int is what read uses to tell a new object
            // from a back-reference.
            parcel.writeInt(identityCollection.put(notification));
            parcel.writeSerializable(notification.data);
            parcel.writeString(notification.notificationId);
            // id is private in Notification, so it is read by field name through InjectionUtil.
            // Renaming that field breaks this at run time.
            parcel.writeInt(InjectionUtil.getField(int.class, Notification.class, notification, "id").intValue());
            parcel.writeLong(notification.time);
            parcel.writeString(notification.type);
            // The boolean is stored as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(notification.seen ? 1 : 0);
        }
    }

    public static Notification read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        Notification notification;
        if(identityCollection.containsKey(identity))
        {
            // A key that is reserved but holds no instance means the object is still being built,
            // so a reference has looped back into it.
            if(identityCollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            notification = (Notification) identityCollection.get(identity);
        } else
        {
            // reserve a slot first so nested references to this instance resolve
            int reservation = identityCollection.reserve();
            notification = new Notification();
            identityCollection.put(reservation, notification);
            notification.data = (Notification.Data) parcel.readSerializable();
            notification.notificationId = parcel.readString();
            InjectionUtil.setField(Notification.class, notification, "id", Integer.valueOf(parcel.readInt()));
            notification.time = parcel.readLong();
            notification.type = parcel.readString();
            notification.seen = parcel.readInt() == 1;
            // After every field is read, the instance is stored under the key taken from the
            // parcel, which is the key later back-references carry.
            identityCollection.put(identity, notification);
        }
        return notification;
    }

    @Override
    public Notification getParcel()
    {
        return notification;
    }

    public static final Parcelable.Creator<Notification$$Parcelable> CREATOR = new Parcelable.Creator<Notification$$Parcelable>() {

        @Override
        public Notification$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level parcel gets its own collection, so keys from one parcel never resolve
            // against objects from another.
            return new Notification$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Notification$$Parcelable[] newArray(int size)
        {
            return new Notification$$Parcelable[size];
        }

    }
;

}
