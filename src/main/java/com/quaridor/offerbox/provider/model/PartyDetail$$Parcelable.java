/*
 * Lets a PartyDetail and its nested lists travel through an Android Parcel via the Parceler
 * library. writeToParcel and CREATOR each start a fresh IdentityCollection and call the static
 * write or read. That same cache is passed down to BasicOffer$$Parcelable for each offer, so an
 * offer object met twice is stored once. Public list fields are touched directly, private fields
 * through InjectionUtil by name, and the nested address, image and contact items through Java
 * serialization. Read consumes values in exactly the order write produced them, so adding,
 * removing or renaming a field means changing both methods together.
 */
package com.quaridor.offerbox.provider.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class PartyDetail$$Parcelable
    implements Parcelable, ParcelWrapper<PartyDetail>
{

    /**
     * The wrapped instance, returned unchanged by getParcel.
     */
    private PartyDetail partyDetail$$0;
    public static final Creator<PartyDetail$$Parcelable> CREATOR = new Creator<PartyDetail$$Parcelable>() {


        public PartyDetail$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each parcel gets its own identity cache, so keys never refer to objects from another
            // parcel.
            return new PartyDetail$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PartyDetail$$Parcelable[] newArray(int i)
        {
            return new PartyDetail$$Parcelable[i];
        }

    }
;

    public PartyDetail$$Parcelable(PartyDetail partydetail)
    {
        partyDetail$$0 = partydetail;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(partyDetail$$0, parcel, i, new IdentityCollection());
    }

    // Private fields are accessed reflectively; lists are written as size (-1 for null) followed by items.
    public static void write(PartyDetail partydetail, Parcel parcel, int i, IdentityCollection parcelidentitycache)
    {
        // -1 means this PartyDetail has not yet been written with this cache.
        int j = parcelidentitycache.getKey(partydetail);
        if (j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcel.writeInt(parcelidentitycache.put(partydetail));
            // Example: a null offers list writes just -1, and an empty list writes 0. Two offers
            // write 2 followed by each offer's record, which may itself be only a key if that
            // offer was already written.
            if (partydetail.offers == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(partydetail.offers.size());
                BasicOffer basicoffer;
                // The write call sits in the loop's update clause, so it runs after each next()
                // assignment, once per element.
                for (Iterator offerIterator = partydetail.offers.iterator(); offerIterator.hasNext(); BasicOffer$$Parcelable.write(basicoffer, parcel, i, parcelidentitycache))
                {
                    basicoffer = (BasicOffer)offerIterator.next();
                }

            }
            // Field names passed to InjectionUtil must match the private field names in
            // PartyDetail exactly, because the lookup is done by string.
            parcel.writeString((String)InjectionUtil.getField(String.class, PartyDetail.class, partydetail, "area"));
            parcel.writeString((String)InjectionUtil.getField(String.class, PartyDetail.class, partydetail, "aboutUs"));
            if (partydetail.addresses == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(partydetail.addresses.size());
                com.quaridor.offerbox.provider.model.PartyDetail.Addaress addaress;
                // Addresses are inner-class instances written with writeSerializable, so each one
                // carries the Java serialization of the object graph it references.
                for (Iterator addressIterator = partydetail.addresses.iterator(); addressIterator.hasNext(); parcel.writeSerializable(addaress))
                {
                    addaress = (com.quaridor.offerbox.provider.model.PartyDetail.Addaress)addressIterator.next();
                }

            }
            if (partydetail.additionalPartyUrl == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(partydetail.additionalPartyUrl.size());
                com.quaridor.offerbox.provider.model.PartyDetail.PartyImage urlImage;
                // additionalPartyUrl and additionalPartyImages share the PartyImage type but are
                // separate lists, written at different points in the sequence.
                for (Iterator urlIterator = partydetail.additionalPartyUrl.iterator(); urlIterator.hasNext(); parcel.writeSerializable(urlImage))
                {
                    urlImage = (com.quaridor.offerbox.provider.model.PartyDetail.PartyImage)urlIterator.next();
                }

            }
            parcel.writeString((String)InjectionUtil.getField(String.class, PartyDetail.class, partydetail, "remark"));
            // getField with Integer.TYPE returns a boxed Integer that is unboxed for writeInt;
            // read boxes it back with Integer.valueOf.
            parcel.writeInt(((Integer)InjectionUtil.getField(Integer.TYPE, PartyDetail.class, partydetail, "unseenCount")).intValue());
            parcel.writeString((String)InjectionUtil.getField(String.class, PartyDetail.class, partydetail, "logoUrl"));
            if (partydetail.additionalPartyImages == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(partydetail.additionalPartyImages.size());
                com.quaridor.offerbox.provider.model.PartyDetail.PartyImage partyImage;
                for (Iterator imageIterator = partydetail.additionalPartyImages.iterator(); imageIterator.hasNext(); parcel.writeSerializable(partyImage))
                {
                    partyImage = (com.quaridor.offerbox.provider.model.PartyDetail.PartyImage)imageIterator.next();
                }

            }
            parcel.writeString((String)InjectionUtil.getField(String.class, PartyDetail.class, partydetail, "partyTiming"));
            parcel.writeString((String)InjectionUtil.getField(String.class, PartyDetail.class, partydetail, "partyCode"));
            parcel.writeString((String)InjectionUtil.getField(String.class, PartyDetail.class, partydetail, "name"));
            parcel.writeString((String)InjectionUtil.getField(String.class, PartyDetail.class, partydetail, "partyLogo"));
            parcel.writeInt(((Integer)InjectionUtil.getField(Integer.TYPE, PartyDetail.class, partydetail, "totalViews")).intValue());
            parcel.writeString((String)InjectionUtil.getField(String.class, PartyDetail.class, partydetail, "_id"));
            parcel.writeString((String)InjectionUtil.getField(String.class, PartyDetail.class, partydetail, "partyId"));
            // The contacts list is the last item written, and read likewise ends with it.
            if (partydetail.contacts == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(partydetail.contacts.size());
                com.quaridor.offerbox.provider.model.PartyDetail.Contact contact;
                for (Iterator contactIterator = partydetail.contacts.iterator(); contactIterator.hasNext(); parcel.writeSerializable(contact))
                {
                    contact = (com.quaridor.offerbox.provider.model.PartyDetail.Contact)contactIterator.next();
                }

            }
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public PartyDetail getParcel()
    {
        return partyDetail$$0;
    }

    public static PartyDetail read(Parcel parcel, IdentityCollection parcelidentitycache)
    {
        PartyDetail partydetail;
        int i = parcel.readInt();
        // A known key returns the instance already built for that key, so references that were
        // shared before writing stay shared after reading.
        if (parcelidentitycache.containsKey(i))
        {
            // A reserved key is an instance whose reading has begun but not finished; returning it
            // would expose a half-built object, so reading stops with an exception.
            if (parcelidentitycache.isReserved(i))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            partydetail = (PartyDetail)parcelidentitycache.get(i);
        } else
        {
            // The empty PartyDetail is registered in the cache before any of its contents are
            // read, then filled field by field.
            int j = parcelidentitycache.reserve();
            partydetail = new PartyDetail();
            parcelidentitycache.put(j, partydetail);
            int offerCount = parcel.readInt();
            ArrayList offerList;
            int offerIndex;
            // Any negative count, not just -1, is read back as a null list.
            if (offerCount < 0)
            {
                offerList = null;
            } else
            {
                // The list is presized to the count, and elements are read in the order they were
                // written.
                offerList = new ArrayList(offerCount);
                for (offerIndex = 0; offerIndex < offerCount; offerIndex++)
                {
                    // Offers go through BasicOffer$$Parcelable with the same cache, matching how
                    // write stored them.
                    offerList.add(BasicOffer$$Parcelable.read(parcel, parcelidentitycache));
                }

            }
            partydetail.offers = offerList;
            // area and aboutUs are private in PartyDetail, so they are set through InjectionUtil
            // by name.
            InjectionUtil.setField(PartyDetail.class, partydetail, "area", (String)parcel.readString());
            InjectionUtil.setField(PartyDetail.class, partydetail, "aboutUs", (String)parcel.readString());
            int addressCount = parcel.readInt();
            ArrayList addressList;
            int addressIndex;
            if (addressCount < 0)
            {
                addressList = null;
            } else
            {
                addressList = new ArrayList(addressCount);
                for (addressIndex = 0; addressIndex < addressCount; addressIndex++)
                {
                    // The readSerializable result is cast to the element type; if the stream holds
                    // another type at this point, the cast throws ClassCastException.
                    addressList.add((com.quaridor.offerbox.provider.model.PartyDetail.Addaress)parcel.readSerializable());
                }

            }
            partydetail.addresses = addressList;
            int urlCount = parcel.readInt();
            ArrayList urlList;
            int urlIndex;
            if (urlCount < 0)
            {
                urlList = null;
            } else
            {
                urlList = new ArrayList(urlCount);
                for (urlIndex = 0; urlIndex < urlCount; urlIndex++)
                {
                    urlList.add((com.quaridor.offerbox.provider.model.PartyDetail.PartyImage)parcel.readSerializable());
                }

            }
            partydetail.additionalPartyUrl = urlList;
            InjectionUtil.setField(PartyDetail.class, partydetail, "remark", (String)parcel.readString());
            // Primitive fields are set reflectively as boxed Integers.
            InjectionUtil.setField(PartyDetail.class, partydetail, "unseenCount", Integer.valueOf(parcel.readInt()));
            InjectionUtil.setField(PartyDetail.class, partydetail, "logoUrl", (String)parcel.readString());
            int imageCount = parcel.readInt();
            ArrayList imageList;
            int imageIndex;
            if (imageCount < 0)
            {
                imageList = null;
            } else
            {
                imageList = new ArrayList(imageCount);
                for (imageIndex = 0; imageIndex < imageCount; imageIndex++)
                {
                    imageList.add((com.quaridor.offerbox.provider.model.PartyDetail.PartyImage)parcel.readSerializable());
                }

            }
            partydetail.additionalPartyImages = imageList;
            InjectionUtil.setField(PartyDetail.class, partydetail, "partyTiming", (String)parcel.readString());
            InjectionUtil.setField(PartyDetail.class, partydetail, "partyCode", (String)parcel.readString());
            InjectionUtil.setField(PartyDetail.class, partydetail, "name", (String)parcel.readString());
            InjectionUtil.setField(PartyDetail.class, partydetail, "partyLogo", (String)parcel.readString());
            InjectionUtil.setField(PartyDetail.class, partydetail, "totalViews", Integer.valueOf(parcel.readInt()));
            InjectionUtil.setField(PartyDetail.class, partydetail, "_id", (String)parcel.readString());
            InjectionUtil.setField(PartyDetail.class, partydetail, "partyId", (String)parcel.readString());
            int contactCount = parcel.readInt();
            ArrayList contactList;
            int contactIndex;
            if (contactCount < 0)
            {
                contactList = null;
            } else
            {
                contactList = new ArrayList(contactCount);
                for (contactIndex = 0; contactIndex < contactCount; contactIndex++)
                {
                    contactList.add((com.quaridor.offerbox.provider.model.PartyDetail.Contact)parcel.readSerializable());
                }

            }
            partydetail.contacts = contactList;
            // The finished object is stored under the key read at the start, so later references
            // to that key in this parcel resolve to it.
            parcelidentitycache.put(i, partydetail);
        }
        return partydetail;
    }
}
