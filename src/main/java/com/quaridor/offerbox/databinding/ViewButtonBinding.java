/*
 * Binds a button layout: a MaterialRippleLayout root around a LinearLayout, exposed as btn, that
 * holds a primary and a secondary text. inflate builds the view without a parent and passes it
 * through bind, so the tag check and the constructor run for each new instance. The constructor
 * invalidates, and the only rebind work is setting Roboto-Bold on both texts. setVariable accepts
 * no ids.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.balysv.materialripple.MaterialRippleLayout;

public class ViewButtonBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn, 3);
    }
    public final LinearLayout btn;
    /**
     * Only bit 1 is ever set or read.
     */
    private long mDirtyFlags = -1L;
    private final MaterialRippleLayout rippleLayout;
    public final TextView tvPrimary;
    public final TextView tvSecondary;

    public ViewButtonBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        final Object[] views = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
        // btn comes from slot 3 in sViewsWithIds, so its tag is left in place; the three
        // tag-located views have theirs cleared.
        this.btn = (LinearLayout) views[3];
        this.tvPrimary = (TextView) views[1];
        this.tvPrimary.setTag(null);
        this.tvSecondary = (TextView) views[2];
        this.tvSecondary.setTag(null);
        this.rippleLayout = (MaterialRippleLayout) views[0];
        this.rippleLayout.setTag(null);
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

            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvPrimary, "Roboto-Bold.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvSecondary, "Roboto-Bold.ttf");
        }
    }
    public static ViewButtonBinding inflate(LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewButtonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflater returns the layout root itself,
        // which bind then checks for the view_button marker tag.
        return bind(inflater.inflate(R.layout.view_button, null, false), bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ViewButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for any view not inflated from view_button, throwing before any field is set.
        if (!"layout/view_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewButtonBinding(bindingComponent, view);
    }
}
