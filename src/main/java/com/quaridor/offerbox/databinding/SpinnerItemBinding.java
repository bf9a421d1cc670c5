/*
 * Binds the spinner item layout, which has a label, a down icon and a relative root but no
 * variables. The only work is applying a regular font to the label on the pass triggered by
 * invalidateAll. The inflate overloads inflate with no parent and hand the view to bind(), which
 * checks the layout tag.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.quaridor.offerbox.R;

public class SpinnerItemBinding extends ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The down icon is found by id at slot 2, after the root at 0 and the label at 1.
        sViewsWithIds.put(R.id.spinner_down_icon, 2);
    }
    // views
    public final android.widget.TextView label;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView spinnerDownIcon;

    private long mDirtyFlags = -1L;

    public SpinnerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the label and the icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinnerDownIcon = (android.widget.ImageView) bindings[2];
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks the one pending pass; hasPendingBindings stays true until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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

        // The font is applied only on that first pass, not on later empty passes.
        if ((dirtyFlags & 0x1L) != 0) {

                com.quaridor.offerbox.utils.FontHelper.applyFont(this.label, "Roboto-Regular.ttf");
        }
    }
    public static SpinnerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SpinnerItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent goes through bind, so a layout without the expected tag throws.
        return bind(inflater.inflate(R.layout.layout_spinner_item, null, false), bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static SpinnerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this layout exactly.
        if (!"layout/layout_spinner_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SpinnerItemBinding(bindingComponent, view);
    }

}
