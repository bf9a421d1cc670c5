/*
 * Binds the title layout: a linear root holding a title and a subtitle, with no variables.
 * Invalidating sets bit 0x1, and the next pass gives the title a regular font and the subtitle a
 * light one. The inflate overloads inflate with no parent and pass the view to bind(), which
 * checks the layout tag.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.quaridor.offerbox.R;

public class TitleBinding extends ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Every view here carries a binding tag, so no id map is needed and null is passed to
        // mapBindings.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout root;
    public final android.widget.TextView subtitleView;
    private final android.widget.TextView titleView;

    private long mDirtyFlags = -1L;

    public TitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the subtitle at 1 and the title at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // The title comes from slot 2 and the subtitle from slot 1, so the assignment order does
        // not follow the slot order.
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[1];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, and it marks the one styling pass.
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

        // Both fonts are set only when 0x1 was pending; a pass with the mask at zero does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                com.quaridor.offerbox.utils.FontHelper.applyFont(this.titleView, "Roboto-Regular.ttf");
                com.quaridor.offerbox.utils.FontHelper.applyFont(this.subtitleView, "Roboto-Light.ttf");
        }
    }
    public static TitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is built with no parent and then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.layout_title, null, false), bindingComponent);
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

    public static TitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws here.
        if (!"layout/layout_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleBinding(bindingComponent, view);
    }

}
