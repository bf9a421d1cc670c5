/*
 * Binds the loved-offers list layout: it finds a list that has an empty-state view, a
 * swipe-refresh container and a title, and holds three included bindings, a toolbar, a
 * network-error view and a centred progress view. The layout has no variables. A full refresh (bit
 * 0x8) sets the title's font, and each pass then runs the three child bindings in a fixed order.
 * invalidateAll refreshes all three children along with the title font, and hasPendingBindings
 * reports work as soon as this binding or any one child has some.
 */
package com.quaridor.offerbox.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.RecyclerViewEmptySupport;

public class ActivityLovedOffersListBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
    public final ImageView icon;
    public final NetworkErrorBinding layoutNetworkError;
    public final ToolbarBinding layoutToolbar;
    private final LinearLayout layoutOuter;
    private final FrameLayout frameContent;
    private final FrameLayout frameFooter;
    public final RecyclerViewEmptySupport offersList;
    public final LayoutCentredProgessViewBinding layoutCentredProgress;
    public final LinearLayout layoutRoot;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView labelTitle;
    public final FrameLayout viewEmpty;
    private long dirtyFlags = -1L;

    static {
        // Three includes in a 12-slot array: the progress view inside slot 2 is bound into slot 7,
        // the network error inside slot 3 into slot 6, and the toolbar inside slot 1 into slot 5.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(2, new String[] {"layout_centred_progess_view"}, new int[] {7}, new int[] {R.layout.layout_centred_progess_view});
        sIncludes.setIncludes(3, new String[] {"layout_network_error"}, new int[] {6}, new int[] {R.layout.layout_network_error});
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {5}, new int[] {R.layout.layout_toolbar});
        // Id-mapped views take the last four slots, 8 to 11, including the list and its
        // empty-state frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.offers, 9);
        sViewsWithIds.put(R.id.viewEmpty, 10);
        sViewsWithIds.put(R.id.icon, 11);
    }

    public ActivityLovedOffersListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Every cast below depends on the slot numbers declared in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[11];
        this.layoutNetworkError = (NetworkErrorBinding) bindings[6];
        // Each included binding is linked to this one as its container right after the cast.
        setContainedBinding(this.layoutNetworkError);
        this.layoutToolbar = (ToolbarBinding) bindings[5];
        setContainedBinding(this.layoutToolbar);
        this.layoutOuter = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the outer layout.
        this.layoutOuter.setTag(null);
        this.frameContent = (FrameLayout) bindings[2];
        this.frameContent.setTag(null);
        this.frameFooter = (FrameLayout) bindings[3];
        this.frameFooter.setTag(null);
        this.offersList = (RecyclerViewEmptySupport) bindings[9];
        this.layoutCentredProgress = (LayoutCentredProgessViewBinding) bindings[7];
        setContainedBinding(this.layoutCentredProgress);
        this.layoutRoot = (LinearLayout) bindings[1];
        this.layoutRoot.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[8];
        this.labelTitle = (TextView) bindings[4];
        this.labelTitle.setTag(null);
        this.viewEmpty = (FrameLayout) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is the only bit tested in executeBindings, so setting it alone refreshes the
                // title font.
                dirtyFlags = 0x8L;
        }
        // Invalidates all three children so that one full refresh covers every included view.
        layoutToolbar.invalidateAll();
        layoutNetworkError.invalidateAll();
        layoutCentredProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children one by one and stops at the first with pending work, since this
        // binding's pass runs all of them.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutNetworkError.hasPendingBindings()) {
            return true;
        }
        if (layoutCentredProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copies and clears the flags under the lock so that invalidations during the pass are
            // kept for the next one.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            FontHelper.applyFont(this.labelTitle, "Roboto-Regular.ttf");
        }
        // The children run after the title update, in the order toolbar, network error, progress.
        executeBindingsOn(this.layoutToolbar);
        executeBindingsOn(this.layoutNetworkError);
        executeBindingsOn(this.layoutCentredProgress);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }


    public static ActivityLovedOffersListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, or none, raises a
        // RuntimeException.
        if (!"layout/activity_loved_offers_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLovedOffersListBinding(bindingComponent, view);
    }
}
