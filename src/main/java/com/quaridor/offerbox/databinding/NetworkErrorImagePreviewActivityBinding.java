/*
 * Binds a three-view error layout made of a container, a title and a subtitle, and sets their
 * fonts: gujarati_lohit on the title and Roboto on the subtitle. There are no variables.
 * invalidateAll, called by the constructor, sets the single dirty bit 1 and requests a rebind.
 * executeBindings applies the fonts once it sees that bit.
 */
package com.quaridor.offerbox.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.utils.FontHelper;

public class NetworkErrorImagePreviewActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    public NetworkErrorImagePreviewActivityBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // invalidateAll replaces this with 1 before the constructor returns.
        this.dirtyFlags = -1;
        // The slots are 0 for the container, 1 for the subtitle and 2 for the title. Each view's
        // binding tag is cleared right after it is looked up.
        Object[] view = this.mapBindings(bindingComponent, root, 3, com.quaridor.offerbox.databinding.NetworkErrorImagePreviewActivityBinding.includes, com.quaridor.offerbox.databinding.NetworkErrorImagePreviewActivityBinding.viewsWithIds);
        this.titleText = ((android.widget.TextView) view[2]);
        this.titleText.setTag(null);
        this.containerLayout = ((android.widget.LinearLayout) view[0]);
        this.containerLayout.setTag(null);
        this.subtitleText = ((android.widget.TextView) view[1]);
        this.subtitleText.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static com.quaridor.offerbox.databinding.NetworkErrorImagePreviewActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, null included, throws a RuntimeException before the
        // constructor runs.
        if (!"layout/layout_network_error_image_preview_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.quaridor.offerbox.databinding.NetworkErrorImagePreviewActivityBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset to 0 as one step, so a request that arrives during the
        // pass stays pending.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 comes only from invalidateAll, so the fonts are reapplied only after it is called.
        if ((dirtyFlags & 1) != 0) {
            FontHelper.applyFont(this.titleText, "gujarati_lohit.ttf");
            FontHelper.applyFont(this.subtitleText, "Roboto-Regular.ttf");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only while bit 1 has not yet been consumed by a pass.
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules the pass. Calling this again later reapplies both fonts.
        this.requestRebind();
    }

    private long dirtyFlags;
    public final LinearLayout containerLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
