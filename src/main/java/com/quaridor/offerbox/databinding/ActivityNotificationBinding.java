/*
 * Binds the notification screen's layout, which has no data variables. The constructor maps eight
 * view slots, including a nested toolbar binding, and executeBindings only sets the empty-state
 * text font on a full refresh (bit 0x2) before running the toolbar binding. Invalidation and
 * pending checks cover both this binding and the toolbar.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class ActivityNotificationBinding extends ViewDataBinding {

    /**
     * Slot 1 hosts the toolbar include, whose binding lands in slot 3 of the 8-slot array.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
    }

    static {
        // Slots 4 to 7 are id-only views found by id, and none of them is written by
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.viewEmpty, 6);
        sViewsWithIds.put(R.id.icon, 7);
    }

    public final ImageView iconImage;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyViewLayout;
    public final TextView emptyText;
    public final FrameLayout emptyView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ToolbarBinding toolbarLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

                FontHelper.applyFont(this.emptyText, "Roboto-Regular.ttf");
        }

        executeBindingsOn(toolbarLayout);
    }
    /**
     * Slots 0 to 2 have their layout tags cleared, and slot 3 is registered as a contained
     * binding. invalidateAll then schedules the first pass.
     */
    public ActivityNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[7];
        this.toolbarLayout = (ToolbarBinding) bindings[3];
        setContainedBinding(this.toolbarLayout);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.emptyViewLayout = (LinearLayout) bindings[1];
        this.emptyViewLayout.setTag(null);
        this.emptyView = (FrameLayout) bindings[6];
        this.recyclerView = (RecyclerView) bindings[5];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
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
     * Throws a RuntimeException unless the root view's tag equals the expected layout tag string;
     * a null tag also fails.
     */
    public static ActivityNotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotificationBinding(bindingComponent, view);
    }
    private final CoordinatorLayout rootLayout;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1;
}
