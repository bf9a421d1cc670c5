/*
 * Binds a comment row to two variables: the Comment and an own flag. Each setter stores its value,
 * sets its dirty bit (0x1 for own, 0x2 for comment), notifies observers and requests a rebind.
 * executeBindings snapshots the mask and adds branch bits that record which side of each condition
 * was taken; later steps are gated on those bits. From them it computes the name, date, message,
 * an upper-case initial, the rounded attachment image, and the visibility of the indent space,
 * status text and error icon. Fonts and the error-icon color filter are applied only on
 * full-rebind bit 0x4, which invalidateAll sets.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.Comment;

public class CommentListItemBinding extends ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The background frame and the progress bar are found by id and take slots 9 and 10, after
        // the tagged slots 0 to 8.
        sViewsWithIds.put(R.id.imgBackground, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    // views
    public final android.widget.TextView initialView;
    public final android.widget.TextView statusView;
    public final android.widget.ImageView errorIcon;
    public final android.widget.FrameLayout backgroundView;
    public final android.widget.ImageView attachmentImage;
    private final android.support.v4.widget.Space indentSpace;
    public final com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar progressBar;
    public final android.widget.FrameLayout rootLayout;
    public final android.widget.TextView messageView;
    public final android.widget.TextView nameView;
    public final android.widget.TextView dateView;
    // variables
    private boolean own;
    private Comment comment;

    // 0x1: own changed, 0x2: comment changed, 0x4: full rebind; higher bits mark evaluated branches
    private long mDirtyFlags = -1L;

    public CommentListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots, 0 to 10; each cast below depends on this numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.initialView = (android.widget.TextView) bindings[2];
        this.initialView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[8];
        this.statusView.setTag(null);
        this.errorIcon = (android.widget.ImageView) bindings[7];
        this.errorIcon.setTag(null);
        this.backgroundView = (android.widget.FrameLayout) bindings[9];
        this.attachmentImage = (android.widget.ImageView) bindings[1];
        this.attachmentImage.setTag(null);
        this.indentSpace = (android.support.v4.widget.Space) bindings[6];
        this.indentSpace.setTag(null);
        this.progressBar = (com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar) bindings[10];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView = (android.widget.TextView) bindings[4];
        this.messageView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[5];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 is enough, because the 0x7, 0x6 and 0x5 masks all include it, so
            // every view is rewritten on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public void setOwn(boolean own) {
        this.own = own;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to setOwn, so observers of this binding see the
        // change.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setComment(Comment comment) {
        this.comment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable maps to setComment.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentUserInformationAttachmentUrl = null;
        java.lang.String commentUserInformationName = null;
        java.lang.String commentCreated_at = null;
        boolean commentUserInformationAttachmentUrlIsEmpty = false;
        boolean own = this.own;
        Comment comment = this.comment;
        java.lang.String commentCommentMessage = null;
        int integerOwnIndentSpaceAndroidViewVisible;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                // Records own false as 0x8 or own true as 0x10, and likewise as 0x80 or 0x100; the
                // 0x10 and 0x100 bits later decide whether the pending and failed states are read
                // at all.
                dirtyFlags |= own ? 0x10L : 0x8L;
                dirtyFlags |= own ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= own ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {

                // Own comments hide the indent space (8 is View.GONE) and others show it (0 is
                // View.VISIBLE); for example, own true gives 8.
                integerOwnIndentSpaceAndroidViewVisible = ((own) ? (8) : (0));
            } else {
                integerOwnIndentSpaceAndroidViewVisible = 0;
            }
        } else {
            integerOwnIndentSpaceAndroidViewVisible = 0;
        }
        int initialViewAndroidViewVisible;
        java.lang.String initialViewJavaLangStringToUpperCase;
        if ((dirtyFlags & 0x6L) != 0) {
                com.quaridor.offerbox.provider.model.Comment.UserInformation commentUserInformation;
                if (comment != null) {
                    // read comment.getCreated_at()
                    commentCreated_at = comment.getCreated_at();
                    // read comment.getUserInformation()
                    commentUserInformation = comment.getUserInformation();
                    // read comment.getComment()
                    commentCommentMessage = comment.getComment();
                } else {
                    commentUserInformation = null;
                }

                java.lang.String commentUserInformationName1;
                // A null user leaves the URL and the name null, so the image loader gets null and
                // no initial is built.
                if (commentUserInformation != null) {
                    // read comment.getUserInformation().getAttachmentUrl()
                    commentUserInformationAttachmentUrl = commentUserInformation.getAttachmentUrl();
                    // read comment.getUserInformation().getName()
                    commentUserInformationName = commentUserInformation.getName();
                    // read comment.getUserInformation().getName()
                    commentUserInformationName1 = commentUserInformation.getName();
                } else {
                    commentUserInformationName1 = null;
                }

                // A null URL leaves the empty flag false, so the initial view is hidden.
                if (commentUserInformationAttachmentUrl != null) {
                    commentUserInformationAttachmentUrlIsEmpty = commentUserInformationAttachmentUrl.isEmpty();
                }
                if ((dirtyFlags & 0x6L) != 0) {

                    dirtyFlags |= ((commentUserInformationAttachmentUrlIsEmpty)) ? 0x10000L : 0x8000L;
                }
                java.lang.String commentUserInformationName2;
                // An empty name gives no initial, because substring(0, 1) throws on it.
                if (commentUserInformationName1 != null && !commentUserInformationName1.isEmpty()) {
                    commentUserInformationName2 = commentUserInformationName1.substring(0, 1);
                } else {
                    commentUserInformationName2 = null;
                }
                // The initial is shown (0) only when the URL is non-null and empty; a missing URL
                // or a non-empty one hides it (8).
                initialViewAndroidViewVisible = ((commentUserInformationAttachmentUrlIsEmpty) ? (0) : (8));
                if (commentUserInformationName2 != null) {
                    // Upper-casing uses the default locale, so the shown initial can differ
                    // between locales.
                    initialViewJavaLangStringToUpperCase = commentUserInformationName2.toUpperCase();
                } else {
                    initialViewJavaLangStringToUpperCase = null;
                }
        } else {
            initialViewAndroidViewVisible = 0;
            initialViewJavaLangStringToUpperCase = null;
        }
        boolean commentNotPending;
        boolean commentProgressFailed;
        // The pending and failed states are read only when own was true in this pass (bits 0x10
        // and 0x100); a null comment counts as not pending and not failed.
        if ((dirtyFlags & 0x110L) != 0) {
            if ((dirtyFlags & 0x10L) != 0) {
                commentNotPending = comment != null ? !comment.isProgressPending() : true;
            } else {
                commentNotPending = false;
            }
            if ((dirtyFlags & 0x100L) != 0 && comment != null) {
                commentProgressFailed = comment.isProgressFailed();
            } else {
                commentProgressFailed = false;
            }
        } else {
            commentNotPending = false;
            commentProgressFailed = false;
        }
        int integerOwnStatusViewAndroidViewVisible;
        if ((dirtyFlags & 0x7L) != 0) {
            // A comment that is not own never counts as not-pending here, so the error icon stays
            // hidden for it.
            if (!own) {
                commentNotPending = false;
            }
            boolean ownCommentProgressFailed = own ? commentProgressFailed : false;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= commentNotPending ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= ownCommentProgressFailed ? 0x40L : 0x20L;
            }
            // The status text is visible (0) only for an own comment whose progress failed; for
            // example, own true and failed true give 0, and any other case gives 8.
            integerOwnStatusViewAndroidViewVisible = ((ownCommentProgressFailed) ? (0) : (8));
        } else {
            integerOwnStatusViewAndroidViewVisible = 0;
            commentNotPending = false;
        }
        boolean commentNotFailed;
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs only when commentNotPending set bit 0x400 above; with a non-null comment it is
            // the negation of isProgressFailed.
            commentNotFailed = comment != null ? !comment.isProgressFailed() : !commentProgressFailed;
        } else {
            commentNotFailed = false;
        }
        int integerOwnErrorIconAndroidViewVisible;
        if ((dirtyFlags & 0x7L) != 0) {
            // Pending or not-own forces false, so the icon gets 8 (gone).
            if (!commentNotPending) {
                commentNotFailed = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= commentNotFailed ? 0x1000L : 0x800L;
            }
            // The error icon is visible only when the comment is own, not pending and not failed;
            // for example, own true, pending false and failed false give 0.
            integerOwnErrorIconAndroidViewVisible = ((commentNotFailed) ? (0) : (8));
        } else {
            integerOwnErrorIconAndroidViewVisible = 0;
        }
        // Both visibilities are rewritten on any change to own or comment, and on a full pass.
        if ((dirtyFlags & 0x7L) != 0) {

            this.statusView.setVisibility(integerOwnStatusViewAndroidViewVisible);
            this.errorIcon.setVisibility(integerOwnErrorIconAndroidViewVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Text, image and initial visibility depend only on the comment, so they are gated by
            // 0x6 (comment or full) and not by an own change.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.initialView, initialViewJavaLangStringToUpperCase);
            this.initialView.setVisibility(initialViewAndroidViewVisible);
            com.quaridor.offerbox.utils.ImageLoader.loadRoundedImage(this.attachmentImage, commentUserInformationAttachmentUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, commentCommentMessage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, commentUserInformationName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, commentCreated_at);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The color filter is applied only when the build SDK int is at least 8.
            if(getBuildSdkInt() >= 8) {
                this.errorIcon.setColorFilter(getColorFromResource(errorIcon, R.color.grey_500));
            }
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.messageView, "Roboto-Regular.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.nameView, "Roboto-Bold.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.dateView, "Roboto-Regular.ttf");
        }
        // The indent depends only on own, so it is updated on own or full changes (0x5).
        if ((dirtyFlags & 0x5L) != 0) {

            this.indentSpace.setVisibility(integerOwnIndentSpaceAndroidViewVisible);
        }
    }
    public static CommentListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CommentListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps this layout to this binding class.
        return (CommentListItemBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_comment, root, attachToRoot, bindingComponent);
    }
    public static CommentListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CommentListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent goes through bind, so the layout-tag check still applies.
        return bind(inflater.inflate(R.layout.list_item_comment, null, false), bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 13:
                // The cast unboxes to a primitive, so passing null for this id throws a
                // NullPointerException.
                setOwn((Boolean) variable);
                return true;
            case 5:
                setComment((Comment) variable);
                return true;
        }
        // Any id other than the two handled above is reported as not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static CommentListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a different or missing layout tag throws instead of being bound.
        if (!"layout/list_item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentListItemBinding(bindingComponent, view);
    }

}
