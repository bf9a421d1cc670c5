/*
 * Binds the second registration step's layout, which has no variables. It exposes the name input,
 * the profile picture views, the two gender items, the birthdate views, the submit button and an
 * interceptor frame. On a full rebind it applies the regular font to five labels and to the name
 * input. With no include, pending work is only this class's flags. The constructor maps 19 slots,
 * clears the tags on tagged views and calls invalidateAll, so the fonts are set on the first pass.
 */
package com.quaridor.offerbox.databinding;

import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.CustomButton;
import com.quaridor.offerbox.view.CustomEditText;
import com.quaridor.offerbox.view.SelectableItemView;

public class RegistrationStep2ActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layout is included, so mapBindings receives null for includes.
        sIncludes = null;
        // Views that have ids but no expressions take slots 7 to 18. Slots 0 to 6 are the
        // ScrollView root, the name input and five labels.
        sViewsWithIds = new SparseIntArray();
        // The view with id rootLayout fills slot 7, which the constructor stores as contentLayout
        // and not as the rootLayout field.
        sViewsWithIds.put(R.id.rootLayout, 7);
        sViewsWithIds.put(R.id.layoutNameProfilePic, 8);
        sViewsWithIds.put(R.id.profileImage, 9);
        sViewsWithIds.put(R.id.profilePicProgress, 10);
        sViewsWithIds.put(R.id.extraSpace, 11);
        sViewsWithIds.put(R.id.male, 12);
        sViewsWithIds.put(R.id.female, 13);
        sViewsWithIds.put(R.id.llBirthdate, 14);
        sViewsWithIds.put(R.id.ivBirthdate, 15);
        sViewsWithIds.put(R.id.birthDateHint, 16);
        sViewsWithIds.put(R.id.btnSubmit, 17);
        sViewsWithIds.put(R.id.interceptor, 18);
    }

    public final LinearLayout birthDateHint;
    public final CustomButton btnSubmit;
    public final Space extraSpace;
    public final SelectableItemView female;
    public final FrameLayout interceptor;
    public final ImageView ivBirthdate;
    public final CustomEditText inputName;
    public final LinearLayout layoutNameProfilePic;
    public final LinearLayout llBirthdate;
    public final ImageView profileImage;
    public final FrameLayout profilePicProgress;
    public final SelectableItemView male;
    private final ScrollView rootLayout;
    private final TextView labelFirst;
    private final TextView labelLast;
    private final TextView labelEmail;
    private final TextView labelPhone;
    public final FrameLayout contentLayout;
    public final TextView labelBirthdate;

    /**
     * Bit 0x1 is the only bit this class sets, and it means a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Only views that carry a binding tag have it cleared; the id-only views in slots 7 to 18 are
     * stored as found.
     */
    public RegistrationStep2ActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings =
                mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.birthDateHint = (LinearLayout) bindings[16];
        this.btnSubmit = (CustomButton) bindings[17];
        this.extraSpace = (Space) bindings[11];
        this.female = (SelectableItemView) bindings[13];
        this.interceptor = (FrameLayout) bindings[18];
        this.ivBirthdate = (ImageView) bindings[15];
        this.layoutNameProfilePic = (LinearLayout) bindings[8];
        this.llBirthdate = (LinearLayout) bindings[14];
        this.male = (SelectableItemView) bindings[12];
        // The rootLayout field is the slot 0 ScrollView, which differs from the view whose id is
        // rootLayout.
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.labelFirst = (TextView) bindings[2];
        this.labelFirst.setTag(null);
        this.labelLast = (TextView) bindings[3];
        this.labelLast.setTag(null);
        this.labelEmail = (TextView) bindings[4];
        this.labelEmail.setTag(null);
        this.labelPhone = (TextView) bindings[6];
        this.labelPhone.setTag(null);
        this.inputName = (CustomEditText) bindings[1];
        this.inputName.setTag(null);
        this.profileImage = (ImageView) bindings[9];
        this.profilePicProgress = (FrameLayout) bindings[10];
        // Slot 7 is the view with id rootLayout.
        this.contentLayout = (FrameLayout) bindings[7];
        this.labelBirthdate = (TextView) bindings[5];
        this.labelBirthdate.setTag(null);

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
        // The flags are copied and cleared under the lock, so an invalidation that arrives during
        // the pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The fonts depend on no variable, so only a full rebind applies them. The name input gets
        // the same regular font as the labels.
        if ((dirtyFlags & 0x1L) != 0) {
            FontHelper.applyFont(this.labelFirst, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelLast, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelEmail, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelPhone, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.inputName, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelBirthdate, "Roboto-Regular.ttf");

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
     * Only a view tagged for this layout is accepted; any other tag, or none, throws with the tag
     * in the message.
     */
    public static RegistrationStep2ActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_registration_step2_0".equals(view.getTag())) {
            return new RegistrationStep2ActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
