/*
 * Looks up the views of a profile menu item: a root FrameLayout, a background FrameLayout, an icon
 * and two text views. Every view except the root is found by id. No data is bound. invalidateAll,
 * run by the constructor, sets dirty bit 2 and requests a rebind, and executeBindings only clears
 * the bits, so callers fill the public view fields themselves.
 */
package com.quaridor.offerbox.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class ProfileMenuItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The four id-mapped views fill slots 1 to 4. Only the root in slot 0 has a binding tag to
        // clear.
        com.quaridor.offerbox.databinding.ProfileMenuItemBinding.viewsWithIds.put(com.quaridor.offerbox.R.id.imgBackground, 1);
        com.quaridor.offerbox.databinding.ProfileMenuItemBinding.viewsWithIds.put(com.quaridor.offerbox.R.id.profile_icon, 2);
        com.quaridor.offerbox.databinding.ProfileMenuItemBinding.viewsWithIds.put(com.quaridor.offerbox.R.id.avatarLayout, 3);
        com.quaridor.offerbox.databinding.ProfileMenuItemBinding.viewsWithIds.put(com.quaridor.offerbox.R.id.count, 4);
    }

    public ProfileMenuItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Five slots are needed: the root plus the four views found by id.
        Object[] view = this.mapBindings(bindingComponent, root, 5, com.quaridor.offerbox.databinding.ProfileMenuItemBinding.includes, com.quaridor.offerbox.databinding.ProfileMenuItemBinding.viewsWithIds);
        // Slot 3 holds the view with the id avatarLayout, cast to TextView. A view of another type
        // there throws ClassCastException.
        this.avatarText = ((android.widget.TextView) view[3]);
        this.countText = ((android.widget.TextView) view[4]);
        this.backgroundLayout = ((android.widget.FrameLayout) view[1]);
        this.rootLayout = ((android.widget.FrameLayout) view[0]);
        this.rootLayout.setTag(null);
        this.profileIcon = ((android.widget.ImageView) view[2]);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static com.quaridor.offerbox.databinding.ProfileMenuItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_profile_menu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.quaridor.offerbox.databinding.ProfileMenuItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // A pass does nothing except clear the flags, which ends the pending state.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 2 instead of 1. No code here reads the bit, so only hasPendingBindings sees
            // it.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    public final TextView avatarText;
    public final TextView countText;
    private long dirtyFlags;
    public final FrameLayout backgroundLayout;
    private final FrameLayout rootLayout;
    public final ImageView profileIcon;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
