/*
 * Binds the edit-user screen's layout to a User, keeping the name field filled with the user's
 * full name and setting the name fonts. The constructor maps 11 views from the inflated tree using
 * tags and ids only, with no included layouts. dirtyFlags uses bit 0x1 for a new user and 0x2 for
 * a full refresh. setUser and invalidateAll set these bits and request a rebind, and
 * executeBindings clears them under the lock and applies only the updates they select.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.CustomButton;
import com.quaridor.offerbox.view.CustomEditText;
import com.quaridor.offerbox.view.MySpinner;

public class ActivityEditUserBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
    public final CustomButton btnUpdate;
    public final FrameLayout interceptor;
    public final LinearLayout layoutName;
    public final LinearLayout layoutZone;
    private final ScrollView rootLayout;
    private final TextView labelName;
    public final CustomEditText etName;
    public final ProgressBar progressBar;
    public final LinearLayout layoutDetails;
    public final MySpinner spinnerArea;
    public final MySpinner spinnerZone;
    private long dirtyFlags = -1L;
    private User user;

    static {
        // No included layouts, so the only child views are the tagged and id-mapped ones.
        sIncludes = null;
        // Id-mapped views occupy slots 3 to 10; slots 0 to 2 are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 3);
        sViewsWithIds.put(R.id.layoutName, 4);
        sViewsWithIds.put(R.id.layoutZone, 5);
        sViewsWithIds.put(R.id.spinnerZone, 6);
        sViewsWithIds.put(R.id.spinnerArea, 7);
        sViewsWithIds.put(R.id.btn_update, 8);
        sViewsWithIds.put(R.id.progressbar, 9);
        sViewsWithIds.put(R.id.interceptor, 10);
    }

    public ActivityEditUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds an 11-slot array; every cast below relies on the slot numbers set above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnUpdate = (CustomButton) bindings[8];
        this.interceptor = (FrameLayout) bindings[10];
        this.layoutName = (LinearLayout) bindings[4];
        this.layoutZone = (LinearLayout) bindings[5];
        this.rootLayout = (ScrollView) bindings[0];
        // Clears the tag that was used to locate this view while mapping.
        this.rootLayout.setTag(null);
        this.labelName = (TextView) bindings[2];
        this.labelName.setTag(null);
        this.etName = (CustomEditText) bindings[1];
        this.etName.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.layoutDetails = (LinearLayout) bindings[3];
        this.spinnerArea = (MySpinner) bindings[7];
        this.spinnerZone = (MySpinner) bindings[6];
        setRootTag(root);
        // Replaces the initial all-bits value with the full-refresh bit and schedules the first
        // pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x2 alone is enough, because both masks in executeBindings include it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // There are no child bindings, so the local flags alone decide the result.
        return false;
    }

    public void setUser(User User) {
        this.user = User;
        synchronized (this) {
            // Bit 0x1 marks only the user as changed, leaving the font step out of the next pass.
            dirtyFlags |= 0x1L;
        }
        // Raises id 27, the same id setVariable routes to setUser.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them in one locked step, so any change that
            // comes in later starts a fresh set of bits.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userFullName = null;
        User user = this.user;

        // 0x3 covers both the user bit and the full-refresh bit. For example, after the
        // constructor the flags are 0x2, and 0x2 & 0x3 is non-zero, so the name is read. A null
        // user leaves userFullName null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (user != null) {
                userFullName = user.getFullName();
            }
        }
        // Fonts are set only on a full refresh. A later setUser gives 0x1 & 0x2 = 0, so they are
        // not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            FontHelper.applyFont(this.labelName, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.etName, "Roboto-Regular.ttf");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, userFullName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 27 is the only one handled; any other id returns false.
        switch (variableId) {
            case 27:
                setUser((User) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }


    public static ActivityEditUserBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with a different or null tag causes a RuntimeException instead of a binding.
        if (!"layout/activity_edit_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditUserBinding(bindingComponent, view);
    }
}
