/*
 * Fills an edit-comment layout from one Comment: the comment text into editComment, the author's
 * image into userImage, and an uppercase initial into tvInitial, shown when the image URL is
 * empty. No layouts are included, so there is no child binding. setComment sets bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings recomputes the comment-derived
 * values when either bit is set (mask 0x3) and applies fonts only on 0x2.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.Comment;

public class ActivityEditCommentBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 10 are found by id; slots 0 to 4 are found by tag and have their tags cleared
        // in the constructor.
        sViewsWithIds.put(R.id.layoutComment, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.imgBackground, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.btnUpdate, 9);
        sViewsWithIds.put(R.id.btnCancel, 10);
    }
    // views
    public final android.widget.TextView tvInitial;
    public final android.widget.FrameLayout back;
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnUpdate;
    public final android.widget.EditText editComment;
    public final android.widget.FrameLayout imgBackground;
    public final android.widget.ImageView userImage;
    // variables
    private Comment comment;
    public final android.widget.LinearLayout layoutComment;
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView tvName;
    public final android.widget.ProgressBar progressBar;
    private long mDirtyFlags = -1L;

    public ActivityEditCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable local fields are reserved, since the Comment is read directly and not
        // observed.
        super(bindingComponent, root, 0);
        // 11 slots in total, from the root at 0 to btnCancel at 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.tvInitial = (android.widget.TextView) bindings[3];
        this.tvInitial.setTag(null);
        this.back = (android.widget.FrameLayout) bindings[6];
        this.btnCancel = (android.widget.Button) bindings[10];
        this.btnUpdate = (android.widget.Button) bindings[9];
        this.editComment = (android.widget.EditText) bindings[4];
        this.editComment.setTag(null);
        this.imgBackground = (android.widget.FrameLayout) bindings[7];
        this.userImage = (android.widget.ImageView) bindings[2];
        this.userImage.setTag(null);
        this.layoutComment = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-refresh bit, which also falls inside mask 0x3, so a full refresh
            // recomputes the comment values as well.
            mDirtyFlags = 0x2L;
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

    /**
     * A null comment is accepted; the next bind then clears the text and the initial and passes a
     * null URL to the image loader.
     */
    public void setComment(Comment comment) {
        this.comment = comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 5 matches case 5 in setVariable.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String userInformationNameVar = null;
        java.lang.String commentCommentVar = null;
        java.lang.String userInformationAttachmentUrlString0Charnull = null;
        boolean commentUserInformationAttachmentUrlIsEmpty = false;
        java.lang.String commentUserInformationNameJavaLangStringToUpperCaseString0UserInformationNameVarInt0String01 = null;
        java.lang.String commentUserInformationAttachmentUrl = null;
        int tvInitialAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears the bits under the lock so that a setComment arriving during the bind
            // triggers another pass.
            mDirtyFlags = 0;
        }
        Comment comment = this.comment;
        com.quaridor.offerbox.provider.model.Comment.UserInformation commentUserInformation = null;

        // 0x3 combines the comment bit 0x1 with the full-refresh bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null comment or null user information, every derived string stays null and
            // the URL-empty flag stays false.
            if (comment != null) {
                commentCommentVar = comment.getComment();
                commentUserInformation = comment.getUserInformation();
            }
            if (commentUserInformation != null) {
                // The same getter is read twice; one copy feeds the image loader and the other
                // feeds the emptiness test.
                userInformationAttachmentUrlString0Charnull = commentUserInformation.getAttachmentUrl();
                commentUserInformationAttachmentUrl = commentUserInformation.getAttachmentUrl();
                userInformationNameVar = commentUserInformation.getName();
            }

            // A null URL counts as not empty, which hides tvInitial; only an empty string shows
            // it. For example, null gives false and GONE, while an empty string gives true and
            // VISIBLE.
            commentUserInformationAttachmentUrlIsEmpty = (commentUserInformationAttachmentUrl != null) ? (commentUserInformationAttachmentUrl.isEmpty()) : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (commentUserInformationAttachmentUrlIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read comment.userInformation.name.substring(0, 1).toUpperCase()
            commentUserInformationNameJavaLangStringToUpperCaseString0UserInformationNameVarInt0String01 = ((userInformationNameVar) != null && !userInformationNameVar.isEmpty()) ? (userInformationNameVar.substring(0, 1).toUpperCase()) : null;
            // read comment.userInformation.attachmentUrl.isEmpty() ? View.VISIBLE : View.GONE
            tvInitialAndroidViewViewGONEAndroidViewViewVISIBLE = ((commentUserInformationAttachmentUrlIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // tvInitial receives the first character of the name in upper case, so "xavier" gives "X";
        // a null or empty name sets null text.
        if ((0x3L & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInitial, commentUserInformationNameJavaLangStringToUpperCaseString0UserInformationNameVarInt0String01);
            this.tvInitial.setVisibility(tvInitialAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // Fonts are applied only on a full refresh. tvName receives a font but no text from this
        // binding.
        if ((0x2L & dirtyFlags) != 0) {
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.editComment, "Roboto-Regular.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvName, "Roboto-Bold.ttf");
        }
        if ((0x3L & dirtyFlags) != 0) {
            // editComment is filled from the comment text, and the URL, which may be null, goes to
            // ImageLoader.loadRoundedImage unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editComment, commentCommentVar);
            com.quaridor.offerbox.utils.ImageLoader.loadRoundedImage(this.userImage, userInformationAttachmentUrlString0Charnull);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is handled. A non-Comment value throws ClassCastException, while null is cast
        // and passed on.
        switch (variableId) {
            case 5:
                setComment((Comment) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static ActivityEditCommentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's marker tag, and names the tag it found in
        // the message.
        if (!"layout/activity_edit_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditCommentBinding(bindingComponent, view);
    }
}
