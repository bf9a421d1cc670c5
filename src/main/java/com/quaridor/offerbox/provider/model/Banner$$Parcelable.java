/*
 * Wraps a Banner so it can be written to and rebuilt from an Android Parcel, using Parceler's
 * IdentityCollection to track instances across one write or read pass. writeToParcel and CREATOR
 * each start a fresh IdentityCollection and pass it to the static write and read methods. Those
 * methods reach Banner's private fields by name through InjectionUtil. read must consume values in
 * exactly the order write emits them: a leading identity int, then fourteen fields. An instance
 * met again in the same pass is written only as its identity int, and read returns the object it
 * already built for that key.
 */
package com.quaridor.offerbox.provider.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Banner reference, set by the constructor and returned by getParcel; the wrapper keeps
 * no other state.
 */
public class Banner$$Parcelable
        implements Parcelable, ParcelWrapper<com.quaridor.offerbox.provider.model.Banner> {

    /**
     * Rebuilds a wrapper from a Parcel; each call gets its own IdentityCollection, so keys from
     * earlier parcels are not matched here.
     */
    public static final Parcelable.Creator<Banner$$Parcelable> CREATOR
            = new Parcelable.Creator<Banner$$Parcelable>() {
        @Override public Banner$$Parcelable createFromParcel(Parcel parcel) {
            return new Banner$$Parcelable(Banner$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override public Banner$$Parcelable[] newArray(int size) {
            return new Banner$$Parcelable[size];
        }
    };

    private com.quaridor.offerbox.provider.model.Banner banner$$0;

    public Banner$$Parcelable(com.quaridor.offerbox.provider.model.Banner banner$$2) {
        banner$$0 = banner$$2;
    }

    @Override public void writeToParcel(Parcel parcel$$0, int flags) {
        write(banner$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The identity int always comes first. If getKey returns anything other than -1, this instance
     * was already written in this pass, so only that key goes out. Otherwise put registers the
     * instance, and the key it returns is written before the fields. A later reference to the same
     * Banner then takes a single int.
     */
    public static void write(com.quaridor.offerbox.provider.model.Banner banner$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(banner$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(banner$$1));
            // Fields are looked up by their name strings through reflection, so renaming a Banner
            // field without changing the string here and in read fails only at runtime.
            // writeString also accepts a null value.
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.quaridor.offerbox.provider.model.Banner.class, banner$$1, "buttonText"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.quaridor.offerbox.provider.model.Banner.class, banner$$1, "backgroundColor"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.quaridor.offerbox.provider.model.Banner.class, banner$$1, "description"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.quaridor.offerbox.provider.model.Banner.class, banner$$1, "caption"));
            parcel$$1.writeInt(InjectionUtil.getField(int.class, com.quaridor.offerbox.provider.model.Banner.class, banner$$1, "type").intValue());
            parcel$$1.writeInt(InjectionUtil.getField(int.class, com.quaridor.offerbox.provider.model.Banner.class, banner$$1, "priority").intValue());
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.quaridor.offerbox.provider.model.Banner.class, banner$$1, "bannerImage"));
            // writeSerializable needs RedirectObject to implement Serializable; the whole object
            // goes through Java serialization as one value rather than field by field.
            parcel$$1.writeSerializable(InjectionUtil.getField(com.quaridor.offerbox.provider.model.Banner.RedirectObject.class, com.quaridor.offerbox.provider.model.Banner.class, banner$$1, "redirectObject"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.quaridor.offerbox.provider.model.Banner.class, banner$$1, "bannerImageUrl"));
            parcel$$1.writeInt(InjectionUtil.getField(int.class, com.quaridor.offerbox.provider.model.Banner.class, banner$$1, "placementType").intValue());
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.quaridor.offerbox.provider.model.Banner.class, banner$$1, "name"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, com.quaridor.offerbox.provider.model.Banner.class, banner$$1, "inputValue"));
            parcel$$1.writeInt(InjectionUtil.getField(int.class, com.quaridor.offerbox.provider.model.Banner.class, banner$$1, "redirectType").intValue());
            // _id is public, so it is read directly instead of through InjectionUtil.
            parcel$$1.writeString(banner$$1._id);
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public com.quaridor.offerbox.provider.model.Banner getParcel() {
        return banner$$0;
    }

    /**
     * Mirrors write. The first int is either a key already seen in this pass, which returns the
     * Banner built for it, or a new key followed by the fields.
     */
    public static com.quaridor.offerbox.provider.model.Banner read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        com.quaridor.offerbox.provider.model.Banner banner$$3;
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // isReserved flags a key whose object is still being constructed; meeting it again
            // ends the read with ParcelerRuntimeException instead of returning an incomplete
            // instance.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            banner$$3 = (com.quaridor.offerbox.provider.model.Banner) identityMap$$1.get(identity$$1);
        } else {
            // A slot is reserved and filled with a new Banner before any field is read; this
            // relies on Banner having a no-argument constructor.
            int identity$$2 = identityMap$$1.reserve();
            banner$$3 = new com.quaridor.offerbox.provider.model.Banner();
            identityMap$$1.put(identity$$2, banner$$3);
            // Each read matches one write in the same position. Swapping the type and priority
            // reads, for example, would put priority's number into type without any error.
            InjectionUtil.setField(com.quaridor.offerbox.provider.model.Banner.class, banner$$3, "buttonText", parcel$$2.readString());
            InjectionUtil.setField(com.quaridor.offerbox.provider.model.Banner.class, banner$$3, "backgroundColor", parcel$$2.readString());
            InjectionUtil.setField(com.quaridor.offerbox.provider.model.Banner.class, banner$$3, "description", parcel$$2.readString());
            InjectionUtil.setField(com.quaridor.offerbox.provider.model.Banner.class, banner$$3, "caption", parcel$$2.readString());
            InjectionUtil.setField(com.quaridor.offerbox.provider.model.Banner.class, banner$$3, "type", Integer.valueOf(parcel$$2.readInt()));
            InjectionUtil.setField(com.quaridor.offerbox.provider.model.Banner.class, banner$$3, "priority", Integer.valueOf(parcel$$2.readInt()));
            InjectionUtil.setField(com.quaridor.offerbox.provider.model.Banner.class, banner$$3, "bannerImage", parcel$$2.readString());
            // readSerializable returns a Serializable, so the cast throws ClassCastException if
            // the stream holds some other type at this point.
            InjectionUtil.setField(com.quaridor.offerbox.provider.model.Banner.class, banner$$3, "redirectObject", (com.quaridor.offerbox.provider.model.Banner.RedirectObject) parcel$$2.readSerializable());
            InjectionUtil.setField(com.quaridor.offerbox.provider.model.Banner.class, banner$$3, "bannerImageUrl", parcel$$2.readString());
            InjectionUtil.setField(com.quaridor.offerbox.provider.model.Banner.class, banner$$3, "placementType", Integer.valueOf(parcel$$2.readInt()));
            InjectionUtil.setField(com.quaridor.offerbox.provider.model.Banner.class, banner$$3, "name", parcel$$2.readString());
            InjectionUtil.setField(com.quaridor.offerbox.provider.model.Banner.class, banner$$3, "inputValue", parcel$$2.readString());
            InjectionUtil.setField(com.quaridor.offerbox.provider.model.Banner.class, banner$$3, "redirectType", Integer.valueOf(parcel$$2.readInt()));
            banner$$3._id = parcel$$2.readString();
            // The finished Banner is stored under the key read at the start, so later occurrences
            // of that key in the same pass return this same object.
            identityMap$$1.put(identity$$1, banner$$3);
        }
        return banner$$3;
    }
}
