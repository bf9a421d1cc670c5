/*
 * Binds the toolbar layout, exposing the toolbar, title, subtitle, badge and navigation views,
 * with no variables. Invalidating sets bit 0x1, and the next pass gives the title and subtitle a
 * light font and the badge a medium one. Views found only by id are stored without clearing their
 * tags. bind() checks the layout tag before building the binding.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.quaridor.offerbox.R;

public class ToolbarBinding extends ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The four id-only views take slots 4 to 7, after tagged slots 0 to 3.
        sViewsWithIds.put(R.id.mainPageNavigation, 4);
        sViewsWithIds.put(R.id.imgNavigation, 5);
        sViewsWithIds.put(R.id.newTag, 6);
        sViewsWithIds.put(R.id.mainPageTitle, 7);
    }
    // views
    public final android.widget.TextView badgeText;
    public final android.widget.ImageView imgNavigation;
    public final android.widget.FrameLayout mainPageNavigation;
    public final android.widget.ImageView titleIcon;
    public final android.widget.TextView newTag;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView subtitleText;

    private long mDirtyFlags = -1L;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imgNavigation = (android.widget.ImageView) bindings[5];
        this.mainPageNavigation = (android.widget.FrameLayout) bindings[4];
        // The titleIcon field takes slot 7, the slot that the id map above gives to mainPageTitle.
        this.titleIcon = (android.widget.ImageView) bindings[7];
        this.newTag = (android.widget.TextView) bindings[6];
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[2];
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used.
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

        // Fonts are applied only when 0x1 was pending, which happens after the constructor's
        // invalidateAll or a later call to it.
        if ((dirtyFlags & 0x1L) != 0) {

                com.quaridor.offerbox.utils.FontHelper.applyFont(this.titleText, "Roboto-Light.ttf");
                com.quaridor.offerbox.utils.FontHelper.applyFont(this.subtitleText, "Roboto-Light.ttf");
                com.quaridor.offerbox.utils.FontHelper.applyFont(this.badgeText, "Roboto-Medium.ttf");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout throws instead of being bound.
        if (!"layout/layout_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarBinding(bindingComponent, view);
    }

}
