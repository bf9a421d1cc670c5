/*
 * Shows a message in the fragment_offer_redeem_failed layout, which has a scrolling root with a
 * text view and an OK button. The message arrives through setMessage or through setVariable with
 * id 14; the setter stores it, raises bit 0x1 and asks for a rebind. executeBindings writes the
 * text whenever a message change or a full invalidation is pending. It applies the font only on a
 * full invalidation.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.CustomButton;

public class OfferRedeemFailedFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the button is mapped by id, at slot 2; the message view fills slot 1 through its
        // tag.
        sViewsWithIds.put(R.id.btnOk, 2);
    }

    public final CustomButton okButton;
    public final TextView messageView;
    private final ScrollView scrollView;
    private String message;
    /**
     * Bit 0x1 marks a changed message and 0x2 a full rebind; together they form the 0x3 mask used
     * for the text.
     */
    private long dirtyFlags = -1;

    public OfferRedeemFailedFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.okButton = (CustomButton) bindings[2];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 makes executeBindings both write the current message and reapply the font.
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

    public void setMessage(String Message) {
        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners hear property id 14, the id that setVariable routes here.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String message = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read after the flags are taken, so a message stored later still leaves bit
        // 0x1 set for the next pass.
        message = this.message;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, setMessage("Try again") leaves 0x1, so the text is written but the font
            // block under 0x2 is skipped.
            TextViewBindingAdapter.setText(this.messageView, message);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontHelper.applyFont(this.messageView, "Roboto-Medium.ttf");
        }
    }

    public static OfferRedeemFailedFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OfferRedeemFailedFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OfferRedeemFailedFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_offer_redeem_failed, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-String value for id 14 fails the cast; other ids return false.
        switch (variableId) {
            case 14:
                setMessage((String) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static OfferRedeemFailedFragmentBinding bind(final View view, DataBindingComponent bindingComponent) {
        // find the root view
        final View root = view;
        Object tag = root.getTag();
        // Only a root tagged for fragment_offer_redeem_failed is bound; others throw.
        if (!"layout/fragment_offer_redeem_failed_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new OfferRedeemFailedFragmentBinding(bindingComponent, root);
    }
}
