/*
 * Writes a Zone into a Parcel and rebuilds it, setting the private fields by name through
 * InjectionUtil because Zone has no setters. One IdentityCollection is shared across a whole write
 * or read, and it gives each instance a key. A Zone met twice is therefore written once and read
 * back as the same object. The static write and read do the work, while writeToParcel and CREATOR
 * start each pass with a fresh collection.
 */
package com.quaridor.offerbox.provider.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries a Zone through a Parcel. Read must take the values in exactly the order write puts
 * them.
 */
public class Zone$$Parcelable
    implements Parcelable, ParcelWrapper<Zone>
{

    /**
     * The wrapped instance; getParcel hands it back unchanged after a round trip.
     */
    private Zone zone;
    public static final android.os.Parcelable.Creator<Zone$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Zone$$Parcelable>() {


        public Zone$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each unparcel starts from an empty collection, so keys from one Parcel never mix
            // with another.
            return new Zone$$Parcelable(Zone$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Zone$$Parcelable[] newArray(int i)
        {
            return new Zone$$Parcelable[i];
        }

    }
;

    public Zone$$Parcelable(Zone _tmp)
    {
        zone = _tmp;
    }

    public int describeContents()
    {
        return 0;
    }

    public Zone getParcel()
    {
        return zone;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(zone, parcel, i, new IdentityCollection());
    }

    public static void write(Zone zone1, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // getKey returns -1 when this instance has not been written yet in this pass.
        int j = identitycollection.getKey(zone1);
        if (j != -1)
        {
            // A repeat occurrence writes only its key and no fields; read then looks the key up.
            parcel.writeInt(j);
        } else
        {
            // put assigns the new key, and the fields follow it in the fixed order id, name,
            // areas.
            parcel.writeInt(identitycollection.put(zone1));
            parcel.writeString(InjectionUtil.getField(String.class, Zone.class, zone1, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, Zone.class, zone1, "name"));
            List<Zone.Area> areas = InjectionUtil.getField(List.class, Zone.class, zone1, "areas");
            // -1 marks a null list, so null and empty lists stay distinct after reading.
            if (areas == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(areas.size());
                for (Zone.Area area : areas)
                {
                    // Areas go through Java serialization, so Zone.Area must stay Serializable.
                    parcel.writeSerializable(area);
                }
            }
        }
    }

    public static Zone read(Parcel parcel, IdentityCollection identitycollection)
    {
        int j = parcel.readInt();
        Zone zone1;
        if (identitycollection.containsKey(j))
        {
            // A reserved key belongs to an instance that is still being built, so the stream
            // refers back into an unfinished object.
            if (identitycollection.isReserved(j))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            zone1 = (Zone)identitycollection.get(j);
        } else
        {
            // The reserved slot holds the new Zone before its fields are read, so nested
            // references to it can resolve.
            int i = identitycollection.reserve();
            zone1 = new Zone();
            identitycollection.put(i, zone1);
            InjectionUtil.setField(Zone.class, zone1, "id", parcel.readString());
            InjectionUtil.setField(Zone.class, zone1, "name", parcel.readString());
            int size = parcel.readInt();
            ArrayList<Zone.Area> areas = null;
            // A size of -1 leaves areas null, and 0 gives an empty list; for example, writing a
            // three-area list reads back 3 and then three objects.
            if (size >= 0)
            {
                areas = new ArrayList<Zone.Area>(size);
                for (int k = 0; k < size; k++)
                {
                    areas.add((Zone.Area)parcel.readSerializable());
                }
            }
            InjectionUtil.setField(Zone.class, zone1, "areas", areas);
            // The instance is also stored under the key read from the stream, so later
            // back-references that carry that key return this same object.
            identitycollection.put(j, zone1);
        }
        return zone1;
    }

}
