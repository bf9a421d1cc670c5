/*
 * Binds a zone list row: a text view showing zoneName, and a select icon exposed by id.
 * executeBindings copies zoneName into tvZone whenever bit 1 or bit 2 is set, and applies the
 * regular font on bit 2, which invalidateAll sets. setVariable accepts no id, so the text written
 * is whatever the private zoneName field currently holds.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;

public class ListItemZoneBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.selectZone, 2);
    }
    /**
     * Bit 2 is the full refresh; the text uses mask 3 and the font uses mask 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;
    public final ImageView selectZone;
    private String zoneName;
    public final TextView tvZone;

    public ListItemZoneBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        final Object[] views = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) views[0];
        this.root.setTag(null);
        this.selectZone = (ImageView) views[2];
        this.tvZone = (TextView) views[1];
        // Only tvZone and the root were found by tag, so only they get their tag cleared;
        // selectZone keeps its id-based lookup.
        this.tvZone.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        final String zoneName = this.zoneName;

        // Example: after invalidateAll, dirtyFlags is 2. Both 2 & 3 and 2 & 2 are nonzero, so the
        // text and the font are both set.
        if ((dirtyFlags & 3L) != 0) {

            TextViewBindingAdapter.setText(this.tvZone, zoneName);
        }
        if ((dirtyFlags & 2L) != 0) {

            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvZone, "Roboto-Regular.ttf");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ListItemZoneBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/list_item_zone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemZoneBinding(bindingComponent, view);
    }
}
