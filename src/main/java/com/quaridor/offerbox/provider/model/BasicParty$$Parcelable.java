/*
 * Moves a BasicParty into and out of an Android Parcel and wraps it so it can travel as a
 * Parcelable. CREATOR rebuilds an instance by calling read with a fresh IdentityCollection, and
 * writeToParcel calls write with its own fresh one; nested callers can pass a shared collection
 * instead. write emits an identity key and then every field, reading each one by reflection
 * through InjectionUtil. read must consume the same values in the same order, so the two methods
 * must change together or the parcel falls out of step.
 */
package com.quaridor.offerbox.provider.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasicParty$$Parcelable
    implements Parcelable, ParcelWrapper<BasicParty>
{

    /**
     * The wrapped object, which getParcel hands back and writeToParcel serializes.
     */
    private BasicParty basicParty;
    public static final android.os.Parcelable.Creator<BasicParty$$Parcelable> CREATOR = new android.os.Parcelable.Creator<BasicParty$$Parcelable>() {


        public BasicParty$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read starts a new IdentityCollection, so keys only resolve within one
            // parcel.
            return new BasicParty$$Parcelable(BasicParty$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BasicParty$$Parcelable[] newArray(int i)
        {
            return new BasicParty$$Parcelable[i];
        }

    }
;

    public BasicParty$$Parcelable(BasicParty _tmp)
    {
        basicParty = _tmp;
    }

    public int describeContents()
    {
        // Zero marks the contents as holding no file descriptors.
        return 0;
    }

    public BasicParty getParcel()
    {
        return basicParty;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(basicParty, parcel, i, new IdentityCollection());
    }

    public static void write(BasicParty basicParty1, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // getKey gives -1 for an object not yet written into this collection. A known object is
        // written as its key alone, so a party referenced twice is stored once.
        int j = identitycollection.getKey(basicParty1);
        if (j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // put registers the object and returns its new key. That key is written ahead of the
            // fields so read can tell a first occurrence from a back reference.
            parcel.writeInt(identitycollection.put(basicParty1));
            parcel.writeString(InjectionUtil.getField(String.class, BasicParty.class, basicParty1, "area"));
            List list = InjectionUtil.getField(List.class, BasicParty.class, basicParty1, "addresses");
            // A null list is marked by -1 and an empty one by 0, so read can restore the two
            // differently. For two addresses the parcel holds 2 and then both entries.
            if (list == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(InjectionUtil.getField(List.class, BasicParty.class, basicParty1, "addresses").size());
                Iterator iterator = InjectionUtil.getField(List.class, BasicParty.class, basicParty1, "addresses").iterator();
                while (iterator.hasNext()) 
                {
                    BasicParty.Address address = (BasicParty.Address)iterator.next();
                    // Each Address is written as a Java-serialized object, which relies on Address
                    // implementing Serializable.
                    parcel.writeSerializable(address);
                }
            }
            // Primitive int fields are fetched boxed via Integer.TYPE and unboxed before writing.
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, BasicParty.class, basicParty1, "unreadCount").intValue());
            parcel.writeString(InjectionUtil.getField(String.class, BasicParty.class, basicParty1, "logoUrl"));
            parcel.writeString(InjectionUtil.getField(String.class, BasicParty.class, basicParty1, "partyImage"));
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, BasicParty.class, basicParty1, "endingOfferCount").intValue());
            parcel.writeString(InjectionUtil.getField(String.class, BasicParty.class, basicParty1, "offerType"));
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, BasicParty.class, basicParty1, "totalOffer").intValue());
            parcel.writeString(InjectionUtil.getField(String.class, BasicParty.class, basicParty1, "zone"));
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, BasicParty.class, basicParty1, "totalSeenCount").intValue());
            parcel.writeString(InjectionUtil.getField(String.class, BasicParty.class, basicParty1, "name"));
            parcel.writeString(InjectionUtil.getField(String.class, BasicParty.class, basicParty1, "partyLogo"));
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, BasicParty.class, basicParty1, "totalRedeem").intValue());
            parcel.writeString(InjectionUtil.getField(String.class, BasicParty.class, basicParty1, "partyId"));
        }
    }

    public static BasicParty read(Parcel parcel, IdentityCollection identitycollection)
    {
        // The leading int is the identity key that write emitted.
        int j = parcel.readInt();
        BasicParty basicparty;
        if (identitycollection.containsKey(j))
        {
            // A key that is known but still reserved means that instance is under construction, so
            // returning it would hand out a half-built object; reading stops with
            // ParcelerRuntimeException instead.
            if (identitycollection.isReserved(j))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            basicparty = (BasicParty)identitycollection.get(j);
        } else
        {
            // A slot is reserved and filled with the empty instance before any field is read, so
            // lookups during the reads below see this object as in progress.
            int i = identitycollection.reserve();
            basicparty = new BasicParty();
            identitycollection.put(i, basicparty);
            // Fields are read in exactly the order write emitted them: area first, then the
            // address count.
            InjectionUtil.setField(BasicParty.class, basicparty, "area", parcel.readString());
            int k = parcel.readInt();
            int l;
            ArrayList arraylist;
            // A negative count, written for a null list, restores null; a count of 0 yields an
            // empty ArrayList.
            if (k < 0)
            {
                arraylist = null;
            } else
            {
                // The list is presized to the count that was read.
                arraylist = new ArrayList(k);
                l = 0;
                while (l < k) 
                {
                    arraylist.add((BasicParty.Address)parcel.readSerializable());
                    l++;
                }
            }
            InjectionUtil.setField(BasicParty.class, basicparty, "addresses", arraylist);
            InjectionUtil.setField(BasicParty.class, basicparty, "unreadCount", Integer.valueOf(parcel.readInt()));
            InjectionUtil.setField(BasicParty.class, basicparty, "logoUrl", parcel.readString());
            InjectionUtil.setField(BasicParty.class, basicparty, "partyImage", parcel.readString());
            InjectionUtil.setField(BasicParty.class, basicparty, "endingOfferCount", Integer.valueOf(parcel.readInt()));
            InjectionUtil.setField(BasicParty.class, basicparty, "offerType", parcel.readString());
            InjectionUtil.setField(BasicParty.class, basicparty, "totalOffer", Integer.valueOf(parcel.readInt()));
            InjectionUtil.setField(BasicParty.class, basicparty, "zone", parcel.readString());
            InjectionUtil.setField(BasicParty.class, basicparty, "totalSeenCount", Integer.valueOf(parcel.readInt()));
            InjectionUtil.setField(BasicParty.class, basicparty, "name", parcel.readString());
            InjectionUtil.setField(BasicParty.class, basicparty, "partyLogo", parcel.readString());
            InjectionUtil.setField(BasicParty.class, basicparty, "totalRedeem", Integer.valueOf(parcel.readInt()));
            InjectionUtil.setField(BasicParty.class, basicparty, "partyId", parcel.readString());
            // Registering under the key read from the parcel lets later back references to j
            // resolve to this same instance.
            identitycollection.put(j, basicparty);
        }
        return basicparty;
    }

}
