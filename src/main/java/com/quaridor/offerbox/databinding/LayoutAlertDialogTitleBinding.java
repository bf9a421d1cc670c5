/*
 * Binds the alert dialog title layout and gives its title TextView the Roboto-Medium typeface
 * through FontHelper on the first binding pass after construction. No variables are bound, so
 * setVariable() and onFieldChange() always return false, and the font step runs only when the
 * dirty flag has been set by construction or invalidateAll().
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.utils.FontHelper;

public class LayoutAlertDialogTitleBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With a null ID map, both views in the two-slot array are found by their tags, which the
        // constructor clears once mapping is done.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView title;
    private long mDirtyFlags = -1L;
    
    public LayoutAlertDialogTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This stays after the field assignments because title must be set before executeBindings() can apply
        // the font to it.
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
        // dirtyFlags is copied under the lock and tested after it is released, so
        // FontHelper.applyFont() runs without holding this binding's monitor.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Bit 0x1 is set both by the initial -1L and by invalidateAll(), so the font is reapplied on any
            // executeBindings() run that follows construction or invalidateAll().
            if ((dirtyFlags & 0x1L) != 0) {
                        FontHelper.applyFont(this.title, "Roboto-Medium.ttf");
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

    public static LayoutAlertDialogTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object viewTag = view.getTag();
        // A view inflated from any other layout fails this comparison and throws before any field
        // is assigned.
        final String expectedTag = "layout/layout_alert_dialog_title" + "_0";
        if(!expectedTag.equals(viewTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + viewTag);
        }
        return new LayoutAlertDialogTitleBinding(bindingComponent, view);
    }
}
