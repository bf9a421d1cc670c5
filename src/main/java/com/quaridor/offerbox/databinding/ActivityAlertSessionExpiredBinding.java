/*
 * Binds the session-expired alert layout, giving callers a typed reference to its positive Button
 * while the LinearLayout root stays private. The constructor maps the view tree once, then
 * invalidateAll() marks the binding dirty and requests a rebind; executeBindings() only clears the
 * flags because the layout binds no variables. Callers enter through bind(), which checks the root
 * view's tag before constructing anything.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quaridor.offerbox.R;

public class ActivityAlertSessionExpiredBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The button is found by its resource ID and placed in slot 1; slot 0 holds the root.
        sViewsWithIds.put(R.id.positiveButton, 1);
    }
    // views
    private final LinearLayout rootLayout;
    public final Button positiveButton;
    /**
     * The flags start with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityAlertSessionExpiredBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 2 has to exceed every index in use, here 0 for the root and 1 for the
        // button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positiveButton = (Button) bindings[1];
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
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Any tag other than the layout string with "_0" appended, including a null tag, makes bind()
     * throw a RuntimeException that names the tag it found.
     */
    public static ActivityAlertSessionExpiredBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object viewTag = view.getTag();
        final String expectedTag = "layout/activity_alert_session_expired" + "_0";
        if(!expectedTag.equals(viewTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + viewTag);
        }
        return new ActivityAlertSessionExpiredBinding(bindingComponent, view);
    }
}
