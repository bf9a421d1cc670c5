/*
 * Wraps the fragment_redeem_success layout: a frame root with title, subtitle, label, value and
 * footer text views and an OK button. The binding fills no text itself. Its only pass, scheduled
 * by the constructor or by invalidateAll, gives each text view its typeface through FontHelper.
 * Callers get it from inflate through DataBindingUtil or from bind on a view tagged for this
 * layout.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.Offer;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.CustomButton;

public class RedeemSuccessFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The button alone is found by id, at slot 6; the five text views occupy slots 1 to 5
        // through their tags.
        sViewsWithIds.put(R.id.btnOk, 6);
    }

    public final CustomButton okButton;
    public final TextView labelView;
    public final TextView footerView;
    private final FrameLayout rootLayout;
    private final TextView valueView;
    private final TextView subtitleView;
    private final TextView titleView;
    private Offer offer;
    /**
     * Begins with all bits set; the constructor's invalidateAll reduces this to the single 0x2
     * flag.
     */
    private long dirtyFlags = -1;

    public RedeemSuccessFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root, five text views and the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.okButton = (CustomButton) bindings[6];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.valueView = (TextView) bindings[4];
        this.valueView.setTag(null);
        // The label sits in slot 3 and the value in slot 4, so the slot order differs from the
        // order of the fields.
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        this.footerView = (TextView) bindings[5];
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit tested in executeBindings, so this method and construction are
            // the ways to reach the font step.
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
        return false;
    }

    public void setOffer(Offer Offer) {
        this.offer = Offer;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished

        if ((dirtyFlags & 0x2L) != 0) {
            // Title and subtitle get the medium face, the value its own face, and label and footer
            // the regular face.
            FontHelper.applyFont(this.titleView, "Roboto-Medium.ttf");

            FontHelper.applyFont(this.subtitleView, "Roboto-Medium.ttf");

            FontHelper.applyFont(this.valueView, "gujarati_lohit.ttf");

            FontHelper.applyFont(this.labelView, "Roboto-Regular.ttf");

            FontHelper.applyFont(this.footerView, "Roboto-Regular.ttf");
        }
    }

    public static RedeemSuccessFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component overload lets a caller supply a DataBindingComponent; the shorter one passes
     * the default.
     */
    public static RedeemSuccessFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RedeemSuccessFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_success, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static RedeemSuccessFragmentBinding bind(final View view, DataBindingComponent bindingComponent) {
        // find the root view
        final View root = view;
        Object tag = root.getTag();
        // A tag other than this layout's marker, including null, throws a RuntimeException.
        if (!"layout/fragment_redeem_success_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new RedeemSuccessFragmentBinding(bindingComponent, root);
    }
}
