/*
 * Shows a label and a number. setText and setCount store their values, set dirty bits 1 and 2, and
 * request a rebind, while invalidateAll sets bit 4. executeBindings reads and clears the bits
 * under the lock. It then sets the label for bit 1 or 4, the count as text for bit 2 or 4, and the
 * Roboto font only for bit 4. The inflate overloads go through DataBindingUtil, and setVariable
 * routes ids 6 and 15 to the two setters.
 */
package com.quaridor.offerbox.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.CustomTextView;

public class OfferActionCountBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    public OfferActionCountBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // invalidateAll overwrites this with 4 before the constructor returns.
        this.dirtyFlags = -1;
        // The slots are 0 for the root, 1 for the count and 2 for the label.
        Object[] view = this.mapBindings(bindingComponent, root, 3, com.quaridor.offerbox.databinding.OfferActionCountBinding.includes, com.quaridor.offerbox.databinding.OfferActionCountBinding.viewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) view[0]);
        this.rootLayout.setTag(null);
        this.textView = ((android.widget.TextView) view[2]);
        this.textView.setTag(null);
        this.countText = ((com.quaridor.offerbox.view.CustomTextView) view[1]);
        this.countText.setTag(null);
        this.setRootTag(root);
        // The first pass sees bit 4. It therefore shows a null label and the count "0", because
        // count starts at 0.
        this.invalidateAll();
    }

    public static com.quaridor.offerbox.databinding.OfferActionCountBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag on the root, including null, throws a RuntimeException.
        if (!"layout/layout_offer_action_count_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.quaridor.offerbox.databinding.OfferActionCountBinding(bindingComponent, view);
    }

    public static com.quaridor.offerbox.databinding.OfferActionCountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return com.quaridor.offerbox.databinding.OfferActionCountBinding.inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.quaridor.offerbox.databinding.OfferActionCountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent. attachToParent decides
        // whether the root is added to that parent.
        return (com.quaridor.offerbox.databinding.OfferActionCountBinding) android.databinding.DataBindingUtil.inflate(inflater, com.quaridor.offerbox.R.layout.layout_offer_action_count, parent, attachToParent, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String data_count_string = null;
        // Both values are read after the flags have been cleared. A setter that runs after this
        // point sets bits that cause another pass.
        java.lang.String text = this.text;
        int count = this.count;
        if ((dirtyFlags & 6) != 0) {
            // Example: after setCount(12) the flags are 2. Since 2 & 6 = 2, the text "12" is
            // built, and since 2 & 5 = 0, the label is left alone.
            data_count_string = String.valueOf(count);
        }
        if ((dirtyFlags & 5) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        // Bit 4 comes only from invalidateAll, so fonts are not reapplied on each setter call.
        if ((dirtyFlags & 4) != 0) {
            FontHelper.applyFont(this.textView, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.countText, "Roboto-Regular.ttf");
        }
        if ((dirtyFlags & 6) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, data_count_string);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces pending bits 1 and 2 with 4. Both values are still refreshed because
            // masks 5 and 6 both include 4.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    public void setCount(int count) {
        // The count is stored before bit 2 is set, so the pass reads the new value.
        this.count = count;
        synchronized (this) {
            this.dirtyFlags = (this.dirtyFlags | 2);
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setText(String text) {
        // The text is stored before bit 1 is set, so the pass reads the new label.
        this.text = text;
        synchronized (this) {
            this.dirtyFlags = (this.dirtyFlags | 1);
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    private int count;
    private long dirtyFlags;
    public final LinearLayout rootLayout;
    private String text;
    public final TextView textView;
    public final CustomTextView countText;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 6:
                // The Integer is unboxed, so a null value throws NullPointerException and a value
                // of another type throws ClassCastException.
                setCount((Integer) variable);
                return true;
            case 15:
                // The value is cast to String, so a value of another type throws
                // ClassCastException.
                setText((String) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed. The views change only through the setters or invalidateAll.
        return false;
    }
}
