/*
 * Binds a comment-screen layout to two values, an int comment mode and a boolean liked flag, and
 * keeps an included network-error layout in step with it. The constructor pulls every view out of
 * the layout tree by slot index with mapBindings, clears the lookup tags it used and marks the
 * whole binding dirty. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind; executeBindings later takes and clears those bits under a lock and touches only the
 * views tied to them. Bit 0x2 stands for the mode, 0x4 for liked and 0x8 for a full refresh, and
 * the contained network-error binding is invalidated and executed along with this one.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaridor.offerbox.R;

public class ActivityCommentBinding extends android.databinding.ViewDataBinding {

    /**
     * Sized for 18 slots, the same count passed to mapBindings; slot 5 (layoutTopLeft) hosts the
     * included layout_network_error, whose binding is stored at slot 9.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
            18);
    /**
     * Maps resource ids to slots 10 to 17 for views found by id rather than by tag; each slot
     * number here must match the index cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(5, new String[]{"layout_network_error"},
                new int[]{9}, new int[]{com.quaridor.offerbox.R.layout.layout_network_error});
        sViewsWithIds.put(R.id.layoutComment, 10);
        sViewsWithIds.put(R.id.layoutTitleComments, 11);
        sViewsWithIds.put(R.id.likesNext, 12);
        sViewsWithIds.put(R.id.comments, 13);
        sViewsWithIds.put(R.id.emptyCommentsLayout, 14);
        sViewsWithIds.put(R.id.layout_progress, 15);
        sViewsWithIds.put(R.id.layoutNewComment, 16);
        sViewsWithIds.put(R.id.btnSendComment, 17);
    }
    // views
    public final android.widget.ImageView btnSendComment;
    public final android.support.v7.widget.RecyclerView comments;
    public final android.widget.LinearLayout emptyCommentsLayout;
    public final android.widget.TextView tvCommentsTitle;
    // variables
    private boolean liked;
    private int commentMode;
    public final android.widget.LinearLayout layoutComment;
    public final NetworkErrorBinding layoutNetworkError;
    public final android.widget.LinearLayout layoutNewComment;
    public final android.widget.FrameLayout layoutProgress;
    public final android.widget.FrameLayout layoutTitleComments;
    public final android.widget.ImageView imgCommentUser;
    public final android.widget.TextView tvCommentUser;
    public final android.widget.LinearLayout likesNext;
    private final android.widget.FrameLayout layoutTopRight;
    private final android.widget.ImageView imgLikeIcon;
    private final android.widget.FrameLayout layoutTopLeft;
    private final android.widget.ImageView imgCommentIcon;
    public final android.widget.EditText etNewComment;
    public final android.widget.TextView tvEmptyComments;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 straight
     * away.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is the count of observable local fields reserved in the base class;
        // onFieldChange below never reacts to any of them.
        super(bindingComponent, root, 1);
        // Fills an array of 18 entries, one per slot, from the tags, the include table and the id
        // table; the casts below depend on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnSendComment = (android.widget.ImageView) bindings[17];
        this.comments = (android.support.v7.widget.RecyclerView) bindings[13];
        this.emptyCommentsLayout = (android.widget.LinearLayout) bindings[14];
        this.tvCommentsTitle = (android.widget.TextView) bindings[7];
        // Clears the lookup tag that mapBindings used to find the view, so the view's tag is free
        // again.
        this.tvCommentsTitle.setTag(null);
        this.layoutComment = (android.widget.LinearLayout) bindings[10];
        this.layoutNetworkError = (NetworkErrorBinding) bindings[9];
        // Registers the included binding as a child so that it takes part in this binding's
        // rebinds.
        setContainedBinding(this.layoutNetworkError);
        this.layoutNewComment = (android.widget.LinearLayout) bindings[16];
        this.layoutProgress = (android.widget.FrameLayout) bindings[15];
        this.layoutTitleComments = (android.widget.FrameLayout) bindings[11];
        this.imgCommentUser = (android.widget.ImageView) bindings[2];
        this.imgCommentUser.setTag(null);
        this.tvCommentUser = (android.widget.TextView) bindings[3];
        this.tvCommentUser.setTag(null);
        this.likesNext = (android.widget.LinearLayout) bindings[12];
        this.layoutTopRight = (android.widget.FrameLayout) bindings[0];
        this.layoutTopRight.setTag(null);
        this.imgLikeIcon = (android.widget.ImageView) bindings[4];
        this.imgLikeIcon.setTag(null);
        this.layoutTopLeft = (android.widget.FrameLayout) bindings[5];
        this.layoutTopLeft.setTag(null);
        this.imgCommentIcon = (android.widget.ImageView) bindings[6];
        this.imgCommentIcon.setTag(null);
        this.etNewComment = (android.widget.EditText) bindings[8];
        this.etNewComment.setTag(null);
        this.tvEmptyComments = (android.widget.TextView) bindings[1];
        this.tvEmptyComments.setTag(null);
        // Stores this binding on the root view so that later lookups on that view return it.
        setRootTag(root);
        // Forces a first full bind, which applies fonts and tints and computes the mode and liked
        // results.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x8 is part of both masks 0xa and 0xc, so a full
            // refresh also recomputes the visibility and the tint.
            mDirtyFlags = 0x8L;
        }
        // Invalidates the included layout as well, so its views refresh in the same pass.
        layoutNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setCommentMode(int commentMode) {
        this.commentMode = commentMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 26 must stay equal to the case in setVariable that routes to this setter.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 12 pairs with case 12 in setVariable.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int commentModeInAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean commentModeInAndroidViewViewVISIBLE = false;
        // Copies the bits and clears them in one locked step, so a setter that runs during the
        // bind sets a new bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentMode = this.commentMode;
        boolean liked = this.liked;

        // 0xa combines the mode bit 0x2 with the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            // Mode 0 gives GONE for imgLikeIcon; any other mode, such as 1 or -1, gives VISIBLE.
            commentModeInAndroidViewViewVISIBLE = (commentMode) == (0);
            if ((dirtyFlags & 0xaL) != 0) {
                if (commentModeInAndroidViewViewVISIBLE) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            commentModeInAndroidViewViewGONEAndroidViewViewVISIBLE = ((commentModeInAndroidViewViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        int likedImgCommentUserAndroidColorAccentImgCommentUserColorGrey600 = 0;
        // 0xc combines the liked bit 0x4 with the full-refresh bit 0x8. True resolves
        // primary_color and false resolves grey_600, both through imgCommentUser's resources.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (liked) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            likedImgCommentUserAndroidColorAccentImgCommentUserColorGrey600 = ((liked) ? (getColorFromResource(imgCommentUser, R.color.primary_color)) : (getColorFromResource(imgCommentUser, R.color.grey_600)));
        }

        // Runs only on a full refresh, so fonts and the fixed grey_400 filter on imgCommentIcon
        // are applied once per invalidateAll and not again on each setter call.
        if ((0x8L & dirtyFlags) != 0) {
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvCommentsTitle, "Roboto-Bold.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvCommentUser, "Roboto-Regular.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.etNewComment, "Roboto-Regular.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvEmptyComments, "Roboto-Bold.ttf");
            // Guards setColorFilter behind a platform SDK check.
            if (getBuildSdkInt() >= 8) {
                this.imgCommentIcon.setColorFilter(getColorFromResource(imgCommentIcon, R.color.grey_400));
            }
        }
        if ((0xcL & dirtyFlags) != 0) {
            if (getBuildSdkInt() >= 8) {
                this.imgCommentUser.setColorFilter(likedImgCommentUserAndroidColorAccentImgCommentUserColorGrey600);
            }
        }
        if ((0xaL & dirtyFlags) != 0) {
            this.imgLikeIcon.setVisibility(commentModeInAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // Runs the included binding's own pending work after this binding's views are updated.
        executeBindingsOn(layoutNetworkError);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes variable ids 26 and 12 to their setters. A null argument throws
        // NullPointerException when it is unboxed, and a value of the wrong type throws
        // ClassCastException.
        switch (variableId) {
            case 26:
                setCommentMode((Integer) variable);
                return true;
            case 12:
                setLiked((Boolean) variable);
                return true;
        }
        // Unknown ids are reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static ActivityCommentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the marker tag for this layout; any other tag, including null,
        // raises a RuntimeException that shows the tag it found.
        if (!"layout/activity_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentBinding(bindingComponent, view);
    }
}
