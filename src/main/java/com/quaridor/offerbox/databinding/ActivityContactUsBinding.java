/*
 * Holds references to the views of a contact-us layout and its included toolbar, with no variables
 * and no view updates of its own. The constructor maps 13 slots, wraps the toolbar binding, clears
 * the root's tag and invalidates. Dirty bits exist only so the binding can track whether a rebind
 * is pending; executeBindings clears them and forwards to the toolbar binding.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaridor.offerbox.R;

public class ActivityContactUsBinding extends android.databinding.ViewDataBinding {

    /**
     * 13 slots, matching the count given to mapBindings; slot 0, the root, hosts layout_toolbar,
     * stored at slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
            13);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
                new int[]{1}, new int[]{com.quaridor.offerbox.R.layout.layout_toolbar});
        // Slots 2 to 12 are views located by resource id; each one is cast to its widget type in
        // the constructor.
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.giveOffer, 3);
        sViewsWithIds.put(R.id.qRCodeScanningProblem, 4);
        sViewsWithIds.put(R.id.notificationProblem, 5);
        sViewsWithIds.put(R.id.giveFeedOrSuggesion, 6);
        sViewsWithIds.put(R.id.makeComplaint, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.imgContactNumber, 9);
        sViewsWithIds.put(R.id.tvContactNumber, 10);
        sViewsWithIds.put(R.id.imgContactEmail, 11);
        sViewsWithIds.put(R.id.tvContactEmail, 12);
    }
    // views
    public final android.widget.TextView giveFeedOrSuggesion;
    public final android.widget.TextView giveOffer;
    public final android.widget.ImageView imgContactEmail;
    public final android.widget.ImageView imgContactNumber;
    public final ToolbarBinding layoutToolbar;
    public final android.widget.TextView makeComplaint;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView notificationProblem;
    public final android.widget.TextView qRCodeScanningProblem;
    public final android.widget.TextView textView;
    public final android.widget.TextView textView2;
    public final android.widget.TextView tvContactEmail;
    public final android.widget.TextView tvContactNumber;
    /**
     * Starts fully set, then invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityContactUsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field is reserved in the base class; onFieldChange ignores it.
        super(bindingComponent, root, 1);
        // The array index of each entry is the slot number assigned in the static tables above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.giveFeedOrSuggesion = (android.widget.TextView) bindings[6];
        this.giveOffer = (android.widget.TextView) bindings[3];
        this.imgContactEmail = (android.widget.ImageView) bindings[11];
        this.imgContactNumber = (android.widget.ImageView) bindings[9];
        this.layoutToolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child so that it is invalidated, checked and executed
        // with this one.
        setContainedBinding(this.layoutToolbar);
        this.makeComplaint = (android.widget.TextView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is the only view located by tag here, so it is the only one whose tag is
        // cleared.
        this.rootLayout.setTag(null);
        this.notificationProblem = (android.widget.TextView) bindings[5];
        this.qRCodeScanningProblem = (android.widget.TextView) bindings[4];
        this.textView = (android.widget.TextView) bindings[8];
        this.textView2 = (android.widget.TextView) bindings[2];
        this.tvContactEmail = (android.widget.TextView) bindings[12];
        this.tvContactNumber = (android.widget.TextView) bindings[10];
        // Attaches this binding to the root so that a later lookup on the root finds it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which only reaches the toolbar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 only marks that a full refresh is pending; no view depends on it in this class.
            mDirtyFlags = 0x4L;
        }
        // Passes the refresh down to the included toolbar.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding's bits are set or the toolbar still has pending
        // bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock is what makes hasPendingBindings report
        // false for this binding after a pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar is the only place where any binding work happens for this layout.
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static ActivityContactUsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this layout's marker tag by throwing a RuntimeException with
        // the tag it found.
        if (!"layout/activity_contact_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactUsBinding(bindingComponent, view);
    }
}
