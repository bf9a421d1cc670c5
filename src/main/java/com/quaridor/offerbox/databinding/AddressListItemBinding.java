/*
 * Binds the address list-item layout to an address-and-contacts record. The constructor lets
 * mapBindings fill an 8-slot array from the inflated tree, keeps typed references, clears the
 * layout tags and calls invalidateAll for a first full pass. executeBindings snapshots and clears
 * the dirty mask under the lock. When bit 0x2 or 0x4 is set, it writes the record's title and
 * description into two text views. Fonts and white icon tints are applied only on the full-rebind
 * bit 0x4. bind() checks the root's layout tag before constructing.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.Offer;

public class AddressListItemBinding extends ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding tag get slots 5 to 7, after slots 0 to 4, which the
        // layout's binding tags number; the casts in the constructor rely on this exact numbering.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgAddressLocation, 5);
        sViewsWithIds.put(R.id.imgAddressContact, 6);
        sViewsWithIds.put(R.id.contact, 7);
    }
    // views
    public final android.widget.TextView addressDescriptionView;
    public final android.widget.TextView contactView;
    public final android.widget.FrameLayout contactIconContainer;
    public final android.widget.FrameLayout locationIconContainer;
    private final android.widget.LinearLayout root;
    private final android.widget.ImageView icon;
    private final android.widget.TextView addressTitleView;
    private final android.widget.ImageView contactIcon;
    // variables
    private Offer.AddressAndContacts addressAndContacts;

    /**
     * Starts with every bit set, so a pass counts as pending before the constructor finishes;
     * invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public AddressListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 8 is the total slot count, 0 to 7, so every index used below must stay under it.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addressDescriptionView = (android.widget.TextView) bindings[3];
        this.addressDescriptionView.setTag(null);
        this.contactView = (android.widget.TextView) bindings[7];
        this.contactIconContainer = (android.widget.FrameLayout) bindings[6];
        this.locationIconContainer = (android.widget.FrameLayout) bindings[5];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.addressTitleView = (android.widget.TextView) bindings[2];
        this.addressTitleView.setTag(null);
        this.contactIcon = (android.widget.ImageView) bindings[4];
        this.contactIcon.setTag(null);
        // Stores this binding on the root view so later lookups for that view return it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; because it also falls inside the 0x6 text mask, a full
            // pass rewrites the text as well as the styling.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the mask inside the lock means bits set by another thread
            // during the pass go into the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressAndContactsAddressDescription = null;
        java.lang.String addressAndContactsAddressTitle = null;
        // A local copy, so the whole pass reads one reference even if the field changes meanwhile.
        Offer.AddressAndContacts addressAndContacts = this.addressAndContacts;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null record both strings stay null, and setText then clears the two
                // views.
                if (addressAndContacts != null) {
                    // read addressAndContacts.addressDescription
                    addressAndContactsAddressDescription = addressAndContacts.getAddressDescription();
                    // read addressAndContacts.addressTitle
                    addressAndContactsAddressTitle = addressAndContacts.getAddressTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressDescriptionView, addressAndContactsAddressDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTitleView, addressAndContactsAddressTitle);
        }
        // Fonts and tints do not depend on the record, so they run only on the full-rebind bit.
        if ((dirtyFlags & 0x4L) != 0) {

            com.quaridor.offerbox.utils.FontHelper.applyFont(this.addressDescriptionView, "Roboto-Regular.ttf");
            com.quaridor.offerbox.utils.ImageLoader.setTint(this.icon, getColorFromResource(this.icon, R.color.primary_white));
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.addressTitleView, "Roboto-Regular.ttf");
            com.quaridor.offerbox.utils.ImageLoader.setTint(this.contactIcon, getColorFromResource(this.contactIcon, R.color.primary_white));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through the generic setVariable
        // path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static AddressListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's tag is accepted; any other tag, including
        // null, throws before any view is cast.
        if (!"layout/list_item_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressListItemBinding(bindingComponent, view);
    }

}
