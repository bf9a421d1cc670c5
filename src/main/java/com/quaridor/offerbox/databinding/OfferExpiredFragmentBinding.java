/*
 * Wraps the fragment_offer_expired layout: a scrolling root with a message text view and an OK
 * button exposed to callers. It has no variables, so its only work at bind time is applying a font
 * to the message on a full pass. Instances come from inflate through DataBindingUtil or from bind
 * on a tagged view, and the constructor maps the views and schedules that pass.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.CustomButton;

public class OfferExpiredFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The button is the only id-mapped view, at slot 2; the message takes slot 1 through its
        // tag.
        sViewsWithIds.put(R.id.btnOk, 2);
    }

    public final CustomButton okButton;
    private final TextView messageView;
    private final ScrollView scrollView;
    private long dirtyFlags = -1;

    public OfferExpiredFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: scroll root, message, button.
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
            // 0x1 is the single flag, and it drives the font step in executeBindings.
            dirtyFlags = 0x1L;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and zeroed inside the lock, so a later invalidateAll is not lost
            // while the font is applied.
            this.dirtyFlags = 0;
        }
        // batch finished

        if ((dirtyFlags & 0x1L) != 0) {
            // Reached after construction and after any later invalidateAll; no other path sets the
            // flag that leads to the font call.
            FontHelper.applyFont(this.messageView, "Roboto-Medium.ttf");
        }
    }

    public static OfferExpiredFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OfferExpiredFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OfferExpiredFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_offer_expired, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static OfferExpiredFragmentBinding bind(final View view, DataBindingComponent bindingComponent) {
        // find the root view
        final View root = view;
        Object tag = root.getTag();
        // A view whose tag is not this layout's marker is refused with a RuntimeException.
        if (!"layout/fragment_offer_expired_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new OfferExpiredFragmentBinding(bindingComponent, root);
    }
}
