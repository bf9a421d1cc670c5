/*
 * Binds a contact list dialog layout: a title, name and detail texts, a divider and a ListView,
 * with fonts applied on the first binding pass. Views are gathered into a six-slot array, two by
 * resource ID and the rest by tag, then invalidateAll() schedules executeBindings(), which sets
 * Roboto-Medium on the title and Roboto-Regular on the name and detail texts. The list and text
 * views are public so callers can supply content; no variables are bound.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class LayoutCutomPartyContactListBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 4);
        // The ID named contact fills slot 5 and becomes contactList, while the ID named view fills
        // slot 4 and becomes divider.
        sViewsWithIds.put(R.id.contact, 5);
    }
    // views
    public final ListView contactList;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    public final TextView nameText;
    public final TextView detailText;
    public final View divider;
    private long mDirtyFlags = -1L;
    
    public LayoutCutomPartyContactListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots cover the root at 0, the three tagged text views at 1 to 3, and the two ID
        // views at 4 and 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contactList = (ListView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // Index order differs from field order: detailText is 2 and nameText is 3. Swapping these
        // indexes would swap the two views, even though both get the same font in executeBindings().
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.detailText = (TextView) bindings[2];
        this.detailText.setTag(null);
        // divider is held as a plain View, so any view type at that ID passes the cast.
        this.divider = (View) bindings[4];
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
            if ((dirtyFlags & 0x1L) != 0) {
                        // All three font calls sit under one flag bit, so one text view's font
                        // cannot be refreshed without the other two.
                        FontHelper.applyFont(this.titleText, "Roboto-Medium.ttf");
                        FontHelper.applyFont(this.nameText, "Roboto-Regular.ttf");
                        FontHelper.applyFont(this.detailText, "Roboto-Regular.ttf");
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

    public static LayoutCutomPartyContactListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object viewTag = view.getTag();
        final String expectedTag = "layout/layout_cutom_party_contact_list" + "_0";
        if(!expectedTag.equals(viewTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + viewTag);
        }
        return new LayoutCutomPartyContactListBinding(bindingComponent, view);
    }
}
