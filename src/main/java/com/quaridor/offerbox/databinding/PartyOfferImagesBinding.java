/*
 * Holds the root LinearLayout and one ImageView of the party offer images layout without binding
 * any data. invalidateAll, run from the constructor, sets dirty bit 1 and requests a rebind.
 * executeBindings only clears that bit, so whatever offerImage shows has to be set by the caller.
 */
package com.quaridor.offerbox.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

public class PartyOfferImagesBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The image is found by its view id and placed in slot 1, so its tag is not cleared. Only
        // the root's binding tag is cleared.
        com.quaridor.offerbox.databinding.PartyOfferImagesBinding.viewsWithIds.put(com.quaridor.offerbox.R.id.imgOffer, 1);
    }

    public PartyOfferImagesBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // There are two slots: 0 for the root and 1 for the offer image.
        Object[] view = this.mapBindings(bindingComponent, root, 2, com.quaridor.offerbox.databinding.PartyOfferImagesBinding.includes, com.quaridor.offerbox.databinding.PartyOfferImagesBinding.viewsWithIds);
        this.offerImage = ((android.widget.ImageView) view[1]);
        this.rootLayout = ((android.widget.LinearLayout) view[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static com.quaridor.offerbox.databinding.PartyOfferImagesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_party_offer_images_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.quaridor.offerbox.databinding.PartyOfferImagesBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does. hasPendingBindings turns false only after this
        // runs.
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
            // No code here reads this bit. It only makes a pass get scheduled and makes
            // hasPendingBindings return true until then.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    private long dirtyFlags;
    public final ImageView offerImage;
    private final LinearLayout rootLayout;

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
