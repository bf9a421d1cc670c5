/*
 * Binds a selectable item: a FrameLayout root holding a RatioTextView and a background ImageView.
 * inflate creates the layout without a parent and routes it through bind. The constructor maps
 * three views and calls invalidateAll, and the rebind pass only applies Roboto-Regular to the
 * text. The background image is exposed for callers and not bound here, and setVariable accepts no
 * ids, so only invalidateAll triggers further passes.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.view.RatioTextView;

public class ViewSelectableItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.selectableItemBackground, 2);
    }
    public final RatioTextView ratioTextView;
    /**
     * Bit 1 is the only flag; invalidateAll sets it and executeBindings consumes it.
     */
    private long mDirtyFlags = -1L;
    public final FrameLayout root;
    public final ImageView selectableItemBackground;

    public ViewSelectableItemBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Three slots: the root at 0 and the text at 1, both by tag, and the background at 2 by
        // id.
        final Object[] views = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        this.root = (FrameLayout) views[0];
        this.root.setTag(null);
        this.selectableItemBackground = (ImageView) views[2];
        this.ratioTextView = (RatioTextView) views[1];
        this.ratioTextView.setTag(null);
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


        if ((dirtyFlags & 1L) != 0) {

            com.quaridor.offerbox.utils.FontHelper.applyFont(this.ratioTextView, "Roboto-Regular.ttf");
        }
    }
    public static ViewSelectableItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSelectableItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the inflater returns the layout root, which bind requires to carry
        // the view_selectable_item marker.
        return bind(inflater.inflate(R.layout.view_selectable_item, null, false), bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ViewSelectableItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or no tag, throws a RuntimeException naming the tag that was found.
        if (!"layout/view_selectable_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSelectableItemBinding(bindingComponent, view);
    }
}
