/*
 * Binds a list header row with an avatar image, a name text and a progress bar, styling the avatar
 * and name when bindings run. It can be created through inflate(), which passes the layout
 * resource to DataBindingUtil, or through bind() after a tag check. The constructor maps four
 * slots and calls invalidateAll(), so the next executeBindings() tints the avatar with
 * secondary_black and sets Roboto-Bold on the name; the progress bar and root are public for
 * callers.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class LayoutHeaderCommentListBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with ID previousCommentsProgressBar fills slot 3 and is exposed as progressBar;
        // the avatar, name and root come from tags at slots 1, 2 and 0.
        sViewsWithIds.put(R.id.previousCommentsProgressBar, 3);
    }
    // views
    public final ImageView avatarImage;
    private final TextView nameText;
    public final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    private long mDirtyFlags = -1L;
    
    public LayoutHeaderCommentListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // progressBar keeps its tag because it was found by ID, unlike the three tagged views
        // above.
        this.progressBar = (ProgressBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // The tint and the font both run only when bit 0x1 is set, which both invalidateAll() and the
            // initial -1L provide.
            if ((dirtyFlags & 0x1L) != 0) {
                        // tint the icon only on SDK 8 and above
                        if(getBuildSdkInt() >= 8) {
                            // getColorFromResource() resolves the colour through the avatar view's
                            // own resources, so the value can differ with that view's
                            // configuration.
                            this.avatarImage.setColorFilter(getColorFromResource(this.avatarImage, R.color.secondary_black));
                        }
                        FontHelper.applyFont(this.nameText, "Roboto-Bold.ttf");
            }
    }
    public static LayoutHeaderCommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This overload uses whatever default component DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHeaderCommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for
        // R.layout.layout_header_comment_list; with attachToRoot false the header is left for the
        // caller to add.
        return (LayoutHeaderCommentListBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_header_comment_list, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static LayoutHeaderCommentListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object viewTag = view.getTag();
        final String expectedTag = "layout/layout_header_comment_list" + "_0";
        if(!expectedTag.equals(viewTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + viewTag);
        }
        return new LayoutHeaderCommentListBinding(bindingComponent, view);
    }
}
