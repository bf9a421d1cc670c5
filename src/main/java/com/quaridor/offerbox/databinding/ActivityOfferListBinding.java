/*
 * Binds the offer list screen's layout to typed view fields, exposing the list, the zone spinner,
 * the swipe-refresh container, the title and three included layouts (toolbar, progress view and
 * network error). The constructor maps the inflated view tree into an 11-slot array using the
 * static tables, registers each included binding, then calls invalidateAll(). Rebinding is driven
 * by the dirty-flag word. executeBindings() reads and clears that word under the object's lock,
 * applies the title font when bit 0x8 is set, then runs each included binding. setVariable and
 * onFieldChange accept nothing, so in this class the flag word is written only by invalidateAll()
 * and executeBindings().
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
import com.quaridor.offerbox.view.RecyclerViewEmptySupport;

public
        class ActivityOfferListBinding
        extends ViewDataBinding {

    /**
     * For the views at slots 1, 2 and 4, records which included layout each holds and the slot its
     * binding takes in the mapped array: the progress view at 6, the network error at 5 and the
     * toolbar at 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps plain view ids to slots 8, 9 and 10, so mapBindings stores the swipe-refresh layout,
     * the offers list and the zone spinner there.
     */
    private static final SparseIntArray sViewsWithIds;

    public final NetworkErrorBinding networkErrorLayout;

    public final ToolbarBinding toolbarLayout;

    private final LinearLayout rootLayout;

    private final FrameLayout contentFrame;

    private final FrameLayout emptyFrame;

    public final RecyclerViewEmptySupport offersList;

    public final ProgressViewBinding progressLayout;

    public final Spinner zoneSpinner;

    public final LinearLayout headerLayout;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView titleText;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() narrows it to bit 0x8 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized 11 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"layout_progress_view"},  new int[]{6},  new int[]{R.layout.layout_progress_view});
        sIncludes.setIncludes(2, new String[]{"layout_network_error"},  new int[]{5},  new int[]{R.layout.layout_network_error});
        sIncludes.setIncludes(4, new String[]{"layout_toolbar"},  new int[]{7},  new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.offers, 9);
        sViewsWithIds.put(R.id.spinnerZone, 10);
    }

    public ActivityOfferListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Slots 0 to 4 are tagged views, 5 to 7 are included bindings and 8 to 10 are views found
        // by id, and each cast below must agree with that layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11,
                ActivityOfferListBinding.sIncludes, ActivityOfferListBinding.sViewsWithIds);
        this.networkErrorLayout = ((NetworkErrorBinding) bindings[5]);
        this.setContainedBinding(this.networkErrorLayout);
        this.toolbarLayout = ((ToolbarBinding) bindings[7]);
        this.setContainedBinding(this.toolbarLayout);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the lookup tag once the view has its slot; views found by id keep their tags.
        this.rootLayout.setTag(null);
        this.contentFrame = ((FrameLayout) bindings[1]);
        this.contentFrame.setTag(null);
        this.emptyFrame = ((FrameLayout) bindings[2]);
        this.emptyFrame.setTag(null);
        this.offersList = ((RecyclerViewEmptySupport) bindings[9]);
        this.progressLayout = ((ProgressViewBinding) bindings[6]);
        this.setContainedBinding(this.progressLayout);
        this.zoneSpinner = ((Spinner) bindings[10]);
        this.headerLayout = ((LinearLayout) bindings[4]);
        this.headerLayout.setTag(null);
        this.swipeRefreshLayout = ((SwipeRefreshLayout) bindings[8]);
        this.titleText = ((TextView) bindings[3]);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Requests a full rebind through bit 0x8 and passes the same request to each included binding
     * before calling requestRebind().
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.networkErrorLayout.invalidateAll();
        this.progressLayout.invalidateAll();
        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means an invalidateAll() that arrives
        // during this pass sets fresh flags for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // the font is only applied on the initial full binding
        if ((dirtyFlags & 0x8L) != 0) {
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.titleText, "Roboto-Regular.ttf");
        }
        // The included layouts run after the title, on every pass of this binding, whatever the
        // flags held.
        executeBindingsOn(this.networkErrorLayout);
        executeBindingsOn(this.progressLayout);
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks this binding dirty.
        return false;
    }

    public static ActivityOfferListBinding bind(View view, DataBindingComponent component) {
        // The root must carry this layout's tag, so a view from another layout fails here rather
        // than at a cast inside the constructor.
        if (!"layout/activity_offer_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOfferListBinding(component, view);
    }

}
