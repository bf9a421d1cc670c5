/*
 * Binds the first registration step's layout, which has no variables. It keeps references to six
 * selectable items and a continue button, and on a full rebind it applies three fonts to the
 * heading, subtitle and caption. With no include, pending work is only this class's own flags. The
 * constructor maps 11 slots, clears the tags on the tagged views and calls invalidateAll, so the
 * fonts are set on the first pass.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.CustomButton;
import com.quaridor.offerbox.view.SelectableItemView;

public class RegistrationStep1ActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layout is included, so mapBindings receives null for includes.
        sIncludes = null;
        // Views that have ids but no expressions take slots 4 to 10; slots 0 to 3 are the root and
        // the three text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selfEmp, 4);
        sViewsWithIds.put(R.id.employee, 5);
        sViewsWithIds.put(R.id.houseWife, 6);
        sViewsWithIds.put(R.id.student, 7);
        sViewsWithIds.put(R.id.socialWorker, 8);
        sViewsWithIds.put(R.id.retire, 9);
        sViewsWithIds.put(R.id.btnContinue, 10);
    }

    public final CustomButton btnContinue;
    public final SelectableItemView employee;
    public final SelectableItemView houseWife;
    public final SelectableItemView retire;
    public final SelectableItemView selfEmp;
    public final SelectableItemView socialWorker;
    public final SelectableItemView student;
    private final LinearLayout rootLayout;
    private final TextView headingText;
    private final TextView subtitleText;
    private final TextView captionText;

    /**
     * Bit 0x1 is the only bit this class sets, and it means a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Clearing each tagged view's tag removes the marker that mapBindings used to find it.
     */
    public RegistrationStep1ActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings =
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnContinue = (CustomButton) bindings[10];
        this.employee = (SelectableItemView) bindings[5];
        this.houseWife = (SelectableItemView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headingText = (TextView) bindings[1];
        this.headingText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.captionText = (TextView) bindings[3];
        this.captionText.setTag(null);
        this.retire = (SelectableItemView) bindings[9];
        this.selfEmp = (SelectableItemView) bindings[4];
        this.socialWorker = (SelectableItemView) bindings[8];
        this.student = (SelectableItemView) bindings[7];

        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set before requestRebind so the scheduled pass sees it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an invalidation during the pass
        // stays pending for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The fonts are constant, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            FontHelper.applyFont(this.headingText, "Roboto-Light.ttf");
            FontHelper.applyFont(this.subtitleText, "Roboto-Medium.ttf");
            FontHelper.applyFont(this.captionText, "Roboto-Regular.ttf");
        }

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
     * Only a root view tagged for this layout is accepted; anything else throws and reports the
     * tag it found.
     */
    public static RegistrationStep1ActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_registration_step1_0".equals(view.getTag())) {
            return new RegistrationStep1ActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
