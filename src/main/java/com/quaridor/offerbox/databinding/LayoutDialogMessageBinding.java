/*
 * Binds a dialog message layout of a title and a message text, and can inflate that layout itself
 * without a parent. inflate() inflates the layout detached and passes the view to bind(), which
 * checks the root tag and constructs the binding; the constructor marks it dirty so the next
 * executeBindings() sets Roboto-Regular on the title and gujarati_lohit.ttf on the message.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class LayoutDialogMessageBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final TextView titleText;
    public final TextView messageText;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    
    public LayoutDialogMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root at 0, title at 1 and message at 2, all found by tag since the ID map
        // is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                        // Title and message take separate font files, and both are set only in a
                        // pass where bit 0x1 is present.
                        FontHelper.applyFont(this.messageText, "gujarati_lohit.ttf");
            }
    }
    /**
     * This overload uses DataBindingUtil.getDefaultComponent() as the binding component.
     */
    public static LayoutDialogMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutDialogMessageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with a null parent and attachToRoot false, so the returned view
        // is the layout's own root and bind() can read its tag; the caller must attach it, and
        // layout parameters that need a parent are not applied at this point.
        return bind(inflater.inflate(R.layout.layout_dialog_message, null, false), bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static LayoutDialogMessageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object viewTag = view.getTag();
        final String expectedTag = "layout/layout_dialog_message" + "_0";
        if(!expectedTag.equals(viewTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + viewTag);
        }
        return new LayoutDialogMessageBinding(bindingComponent, view);
    }
}
