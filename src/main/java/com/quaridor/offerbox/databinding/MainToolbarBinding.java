/*
 * Binds the main toolbar layout. The constructor maps nine views into fields and invalidates, and
 * the rebind pass applies Roboto-Light to tvFirst and tvSecond and Roboto-Medium to tvThird. The
 * navigation frame and icon, the new tag, the logo image and the search button are only exposed
 * for the screen to wire up. With no variables, setVariable rejects every id, and only
 * invalidateAll can schedule another pass.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaridor.offerbox.R;

public class MainToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainPageNavigation, 4);
        sViewsWithIds.put(R.id.imgNavigation, 5);
        sViewsWithIds.put(R.id.newTag, 6);
        sViewsWithIds.put(R.id.mainPageTitle, 7);
        sViewsWithIds.put(R.id.searchButton, 8);
    }
    public final TextView tvSecond;
    /**
     * The single flag, bit 1, is set by invalidateAll and consumed by executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final ImageView imgNavigation;
    public final FrameLayout mainPageNavigation;
    public final ImageView mainPageLogo;
    public final Toolbar toolbar;
    public final TextView newTag;
    public final TextView tvFirst;
    public final TextView tvThird;
    public final ImageView searchButton;

    public MainToolbarBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // There are nine slots: the toolbar at 0, the three texts at 1 to 3, and the id-only
        // views at 4 to 8 from the static block.
        final Object[] views = mapBindings(component, view, 9, sIncludes, sViewsWithIds);
        this.searchButton = (ImageView) views[8];
        this.imgNavigation = (ImageView) views[5];
        this.mainPageNavigation = (FrameLayout) views[4];
        this.mainPageLogo = (ImageView) views[7];
        this.newTag = (TextView) views[6];
        this.tvFirst = (TextView) views[3];
        // Tags are cleared only on the four tag-located views; the five id-located ones keep
        // theirs.
        this.tvFirst.setTag(null);
        this.toolbar = (Toolbar) views[0];
        this.toolbar.setTag(null);
        this.tvSecond = (TextView) views[1];
        this.tvSecond.setTag(null);
        this.tvThird = (TextView) views[2];
        this.tvThird.setTag(null);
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
        // Reading and zeroing under the lock means an invalidateAll that arrives during the font
        // pass leaves bit 1 set, so hasPendingBindings reports true for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        if ((dirtyFlags & 1L) != 0) {

            // tvFirst and tvSecond share the light face, while tvThird gets the medium one.
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvFirst, "Roboto-Light.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvSecond, "Roboto-Light.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvThird, "Roboto-Medium.ttf");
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

    public static MainToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checks the root tag for this layout's marker before building anything; any other tag, or
        // no tag, throws a RuntimeException quoting the tag.
        if (!"layout/main_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainToolbarBinding(bindingComponent, view);
    }
}
