/*
 * Binds the offer-expired layout, which has a root, a message and a title and no variables. The
 * constructor ends with invalidateAll, which sets dirty bit 1 and requests a rebind.
 * executeBindings then gives the title the gujarati_lohit font and the message the Roboto font.
 */
package com.quaridor.offerbox.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.utils.FontHelper;

public class OfferExpiredBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    public OfferExpiredBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // invalidateAll below overwrites this with 1.
        this.dirtyFlags = -1;
        // The slots are 0 for the root, 1 for the message and 2 for the title.
        Object[] view = this.mapBindings(bindingComponent, root, 3, com.quaridor.offerbox.databinding.OfferExpiredBinding.includes, com.quaridor.offerbox.databinding.OfferExpiredBinding.viewsWithIds);
        this.titleText = ((android.widget.TextView) view[2]);
        this.titleText.setTag(null);
        this.rootLayout = ((android.widget.LinearLayout) view[0]);
        this.rootLayout.setTag(null);
        this.messageText = ((android.widget.TextView) view[1]);
        this.messageText.setTag(null);
        // Stores this binding on the root view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static com.quaridor.offerbox.databinding.OfferExpiredBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's tag string, null included, throws a RuntimeException.
        if (!"layout/layout_offer_expired_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.quaridor.offerbox.databinding.OfferExpiredBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and reset together, so no request is lost between the read and
            // the clear.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 1, so this runs on the first pass and after each later
        // invalidateAll.
        if ((dirtyFlags & 1) != 0) {
            FontHelper.applyFont(this.titleText, "gujarati_lohit.ttf");
            FontHelper.applyFont(this.messageText, "Roboto-Regular.ttf");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only until the pass after invalidateAll has run.
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns the bit rather than ORing it, since there are no other bits to keep.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    private long dirtyFlags;
    public final TextView titleText;
    public final LinearLayout rootLayout;
    public final TextView messageText;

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
