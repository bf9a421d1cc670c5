/*
 * Binds the app-update alert layout. The constructor pulls five views out of the inflated tree
 * into typed fields, then marks everything dirty so that the next rebind pass runs
 * executeBindings. That pass only sets Roboto-Bold on the title and action texts; the message and
 * later button are exposed for callers and never touched here. The layout has no variables, so
 * setVariable rejects every id and only invalidateAll can make the binding dirty again.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;

public class ActivityAppUpdateAlertBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.laterButton, 4);
    }
    /**
     * One bit per pending binding. It starts as all ones, and the constructor's invalidateAll
     * narrows it to bit 1, the only bit executeBindings reads.
     */
    private long mDirtyFlags = -1L;
    public final TextView tvAlertTitle;
    public final TextView message;
    public final TextView tvAlertAction;
    public final TextView laterButton;
    private final LinearLayout root;

    public ActivityAppUpdateAlertBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // There are five slots: root at 0, title at 1, action at 2, and message and the later
        // button at 3 and 4 from sViewsWithIds.
        final Object[] views = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.laterButton = (TextView) views[4];
        this.tvAlertTitle = (TextView) views[1];
        // Only the views found by tag have their tag cleared; message and laterButton, found by
        // id, keep theirs.
        this.tvAlertTitle.setTag(null);
        this.root = (LinearLayout) views[0];
        this.root.setTag(null);
        this.message = (TextView) views[3];
        this.tvAlertAction = (TextView) views[2];
        this.tvAlertAction.setTag(null);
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
        // Snapshotting and zeroing under the lock means an invalidateAll that arrives while fonts
        // are being applied sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        if ((dirtyFlags & 1L) != 0) {

            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvAlertTitle, "Roboto-Bold.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvAlertAction, "Roboto-Bold.ttf");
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

    public static ActivityAppUpdateAlertBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag also fails this equals check and throws, with null in the message.
        if (!"layout/activity_app_update_alert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppUpdateAlertBinding(bindingComponent, view);
    }
}
