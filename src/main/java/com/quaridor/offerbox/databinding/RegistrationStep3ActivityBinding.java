/*
 * Binds the third registration step's layout, which has no variables. It exposes four spinners, an
 * input field, a next button and an interceptor frame, and on a full rebind it applies the regular
 * font to the input and four labels. With no include, pending work is only this class's flags. The
 * constructor maps 13 slots, clears the tags on tagged views and calls invalidateAll, so the fonts
 * are set on the first pass.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.CustomButton;
import com.quaridor.offerbox.view.CustomEditText;
import com.quaridor.offerbox.view.MySpinner;

public class RegistrationStep3ActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layout is included, so mapBindings receives null for includes.
        sIncludes = null;
        // Views that have ids but no expressions take slots 6 to 12. Slots 0 to 5 are the
        // ScrollView root, the input field and four labels.
        sViewsWithIds = new SparseIntArray();
        // The view with id rootLayout fills slot 6, which the constructor stores as
        // spinnerContainer, not as the rootLayout field.
        sViewsWithIds.put(R.id.rootLayout, 6);
        sViewsWithIds.put(R.id.spinnerZone, 7);
        sViewsWithIds.put(R.id.spinnerArea, 8);
        sViewsWithIds.put(R.id.spinnerBusinessType, 9);
        sViewsWithIds.put(R.id.spinnerPost, 10);
        sViewsWithIds.put(R.id.btnNext, 11);
        sViewsWithIds.put(R.id.interceptor, 12);
    }

    public final CustomButton btnNext;
    public final CustomEditText inputField;
    public final FrameLayout interceptor;
    public final MySpinner spinnerArea;
    public final MySpinner spinnerBusinessType;
    public final FrameLayout spinnerContainer;
    public final MySpinner spinnerPost;
    public final MySpinner spinnerZone;
    private final ScrollView rootLayout;
    private final TextView labelZone;
    private final TextView labelArea;
    private final TextView labelBusinessType;
    private final TextView labelPost;

    /**
     * Bit 0x1 is the only bit this class sets, and it means a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * The tags are cleared only on the tagged views in slots 0 to 5; the spinners, button,
     * interceptor and container are stored as found.
     */
    public RegistrationStep3ActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings =
                mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnNext = (CustomButton) bindings[11];
        this.inputField = (CustomEditText) bindings[2];
        this.inputField.setTag(null);
        this.interceptor = (FrameLayout) bindings[12];
        // The rootLayout field is the slot 0 ScrollView.
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.labelZone = (TextView) bindings[1];
        this.labelZone.setTag(null);
        this.labelArea = (TextView) bindings[3];
        this.labelArea.setTag(null);
        this.labelBusinessType = (TextView) bindings[4];
        this.labelBusinessType.setTag(null);
        this.labelPost = (TextView) bindings[5];
        this.labelPost.setTag(null);
        // Slot 6 is the view with id rootLayout.
        this.spinnerContainer = (FrameLayout) bindings[6];
        this.spinnerArea = (MySpinner) bindings[8];
        this.spinnerBusinessType = (MySpinner) bindings[9];
        this.spinnerPost = (MySpinner) bindings[10];
        this.spinnerZone = (MySpinner) bindings[7];

        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set before requestRebind so the scheduled pass applies the fonts.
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
            FontHelper.applyFont(this.inputField, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelZone, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelArea, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelBusinessType, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelPost, "Roboto-Regular.ttf");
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
     * Only a view tagged for this layout is accepted; any other tag, or none, throws and reports
     * the tag found.
     */
    public static RegistrationStep3ActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_registration_step3_0".equals(view.getTag())) {
            return new RegistrationStep3ActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
