/*
 * Binds one status list row to a Status model. setStatus, or setVariable with id 24, stores the
 * object, sets dirty bit 1 and asks for a rebind; executeBindings then writes the status text and
 * its formatted update time into two text views. Bit 2 is the full-refresh flag set by
 * invalidateAll; it triggers the text pass too and also applies the regular font to three text
 * views, so fonts are set after construction rather than on every model change. The like icon and
 * count are exposed by id and are not bound here.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.Status;
import com.quaridor.offerbox.utils.DateHelper;
import com.quaridor.offerbox.utils.FontHelper;

public class ListItemStatusBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iconLikes, 4);
        sViewsWithIds.put(R.id.countLikes, 5);
    }
    public final TextView countLikes;
    /**
     * Bit 1 means the status changed and bit 2 means invalidate all; executeBindings tests mask 3
     * for the texts and mask 2 for the fonts.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;
    public final ImageView iconLikes;
    public final TextView tvStatus;
    public final TextView tvStatusLabel;
    public final TextView tvStatusDate;
    private Status status;

    public ListItemStatusBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        final Object[] views = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
        this.countLikes = (TextView) views[5];
        this.tvStatusDate = (TextView) views[3];
        this.tvStatusDate.setTag(null);
        this.iconLikes = (ImageView) views[4];
        this.root = (LinearLayout) views[0];
        this.root.setTag(null);
        this.tvStatus = (TextView) views[1];
        this.tvStatus.setTag(null);
        this.tvStatusLabel = (TextView) views[2];
        this.tvStatusLabel.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2 and drops any pending bit 1. Nothing is lost, because mask 3 still
            // rebinds the texts from the current status field.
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

    public void setStatus(Status Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Id 24 is the same one that setVariable routes to this setter.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String statusStatusUpdatedOn = null;
        long statusUpdatedOn = 0;
        String statusStatus = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Status status = this.status;

        if ((dirtyFlags & 3L) != 0) {

            // With a null status the text stays null, and formatDate is still called, with 0.
            if (status != null) {
                statusStatus = status.getStatus();
                statusUpdatedOn = status.getStatusUpdatedOn();
            }
            statusStatusUpdatedOn = DateHelper.formatDate(statusUpdatedOn);
        }
        // Example: after setStatus alone, dirtyFlags is 1. 1 & 3 is nonzero, so the texts update,
        // while 1 & 2 is zero, so the fonts are left alone.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatusDate, statusStatusUpdatedOn);
            TextViewBindingAdapter.setText(this.tvStatus, statusStatus);
        }
        if ((dirtyFlags & 2L) != 0) {
            FontHelper.applyFont(this.tvStatusDate, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.tvStatus, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.tvStatusLabel, "Roboto-Regular.ttf");
        }
    }
    public static ListItemStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the list_item_status layout; the cast relies on that
        // layout yielding this binding class.
        return (ListItemStatusBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_status, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 24:
                setStatus((Status) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static ListItemStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/list_item_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemStatusBinding(bindingComponent, view);
    }
}
