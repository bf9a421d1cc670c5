/*
 * Binds the party timing layout: a title, a date, a time and a divider under a root LinearLayout.
 * No data is bound. invalidateAll, called by the constructor, sets dirty bit 1 and requests a
 * rebind. executeBindings then sets Roboto Medium on the title and Roboto Regular on the date and
 * time.
 */
package com.quaridor.offerbox.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.utils.FontHelper;

public class PartyTimingBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The divider is found by id and placed in slot 4. The other views come from binding tags,
        // which the constructor clears.
        com.quaridor.offerbox.databinding.PartyTimingBinding.viewsWithIds.put(com.quaridor.offerbox.R.id.view, 4);
    }

    public PartyTimingBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // There are five slots: 0 for the root, 1 for the title, 2 for the date, 3 for the time
        // and 4 for the divider.
        Object[] view = this.mapBindings(bindingComponent, root, 5, com.quaridor.offerbox.databinding.PartyTimingBinding.includes, com.quaridor.offerbox.databinding.PartyTimingBinding.viewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) view[0]);
        this.rootLayout.setTag(null);
        this.titleText = ((android.widget.TextView) view[1]);
        this.titleText.setTag(null);
        this.timeText = ((android.widget.TextView) view[3]);
        this.timeText.setTag(null);
        this.dateText = ((android.widget.TextView) view[2]);
        this.dateText.setTag(null);
        // The divider is kept as a plain View, and its tag is left as it was.
        this.divider = ((android.view.View) view[4]);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static com.quaridor.offerbox.databinding.PartyTimingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, null included, throws a RuntimeException.
        if (!"layout/layout_party_timing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.quaridor.offerbox.databinding.PartyTimingBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock before any view is touched.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 1, so fonts are applied on the first pass and after each later
        // invalidateAll.
        if ((dirtyFlags & 1) != 0) {
            FontHelper.applyFont(this.titleText, "Roboto-Medium.ttf");
            FontHelper.applyFont(this.timeText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.dateText, "Roboto-Regular.ttf");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true between invalidateAll and the pass that consumes bit 1.
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Calling this again later reapplies all three fonts.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    public final TextView dateText;
    private long dirtyFlags;
    public final View divider;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    public final TextView timeText;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
