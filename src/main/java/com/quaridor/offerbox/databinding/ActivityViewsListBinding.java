/*
 * Binds the views-list screen, which has no data variables: it maps eight views, holds the
 * included network-error layout as a child binding and sets one font. invalidateAll sets bit 0x2
 * and also invalidates the child. Each executeBindings pass applies Roboto-Bold.ttf to
 * labelProgress only when 0x2 was pending, and then it always runs the child's bindings.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class ActivityViewsListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // View 2 (layoutProgress) holds an include of layout_network_error whose binding goes into
        // slot 3, which is cast below to NetworkErrorBinding.
        sIncludes.setIncludes(2, new String[] {"layout_network_error"}, new int[] {3}, new int[] {R.layout.layout_network_error});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are found by id; for example R.id.views goes to slot 6, which is read back
        // as viewsList.
        sViewsWithIds.put(R.id.layoutViews, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.views, 6);
        sViewsWithIds.put(R.id.layout_progress, 7);
    }
    // views
    public final FrameLayout backButtonLayout;
    public final NetworkErrorBinding includeNetworkError;
    public final FrameLayout progressLayout;
    public final LinearLayout layoutViews;
    private final FrameLayout rootLayout;
    private final TextView labelProgress;
    private final FrameLayout layoutProgress;
    public final RecyclerView viewsList;

    public ActivityViewsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backButtonLayout = (FrameLayout) bindings[5];
        this.includeNetworkError = (NetworkErrorBinding) bindings[3];
        // Registers the network-error binding as a child of this binding.
        setContainedBinding(this.includeNetworkError);
        this.progressLayout = (FrameLayout) bindings[7];
        this.layoutViews = (LinearLayout) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelProgress = (TextView) bindings[1];
        this.labelProgress.setTag(null);
        this.layoutProgress = (FrameLayout) bindings[2];
        this.layoutProgress.setTag(null);
        this.viewsList = (RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only local bit, and the child is invalidated as well so its own views are
            // redone on the same pass.
            mDirtyFlags = 2L;
        }
        includeNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this one.
        if (includeNetworkError.hasPendingBindings()) {
            return true;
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
        if ((dirtyFlags & 0x2L) != 0) {

            FontHelper.applyFont(this.labelProgress, "Roboto-Bold.ttf");
        }
        // Runs the included binding's pending work on every pass, after this binding's own step.
        executeBindingsOn(this.includeNetworkError);
    }
    // dirty flag
    private long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityViewsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that names the tag found unless the root is tagged
        // "layout/activity_views_list_0".
        if (!"layout/activity_views_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityViewsListBinding(bindingComponent, view);
    }
}
