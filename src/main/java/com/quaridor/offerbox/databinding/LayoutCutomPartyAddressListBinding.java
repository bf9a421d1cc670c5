/*
 * Binds a list dialog layout holding a title, a RecyclerView of addresses, a divider and an OK
 * action row with its label, and sets fonts on the two text views. The constructor fills a
 * six-slot view array from tags and IDs, then invalidateAll() schedules a pass in which
 * executeBindings() applies Roboto-Medium to the title and Roboto-Regular to the action label. The
 * address list and action row are public for callers to fill and wire up; the binding holds no
 * data of its own.
 */
package com.quaridor.offerbox.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class LayoutCutomPartyAddressListBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 come from resource IDs, leaving 0 for the root and 1 and 2 for the tagged
        // text views; the view whose ID is view becomes divider.
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.addresses, 4);
        sViewsWithIds.put(R.id.actionOk, 5);
    }
    // views
    public final LinearLayout actionOk;
    private final LinearLayout rootLayout;
    public final RecyclerView addresses;
    private final TextView titleText;
    public final TextView actionText;
    public final View divider;
    private long mDirtyFlags = -1L;
    
    public LayoutCutomPartyAddressListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 6 is the highest index used, 5, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionOk = (LinearLayout) bindings[5];
        this.addresses = (RecyclerView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag(null);
        this.divider = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Both font calls share this one check, so they are always reapplied together; a new
            // view that needs a font has to be styled inside it.
            if ((dirtyFlags & 0x1L) != 0) {
                        FontHelper.applyFont(this.titleText, "Roboto-Medium.ttf");
                        FontHelper.applyFont(this.actionText, "Roboto-Regular.ttf");
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static LayoutCutomPartyAddressListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object viewTag = view.getTag();
        final String expectedTag = "layout/layout_cutom_party_address_list" + "_0";
        if(!expectedTag.equals(viewTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + viewTag);
        }
        return new LayoutCutomPartyAddressListBinding(bindingComponent, view);
    }
}
