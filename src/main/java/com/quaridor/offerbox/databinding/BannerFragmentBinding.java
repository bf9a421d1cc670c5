/*
 * Wraps the fragment_banner layout, whose linear root holds one banner image, and exposes that
 * image as a field. Inflate loads the layout through DataBindingUtil with an optional binding
 * component, while bind adopts an already inflated view after its tag check. No variables exist,
 * so invalidateAll and executeBindings only set and clear a single dirty bit.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quaridor.offerbox.R;

public class BannerFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image is found by id into slot 1; slot 0 holds the root layout.
        sViewsWithIds.put(R.id.imgBanner, 1);
    }

    public final ImageView bannerImage;
    private final LinearLayout layout;
    private long dirtyFlags = -1;

    public BannerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots are needed: the root and the banner image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.bannerImage = (ImageView) bindings[1];
        this.layout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so it no longer marks the view.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; any nonzero value makes hasPendingBindings
            // report true.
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
            // The flags are swapped for zero inside the lock, so a rebind request arriving
            // mid-pass still leaves a pending bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static BannerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BannerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BannerFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_banner, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static BannerFragmentBinding bind(final View view, DataBindingComponent bindingComponent) {
        // find the root view
        final View root = view;
        Object tag = root.getTag();
        // Only a root tagged for the fragment_banner layout is accepted; anything else, null
        // included, throws a RuntimeException naming the tag found.
        if (!"layout/fragment_banner_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new BannerFragmentBinding(bindingComponent, root);
    }
}
