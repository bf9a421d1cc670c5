/*
 * Binds the grid__image_item_market_detail layout, a frame root with a single image, and hands
 * callers that image through a field. It can be created by inflating the layout with
 * DataBindingUtil, or by bind on a view that already carries the matching tag. With no variables
 * declared, the dirty flag only records that the first pass is still due. executeBindings clears
 * it without touching any view.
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
import android.widget.ImageView;

import com.quaridor.offerbox.R;

public class ImageItemMarketDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 of the mapped array is the image with this id.
        sViewsWithIds.put(R.id.image, 1);
    }

    public final ImageView imageView;
    private final FrameLayout rootLayout;
    /**
     * -1 sets all bits, so until executeBindings runs the binding reports pending work.
     */
    private long dirtyFlags = -1;

    public ImageItemMarketDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 for the frame root, index 1 for the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Marks the binding dirty and asks the framework to schedule executeBindings.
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
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static ImageItemMarketDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The four-argument form lets a caller pass its own DataBindingComponent; the three-argument
     * form uses the default one.
     */
    public static ImageItemMarketDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ImageItemMarketDetailBinding) DataBindingUtil.inflate(inflater, R.layout.grid__image_item_market_detail, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static ImageItemMarketDetailBinding bind(final View view, DataBindingComponent bindingComponent) {
        // find the root view
        final View root = view;
        Object tag = root.getTag();
        // Rejects any view whose tag is not this layout's marker, with the found tag in the
        // message.
        if (!"layout/grid__image_item_market_detail_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ImageItemMarketDetailBinding(bindingComponent, root);
    }
}
