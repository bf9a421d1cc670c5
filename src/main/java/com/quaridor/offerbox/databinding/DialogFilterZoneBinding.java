/*
 * Sets the fonts of the zone-filter dialog, which has no data variables. The constructor maps five
 * views, with the list found by id into slot 4 and the three text views cleared of their binding
 * tags, and then invalidateAll sets bit 0x1 and schedules a pass. executeBindings takes and clears
 * the bits under the lock and applies the fonts only when 0x1 was pending.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class DialogFilterZoneBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.recyclerview maps to slot 4, which is read back as zoneList, and no layout is
        // included.
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    // views
    public final TextView labelTitle;
    public final TextView labelSubtitle;
    private final LinearLayout rootLayout;
    private final TextView labelHeading;
    public final RecyclerView zoneList;

    public DialogFilterZoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.labelTitle = (TextView) bindings[2];
        this.labelTitle.setTag(null);
        this.labelSubtitle = (TextView) bindings[3];
        this.labelSubtitle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelHeading = (TextView) bindings[1];
        this.labelHeading.setTag(null);
        this.zoneList = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x1, the only bit used, so the next pass applies the fonts again.
     */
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
        // Taking and clearing the bits under the lock means an invalidateAll that arrives during
        // this pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The heading gets Roboto-Medium.ttf, and the title and subtitle get
            // Roboto-Regular.ttf.
            FontHelper.applyFont(this.labelTitle, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelSubtitle, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelHeading, "Roboto-Medium.ttf");
        }
    }
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * There are no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static DialogFilterZoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that names the tag found unless the root is tagged
        // "layout/dialog_filter_zone_0".
        if (!"layout/dialog_filter_zone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFilterZoneBinding(bindingComponent, view);
    }
}
