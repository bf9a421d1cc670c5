/*
 * Binds the help screen's layout: it locates an FAQ list, a swipe-refresh container and a title,
 * and holds two included bindings, a toolbar and a network-error view. The layout has no
 * variables, so the only work a pass does itself is setting the title's font after a full refresh.
 * invalidateAll and hasPendingBindings both reach into the two child bindings, and each
 * executeBindings runs their pending work in a fixed order, toolbar first.
 */
package com.quaridor.offerbox.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class ActivityHelpBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
    public final RecyclerView faqs;
    public final NetworkErrorBinding layoutNetworkError;
    public final ToolbarBinding layoutToolbar;
    private final LinearLayout rootLayout;
    private final FrameLayout layoutProgress;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView titleText;
    private long dirtyFlags = -1L;

    static {
        // Two includes: the network-error layout sits inside the view in slot 1 and is bound into
        // slot 4, and the toolbar sits in the root (slot 0) and is bound into slot 3.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"layout_network_error"}, new int[] {4}, new int[] {R.layout.layout_network_error});
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {3}, new int[] {R.layout.layout_toolbar});
        // Views found only by id take the last two of the 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.faqs, 6);
    }

    public ActivityHelpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Every cast below depends on the slot layout declared in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.faqs = (RecyclerView) bindings[6];
        this.layoutNetworkError = (NetworkErrorBinding) bindings[4];
        setContainedBinding(this.layoutNetworkError);
        this.layoutToolbar = (ToolbarBinding) bindings[3];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutProgress = (FrameLayout) bindings[1];
        // Clears the tag that mapBindings used to find this frame.
        this.layoutProgress.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[5];
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the only bit executeBindings tests here, so setting it is enough to
                // refresh the title font.
                dirtyFlags = 0x4L;
        }
        // Both child bindings are invalidated too, so a full refresh covers their views as well.
        layoutToolbar.invalidateAll();
        layoutNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Either child having work counts as pending, because executeBindings runs both of them.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock so that new invalidations are not lost
            // during the pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FontHelper.applyFont(this.titleText, "Roboto-Regular.ttf");
        }
        // Runs after this layout's own update: toolbar first, then the network-error view.
        executeBindingsOn(this.layoutToolbar);
        executeBindingsOn(this.layoutNetworkError);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static ActivityHelpBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, raises a
        // RuntimeException.
        if (!"layout/activity_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHelpBinding(bindingComponent, view);
    }
}
