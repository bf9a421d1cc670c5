/*
 * Binds the redeems list layout, which has no variables. The only dynamic work is applying a bold
 * font to the title and driving the included network-error binding. invalidateAll sets the
 * full-rebind bit and invalidates the include; executeBindings applies the font when that bit is
 * set and then runs the include's pass.
 */
package com.quaridor.offerbox.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class RedeemsListActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(8);
        // The view in slot 2, kept as networkErrorContainer, holds the layout_network_error
        // include, whose binding goes into slot 3.
        sIncludes.setIncludes(
                2,
                new String[]{"layout_network_error"},
                new int[]{3},
                new int[]{R.layout.layout_network_error});

        // Views that have ids but no expressions take slots 4 to 7, after the root, the title, the
        // container and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutRedeems, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.redeems, 6);
        sViewsWithIds.put(R.id.layout_progress, 7);
    }

    public final FrameLayout back;
    public final LinearLayout layoutRedeems;
    public final NetworkErrorBinding layoutNetworkError;
    public final FrameLayout layoutProgress;
    public final RecyclerView redeems;
    private final FrameLayout rootLayout;
    private final TextView title;
    private final FrameLayout networkErrorContainer;

    /**
     * Bit 0x2 is the only bit this class sets, and it means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public RedeemsListActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings =
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.back = (FrameLayout) bindings[5];
        this.layoutNetworkError = (NetworkErrorBinding) bindings[3];
        setContainedBinding(this.layoutNetworkError);
        this.layoutProgress = (FrameLayout) bindings[7];
        this.layoutRedeems = (LinearLayout) bindings[4];
        this.redeems = (RecyclerView) bindings[6];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.networkErrorContainer = (FrameLayout) bindings[2];
        this.networkErrorContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 and invalidates the include, so both refresh on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        layoutNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNetworkError.hasPendingBindings()) return true;
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set while the pass runs are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The title font depends on no variable, so it is reapplied only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0)
            FontHelper.applyFont(this.title, "Roboto-Bold.ttf");

        // The include's pending work runs after this binding's own views are updated.
        executeBindingsOn(
                this.layoutNetworkError);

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
     * A view with any other tag, or with no tag, makes this throw.
     */
    public static RedeemsListActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_redeems_list_0".equals(view.getTag())) {
            return new RedeemsListActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
