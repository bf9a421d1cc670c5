/*
 * Binds the notification problem layout: a description text, two edit fields, a submit button and
 * an included toolbar that has its own binding. No value is written into these views.
 * executeBindings only clears the local flags and then runs the toolbar binding. invalidateAll and
 * hasPendingBindings also cover the toolbar's state, so the toolbar is invalidated, checked and
 * refreshed together with this layout.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.view.CustomButton;

public class ActivityNotificationProblemBinding extends ViewDataBinding {

    /**
     * Six slots. The setIncludes call places the layout_toolbar binding in slot 1, included inside
     * the view at slot 0 (the root).
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    public final CustomButton submitButton;
    public final EditText companyName;
    public final EditText handsetModel;
    public final ToolbarBinding toolbar;
    public final TextView titleDescription;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    private User user;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        // Slots 2 to 5 are found by view id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_description, 2);
        sViewsWithIds.put(R.id.companyName, 3);
        sViewsWithIds.put(R.id.handsetModel, 4);
        sViewsWithIds.put(R.id.btnSubmit, 5);
    }

    public ActivityNotificationProblemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.submitButton = (CustomButton) bindings[5];
        this.companyName = (EditText) bindings[3];
        this.handsetModel = (EditText) bindings[4];
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child of this one, so that the cascades below reach
        // it.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleDescription = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 exists locally. The toolbar is invalidated too, so one full rebind
            // refreshes both bindings.
            this.mDirtyFlags = 4;
        }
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
        // Pending work in the toolbar makes the whole layout count as pending, even when the local
        // flags are clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only stores the user. No dirty bit is set and no rebind is requested, and executeBindings
     * reads nothing from it.
     */
    public void setUser(User user2) {
        this.user = user2;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the toolbar's own pending bindings as part of this pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Handles no variable id, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static ActivityNotificationProblemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's string; any other tag throws.
        if ("layout/activity_notification_problem_0".equals(view.getTag())) {
            return new ActivityNotificationProblemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
