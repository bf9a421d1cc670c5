/*
 * Binds a complaint-form layout that includes a toolbar. The constructor maps 8 slots, wraps the
 * included toolbar binding, clears the tags on the root and the title label, and invalidates
 * everything. The only work done in executeBindings is applying a font to labelTitle on a full
 * refresh (bit 0x4) and then running the toolbar binding. setUser stores a User in a field that
 * executeBindings does not read.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.User;

public class ActivityComplaintBinding extends android.databinding.ViewDataBinding {

    /**
     * 8 slots: slot 0, the root, hosts the included layout_toolbar, whose binding goes to slot 2.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
            8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
                new int[]{2}, new int[]{com.quaridor.offerbox.R.layout.layout_toolbar});
        // Views reached by id take slots 3 to 7; the constructor's casts must use the same
        // indexes.
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.title_description, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.images, 6);
        sViewsWithIds.put(R.id.btnSubmit, 7);
    }
    // views
    public final com.quaridor.offerbox.view.CustomButton btnSubmit;
    public final android.widget.EditText description;
    public final android.support.v7.widget.RecyclerView images;
    // variables
    private User user;
    public final ToolbarBinding layoutToolbar;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView labelTitle;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView titleDescription;
    private long mDirtyFlags = -1L;

    public ActivityComplaintBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observable local field in the base class; onFieldChange never responds to
        // it.
        super(bindingComponent, root, 1);
        // Returns the 8-entry slot array that the casts below read from.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSubmit = (com.quaridor.offerbox.view.CustomButton) bindings[7];
        this.description = (android.widget.EditText) bindings[5];
        this.images = (android.support.v7.widget.RecyclerView) bindings[6];
        this.layoutToolbar = (ToolbarBinding) bindings[2];
        // Makes the toolbar binding a child, so invalidateAll, hasPendingBindings and
        // executeBindings reach it.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only views found by tag have their tags cleared; views found by id keep theirs.
        this.rootLayout.setTag(null);
        this.labelTitle = (android.widget.TextView) bindings[1];
        this.labelTitle.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[3];
        this.titleDescription = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Sets bit 0x4 and queues the first bind, which applies the title font.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        // Propagates the refresh to the included toolbar.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work from this binding's bits or from the toolbar's.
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

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The font is applied only after invalidateAll, so it happens once per full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.labelTitle, "Roboto-Regular.ttf");
        }
        // The toolbar's bindings run after this binding's own.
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


    public static ActivityComplaintBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker; otherwise it throws and puts the
        // tag it found in the message.
        if (!"layout/activity_complaint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityComplaintBinding(bindingComponent, view);
    }
}
