/*
 * Styles the mobile-verification screen, which has no data variables, so its only binding work is
 * a pass that tints the back icon and sets fonts. The constructor maps 19 views, clears the
 * binding tags of slots 0 to 10 and calls invalidateAll, which sets the single bit 0x1 and
 * schedules executeBindings. That pass takes and clears the bits under the lock and restyles the
 * views only when 0x1 was pending.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.CustomButton;

public class ActivityVerifyMobileBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located by id, each mapped to its slot in the 19-slot array; for example
        // R.id.btnNext goes to 17, which is read back as btnNext. No layout is included, so
        // sIncludes is null.
        sViewsWithIds.put(com.quaridor.offerbox.R.id.rootLayout, 11);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.lastStepsTopView, 12);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.step2, 13);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.progressOTP, 14);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.step3, 15);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.progressbarEditNumber, 16);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.btnNext, 17);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.progressbarLogin, 18);
    }
    // views
    public final CustomButton btnNext;
    public final ImageView iconBack;
    public final TextView labelStep1;
    public final TextView labelStep2;
    public final LinearLayout lastStepsTopView;
    private final ScrollView scrollContainer;
    private final TextView headerText;
    private final TextView messageText;
    private final TextView detailText;
    private final TextView prefixText;
    public final EditText editMobile;
    public final ProgressBar progressOtp;
    public final ProgressBar progressEditNumber;
    public final ProgressBar progressLogin;
    public final LinearLayout rootLayout;
    public final LinearLayout step2;
    public final LinearLayout step3;
    public final TextView labelResend;
    public final TextView labelTerms;

    public ActivityVerifyMobileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 is the slot count, and each cast below must match the view found in its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnNext = (CustomButton) bindings[17];
        this.iconBack = (ImageView) bindings[8];
        // Views taken from sViewsWithIds (slots 11 to 18) keep their tags, while views in slots 0
        // to 10 have their tag cleared once they are mapped.
        this.iconBack.setTag(null);
        this.labelStep1 = (TextView) bindings[2];
        this.labelStep1.setTag(null);
        this.labelStep2 = (TextView) bindings[3];
        this.labelStep2.setTag(null);
        this.lastStepsTopView = (LinearLayout) bindings[12];
        this.scrollContainer = (ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.headerText = (TextView) bindings[1];
        this.headerText.setTag(null);
        this.messageText = (TextView) bindings[5];
        this.messageText.setTag(null);
        this.detailText = (TextView) bindings[6];
        this.detailText.setTag(null);
        this.prefixText = (TextView) bindings[9];
        this.prefixText.setTag(null);
        this.editMobile = (EditText) bindings[10];
        this.editMobile.setTag(null);
        this.progressOtp = (ProgressBar) bindings[14];
        this.progressEditNumber = (ProgressBar) bindings[16];
        this.progressLogin = (ProgressBar) bindings[18];
        this.rootLayout = (LinearLayout) bindings[11];
        this.step2 = (LinearLayout) bindings[13];
        this.step3 = (LinearLayout) bindings[15];
        this.labelResend = (TextView) bindings[4];
        this.labelResend.setTag(null);
        this.labelTerms = (TextView) bindings[7];
        this.labelTerms.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x1, the only bit this class uses, instead of ORing it in, so each call restyles every
     * view on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Taking and clearing the bits under the lock means an invalidateAll that arrives during
        // this pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The colour filter on iconBack needs SDK level 8 or above, but the fonts are set on
            // every level. The header uses Roboto-Light.ttf, labelTerms uses Roboto-Bold.ttf and
            // the rest use Roboto-Regular.ttf.
            if (getBuildSdkInt() >= 8) {
                this.iconBack.setColorFilter(getColorFromResource(this.iconBack, R.color.text_grey));
            }
            FontHelper.applyFont(this.labelStep1, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelStep2, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.headerText, "Roboto-Light.ttf");
            FontHelper.applyFont(this.messageText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.detailText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.prefixText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.editMobile, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelResend, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelTerms, "Roboto-Bold.ttf");
        }
    }
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * There are no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false for every field change, so none of them schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityVerifyMobileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that names the tag found unless the root is tagged
        // "layout/activity_verify_mobile_0".
        if (!"layout/activity_verify_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerifyMobileBinding(bindingComponent, view);
    }
}
