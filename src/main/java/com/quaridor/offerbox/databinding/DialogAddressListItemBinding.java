/*
 * Binds the dialog's address card, which has no variables. Its only pass applies fonts to the
 * name, address and contact text and white tints to the two icons. That pass is gated by bit 0x1,
 * which invalidateAll sets. The constructor maps 10 slots from the inflated tree and keeps typed
 * references. The inflate overloads go through DataBindingUtil with this card's layout, and bind()
 * checks the root's layout tag first.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaridor.offerbox.R;

public class DialogAddressListItemBinding extends ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The four views found by id take slots 6 to 9, after tagged slots 0 to 5.
        sViewsWithIds.put(R.id.imgAddressLocation, 6);
        sViewsWithIds.put(R.id.location, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.imgAddressContact, 9);
    }
    // views
    public final android.widget.TextView nameView;
    public final android.widget.TextView addressView;
    public final android.widget.FrameLayout contactIconContainer;
    public final android.widget.FrameLayout locationIconContainer;
    public final android.widget.LinearLayout locationContainer;
    private final android.support.v7.widget.CardView rootCard;
    private final android.widget.ImageView locationIcon;
    private final android.widget.TextView contactText;
    private final android.widget.ImageView contactIcon;
    public final android.view.View divider;

    private long mDirtyFlags = -1L;

    public DialogAddressListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 slots, 0 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[5];
        this.addressView.setTag(null);
        // The views taken from the id map have their tags left as they are; only the tagged slots
        // 0 to 5 are cleared.
        this.contactIconContainer = (android.widget.FrameLayout) bindings[9];
        this.locationIconContainer = (android.widget.FrameLayout) bindings[6];
        this.locationContainer = (android.widget.LinearLayout) bindings[7];
        this.rootCard = (android.support.v7.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.locationIcon = (android.widget.ImageView) bindings[1];
        this.locationIcon.setTag(null);
        this.contactText = (android.widget.TextView) bindings[3];
        this.contactText.setTag(null);
        this.contactIcon = (android.widget.ImageView) bindings[4];
        this.contactIcon.setTag(null);
        this.divider = (android.view.View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses, and it marks the one styling pass.
            mDirtyFlags = 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // The snapshot-and-clear under the lock keeps a request made during this pass for the
            // next one.
            mDirtyFlags = 0;
        }

        // Styling runs only when bit 0x1 was set, that is, after invalidateAll; a pass with no
        // bits set changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                com.quaridor.offerbox.utils.FontHelper.applyFont(this.nameView, "Roboto-Regular.ttf");
                com.quaridor.offerbox.utils.FontHelper.applyFont(this.addressView, "Roboto-Regular.ttf");
                com.quaridor.offerbox.utils.ImageLoader.setTint(this.locationIcon, getColorFromResource(this.locationIcon, R.color.primary_white));
                com.quaridor.offerbox.utils.FontHelper.applyFont(this.contactText, "Roboto-Regular.ttf");
                com.quaridor.offerbox.utils.ImageLoader.setTint(this.contactIcon, getColorFromResource(this.contactIcon, R.color.primary_white));
        }
    }
    public static DialogAddressListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogAddressListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this class for list_item_dialog_address.
        return (DialogAddressListItemBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_dialog_address, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static DialogAddressListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws before any view is cast.
        if (!"layout/list_item_dialog_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAddressListItemBinding(bindingComponent, view);
    }

}
