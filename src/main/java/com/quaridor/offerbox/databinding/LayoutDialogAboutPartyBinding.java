/*
 * Binds a dialog layout with a name, a title, a description and a divider, and sets their fonts on
 * the first binding pass. The constructor maps five slots and marks the binding dirty;
 * executeBindings() then gives the name Roboto-Medium and the title and description
 * Roboto-Regular. Title, description and divider are public for callers to fill, while the name
 * view stays private and only gets its font here.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class LayoutDialogAboutPartyBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by ID, at slot 4; the root and the three text views come from
        // tags at slots 0 to 3.
        sViewsWithIds.put(R.id.view, 4);
    }
    // views
    public final TextView titleText;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    public final TextView descriptionText;
    public final View divider;
    private long mDirtyFlags = -1L;
    
    public LayoutDialogAboutPartyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots are enough because the highest index, the divider's, is 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slot order differs from field order: name is slot 1, title 2 and description 3, so
        // swapping indexes would change which view gets which font.
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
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
                        FontHelper.applyFont(this.titleText, "Roboto-Regular.ttf");
                        // nameText is private and this is the only place the class uses it after
                        // construction.
                        FontHelper.applyFont(this.nameText, "Roboto-Medium.ttf");
                        FontHelper.applyFont(this.descriptionText, "Roboto-Regular.ttf");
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

    public static LayoutDialogAboutPartyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object viewTag = view.getTag();
        final String expectedTag = "layout/layout_dialog_about_party" + "_0";
        if(!expectedTag.equals(viewTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + viewTag);
        }
        return new LayoutDialogAboutPartyBinding(bindingComponent, view);
    }
}
