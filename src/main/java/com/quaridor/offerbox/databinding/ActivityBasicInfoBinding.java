/*
 * Binds the basic-info form: a scroll view holding labels, a text input, three spinners, a
 * continue button, a login button and a progress bar. The constructor collects 14 views into
 * fields and calls invalidateAll, so the first rebind pass applies fonts. After that only another
 * invalidateAll triggers work, because the layout declares no variables and setVariable always
 * returns false. The spinners, the login button, layoutMobile and the progress bar are only
 * exposed for the screen to configure; this class never styles them.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.view.CustomButton;
import com.quaridor.offerbox.view.MySpinner;

public class ActivityBasicInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rootLayout, 7);
        sViewsWithIds.put(R.id.spinnerCity, 8);
        sViewsWithIds.put(R.id.spinnerZone, 9);
        sViewsWithIds.put(R.id.spinnerArea, 10);
        sViewsWithIds.put(R.id.layoutMobile, 11);
        sViewsWithIds.put(R.id.btn_login, 12);
        sViewsWithIds.put(R.id.progressbar, 13);
    }
    /**
     * Bit 1 is the only flag. The constructor's invalidateAll replaces the starting -1L with 1L
     * before any pass reads it.
     */
    private long mDirtyFlags = -1L;
    public final Button btnContinue;
    public final CustomButton btnLogin;
    public final EditText etInput;
    public final LinearLayout layoutMobile;
    public final LinearLayout rootLayout;
    public final MySpinner spinnerArea;
    public final Spinner spinnerCity;
    public final MySpinner spinnerZone;
    public final ProgressBar progressbar;
    private final ScrollView scrollView;
    /**
     * The labels are private because only executeBindings touches them, to style them, so callers
     * cannot restyle them through this binding.
     */
    private final TextView labelMobile;
    private final TextView labelCity;
    private final TextView labelZone;
    private final TextView labelArea;

    public ActivityBasicInfoBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Slots 0 to 6 hold views found by binding tag and slots 7 to 13 hold the views listed in
        // sViewsWithIds; the count of 14 must cover the highest index, 13.
        final Object[] views = mapBindings(component, view, 14, sIncludes, sViewsWithIds);
        this.btnContinue = (Button) views[6];
        // Tags are cleared only for the tag-located slots; views found by id keep their tag.
        this.btnContinue.setTag(null);
        this.btnLogin = (CustomButton) views[12];
        this.etInput = (EditText) views[5];
        this.etInput.setTag(null);
        this.layoutMobile = (LinearLayout) views[11];
        this.scrollView = (ScrollView) views[0];
        this.scrollView.setTag(null);
        this.labelMobile = (TextView) views[1];
        this.labelMobile.setTag(null);
        this.labelCity = (TextView) views[2];
        this.labelCity.setTag(null);
        this.labelZone = (TextView) views[3];
        this.labelZone.setTag(null);
        this.labelArea = (TextView) views[4];
        this.labelArea.setTag(null);
        this.progressbar = (ProgressBar) views[13];
        this.rootLayout = (LinearLayout) views[7];
        this.spinnerArea = (MySpinner) views[10];
        this.spinnerCity = (Spinner) views[8];
        this.spinnerZone = (MySpinner) views[9];
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // Runs on the first pass and after every invalidateAll, because nothing else ever sets bit
        // 1.
        if ((dirtyFlags & 1L) != 0) {

            com.quaridor.offerbox.utils.FontHelper.applyFont(this.btnContinue, "Roboto-Regular.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.etInput, "Roboto-Regular.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.labelMobile, "Roboto-Regular.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.labelCity, "Roboto-Regular.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.labelZone, "Roboto-Regular.ttf");
            // labelArea alone gets the bold face; the other five views get the regular one.
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.labelArea, "Roboto-Bold.ttf");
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

    public static ActivityBasicInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails the equals check and throws, with null quoted in the message.
        if (!"layout/activity_basic_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBasicInfoBinding(bindingComponent, view);
    }
}
