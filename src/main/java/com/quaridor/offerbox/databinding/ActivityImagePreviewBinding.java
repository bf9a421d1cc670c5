/*
 * Binds the image-preview layout to one String variable and uses it only to show or hide the
 * label: the label is gone when the text is null or empty and visible otherwise. The pager,
 * toolbar and bottom menu are found by id and exposed without any binding logic. dirtyFlags uses
 * 0x1 for a new text and 0x2 for a full refresh. setText and invalidateAll set these bits and
 * request a rebind, and executeBindings reads and clears them under the lock before it updates the
 * visibility.
 */
package com.quaridor.offerbox.databinding;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.view.CustomViewPager;

public class ActivityImagePreviewBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
    public final TextView labelText;
    public final View menuBottom;
    public final CustomViewPager pager;
    public final FrameLayout rootFrame;
    public final Toolbar toolbar;
    private long dirtyFlags = -1L;
    private String text;

    static {
        // No included layouts; three views are mapped by id, in slots 2 to 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.menuBottom, 4);
    }

    public ActivityImagePreviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds a 5-slot array; slots 0 and 1 are found by their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.menuBottom = (View) bindings[4];
        this.pager = (CustomViewPager) bindings[2];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is inside the 0x3 mask, so a full refresh recomputes the label's visibility.
                dirtyFlags = 0x2L;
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

    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            // Bit 0x1 records a new text; the next pass sees it through the 0x3 mask.
            dirtyFlags |= 0x1L;
        }
        // Raises id 4, the same id setVariable routes to setText.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so that a setText arriving during the pass is
            // kept for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;
        boolean textIsEmpty = false;
        // This default only matters when the mask below misses, and in that case the setVisibility
        // call is skipped as well.
        int textVisibility = android.view.View.VISIBLE;

        if ((dirtyFlags & 0x3L) != 0) {
            // TextUtils.isEmpty is true for both null and "", so setText(null) and setText("")
            // both hide the label, while setText("x") shows it.
            textIsEmpty = TextUtils.isEmpty(text);
            if ((dirtyFlags & 0x3L) != 0) {
                if (textIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            textVisibility = textIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The same 0x3 mask guards the write, so visibility changes only after setText or
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.labelText.setVisibility(textVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is handled; any other id returns false.
        switch (variableId) {
            case 4:
                setText((String) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static ActivityImagePreviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with the wrong tag, or with no tag, causes a RuntimeException.
        if (!"layout/activity_image_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImagePreviewBinding(bindingComponent, view);
    }
}
