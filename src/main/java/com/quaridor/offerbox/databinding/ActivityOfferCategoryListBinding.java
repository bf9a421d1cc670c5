/*
 * Binds the offer category list layout: a swipe-refresh list, a category spinner, a title and
 * three included layouts (network error, progress view, toolbar), each with its own binding. The
 * only thing it sets itself is the title font, applied on a full rebind. invalidateAll,
 * hasPendingBindings and executeBindings each pass the call on to the three child bindings, so
 * invalidating or rebinding this layout also reaches them.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.RecyclerViewEmptySupport;

public class ActivityOfferCategoryListBinding extends ViewDataBinding {

    /**
     * Eleven slots. Each setIncludes call names the parent slot and the child slot: network error
     * goes to slot 5 inside emptyContainer (slot 2), toolbar to slot 7 inside categoriesLayout
     * (slot 4), and progress view to slot 6 inside loadingContainer (slot 1).
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;
    public final NetworkErrorBinding networkError;
    public final ToolbarBinding toolbar;
    public final RecyclerViewEmptySupport offerList;
    public final ProgressViewBinding progressView;
    public final Spinner categorySpinner;
    public final LinearLayout categoriesLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView titleText;
    private final LinearLayout rootLayout;
    private final FrameLayout loadingContainer;
    private final FrameLayout emptyContainer;
    private long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(2, new String[]{"layout_network_error"}, new int[]{5}, new int[]{R.layout.layout_network_error});
        sIncludes.setIncludes(4, new String[]{"layout_toolbar"}, new int[]{7}, new int[]{R.layout.layout_toolbar});
        sIncludes.setIncludes(1, new String[]{"layout_progress_view"}, new int[]{6}, new int[]{R.layout.layout_progress_view});
        // Slots 8 to 10 (swipe layout, list, spinner) are found by view id. The slots the includes
        // do not use, 0 to 4, are the views whose tag is cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.offerTypes, 9);
        sViewsWithIds.put(R.id.spinnerBox, 10);
    }

    public ActivityOfferCategoryListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Every index cast below must be below 11, the size passed here.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.networkError = (NetworkErrorBinding) bindings[5];
        // Each included binding is registered as a child right after its cast, so the later
        // cascades reach all three.
        setContainedBinding(this.networkError);
        this.toolbar = (ToolbarBinding) bindings[7];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[1];
        this.loadingContainer.setTag(null);
        this.emptyContainer = (FrameLayout) bindings[2];
        this.emptyContainer.setTag(null);
        this.offerList = (RecyclerViewEmptySupport) bindings[9];
        this.progressView = (ProgressViewBinding) bindings[6];
        setContainedBinding(this.progressView);
        this.categorySpinner = (Spinner) bindings[10];
        this.categoriesLayout = (LinearLayout) bindings[4];
        this.categoriesLayout.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[8];
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the only local flag and marks a full rebind. The three children are
            // invalidated in the same order that executeBindings later runs them.
            this.mDirtyFlags = 8;
        }
        this.networkError.invalidateAll();
        this.progressView.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in order, and the first one with pending work returns true.
        // Only when all of them are idle and the local flags are 0 does the method report false.
        if (this.networkError.hasPendingBindings()) {
            return true;
        }
        if (this.progressView.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The font is applied only on a full rebind. Because the flags start at -1 and then become
        // 8, this happens in the first pass.
        if ((8 & dirtyFlags) != 0) {
            FontHelper.applyFont(this.titleText, "Roboto-Regular.ttf");
        }
        // The children run on every pass, whatever the local flags hold, so each one's own pending
        // state decides what it refreshes.
        executeBindingsOn(this.networkError);
        executeBindingsOn(this.progressView);
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static ActivityOfferCategoryListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's string; any other tag throws a
        // RuntimeException.
        if ("layout/activity_offer_category_list_0".equals(view.getTag())) {
            return new ActivityOfferCategoryListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
