/*
 * Binds a dropdown item layout, made of one label TextView inside a root LinearLayout, and sets
 * the Roboto Regular font on the label. There are no variables. invalidateAll, called from the
 * constructor, sets dirty bit 1 and requests a rebind, and executeBindings applies the font once
 * it sees that bit. The inflate overloads inflate the layout detached and hand it to bind, which
 * checks the root's tag.
 */
package com.quaridor.offerbox.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.utils.FontHelper;

public class SpinnerDropdownItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    public SpinnerDropdownItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // invalidateAll replaces this with 1 before the constructor returns.
        this.dirtyFlags = -1;
        // The slots are 0 for the root and 1 for the label. Both binding tags are cleared after
        // the lookup.
        Object[] view = this.mapBindings(bindingComponent, root, 2, com.quaridor.offerbox.databinding.SpinnerDropdownItemBinding.includes, com.quaridor.offerbox.databinding.SpinnerDropdownItemBinding.viewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) view[0]);
        this.rootLayout.setTag(null);
        this.labelText = ((android.widget.TextView) view[1]);
        this.labelText.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static com.quaridor.offerbox.databinding.SpinnerDropdownItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with a different tag, including a null tag, throws a RuntimeException.
        if (!"layout/layout_spinner_dropdown_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.quaridor.offerbox.databinding.SpinnerDropdownItemBinding(bindingComponent, view);
    }

    public static com.quaridor.offerbox.databinding.SpinnerDropdownItemBinding inflate(android.view.LayoutInflater inflater) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return com.quaridor.offerbox.databinding.SpinnerDropdownItemBinding.inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.quaridor.offerbox.databinding.SpinnerDropdownItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached, so the caller must attach the
        // returned root.
        return com.quaridor.offerbox.databinding.SpinnerDropdownItemBinding.bind(inflater.inflate(com.quaridor.offerbox.R.layout.layout_spinner_dropdown_item, null, false), bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared as one step, so a request that arrives mid-pass
            // stays pending.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 1, so the font is set on the first pass and after each later
        // invalidateAll.
        if ((dirtyFlags & 1) != 0) {
            FontHelper.applyFont(this.labelText, "Roboto-Regular.ttf");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only until the pass after invalidateAll has run.
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Calling this again later reapplies the label font.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    private long dirtyFlags;
    public final TextView labelText;
    public final LinearLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
