/*
 * Binds one user row to a Comment.UserInformation. setUserInformation, or setVariable with id 28,
 * stores the object, raises dirty bit 1 and requests a rebind. executeBindings reads the name,
 * status and attachment URL, sets the name and status texts, hands the URL to
 * ImageLoader.loadRoundedImage for the avatar, and fills tvInitial with the upper-cased first
 * letter of the name. tvInitial is visible only when the URL is an empty string, so the letter
 * shows where there is no image URL. Bit 2, set by invalidateAll, reruns all of this and also
 * applies fonts to the name and status.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.Comment;

public class ListItemUserBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgBackground, 5);
    }
    public final ImageView userImage;
    private Comment.UserInformation userInformation;
    /**
     * Bit 1 marks a new userInformation and bit 2 a full refresh; mask 3 drives the data and mask
     * 2 drives the fonts.
     */
    private long mDirtyFlags = -1L;
    public final FrameLayout imgBackground;
    private final LinearLayout root;
    public final TextView tvInitial;
    public final TextView tvName;
    public final TextView tvStatus;

    public ListItemUserBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        final Object[] views = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
        this.tvInitial = (TextView) views[2];
        this.tvInitial.setTag(null);
        this.imgBackground = (FrameLayout) views[5];
        this.userImage = (ImageView) views[1];
        this.userImage.setTag(null);
        this.root = (LinearLayout) views[0];
        this.root.setTag(null);
        this.tvStatus = (TextView) views[4];
        this.tvStatus.setTag(null);
        this.tvName = (TextView) views[3];
        this.tvName.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 survives, but every data read is guarded by mask 3, so the row is fully
            // redrawn from the current field.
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

    public void setUserInformation(Comment.UserInformation UserInformation) {
        this.userInformation = UserInformation;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // 28 is the id that setVariable maps back to this setter.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String userInformationAttachmentUrl = null;
        String userInformationAttachmentUrl2 = null;
        boolean userInformationAttachmentUrlIsEmpty = false;
        String userInformationName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userInformationStatus = null;
        String userInformationNameSubstring0101 = null;
        // Holds View.VISIBLE (0) or View.GONE (8) for tvInitial. It is reassigned inside the
        // mask-3 block before its only use, which is in that same mask.
        int userInformationAttachmentUrlIsEmptyTvInitial00810 = 0;
        java.lang.String userInformationNameUpperCase = null;
        final Comment.UserInformation userInformation = this.userInformation;
        java.lang.String userInformationNameSubstring01 = null;

        if ((dirtyFlags & 3L) != 0) {

                // A null userInformation leaves every value null and the URL-empty flag false.
                if (userInformation != null) {
                    // read userInformation.attachmentUrl
                    userInformationAttachmentUrl = userInformation.getAttachmentUrl();
                    // read userInformation.attachmentUrl
                    userInformationAttachmentUrl2 = userInformation.getAttachmentUrl();
                    // read userInformation.name
                    userInformationName = userInformation.getName();
                    // read userInformation.status
                    userInformationStatus = userInformation.getStatus();
                    // read userInformation.name
                    userInformationNameSubstring01 = userInformation.getName();
                }

                // A null URL counts as not empty, so tvInitial ends up hidden; only an empty
                // string shows it.
                if (userInformationAttachmentUrl != null) {
                    // read userInformation.attachmentUrl.isEmpty()
                    userInformationAttachmentUrlIsEmpty = userInformationAttachmentUrl.isEmpty();
                }
            if((dirtyFlags & 3L) != 0) {
                if(userInformationAttachmentUrlIsEmpty) {
                        dirtyFlags |= 8L;
                } else {
                        dirtyFlags |= 4L;
                }
            }


                // An empty name is skipped, because substring(0, 1) throws on an empty string.
                // Example: "xyz" becomes "X" after toUpperCase.
                if (userInformationNameSubstring01 != null && !userInformationNameSubstring01.isEmpty()) {
                    // read userInformation.name.substring(0, 1)
                    userInformationNameSubstring0101 = userInformationNameSubstring01.substring(0, 1);
                }

            // read userInformation.attachmentUrl.isEmpty() ? View.VISIBLE : View.GONE
                userInformationAttachmentUrlIsEmptyTvInitial00810 = userInformationAttachmentUrlIsEmpty ? 0 : 8;

            // Null unless the name has at least one character, so tvInitial gets null text for a
            // null or empty name.
            if (userInformationNameSubstring0101 != null) {
                // read userInformation.name.substring(0, 1).toUpperCase()
                userInformationNameUpperCase = userInformationNameSubstring0101.toUpperCase();
            }
        }
        if ((dirtyFlags & 3L) != 0) {

                TextViewBindingAdapter.setText(this.tvInitial, userInformationNameUpperCase);
            // Example: URL "" with name "ann" gives visibility 0 and the text "A"; a URL with any
            // character gives 8, which hides the initial, while the URL goes to loadRoundedImage.
            this.tvInitial.setVisibility(userInformationAttachmentUrlIsEmptyTvInitial00810);
                // The URL is passed on even when it is null or empty; ImageLoader decides what
                // happens then.
                com.quaridor.offerbox.utils.ImageLoader.loadRoundedImage(this.userImage, userInformationAttachmentUrl2);
                TextViewBindingAdapter.setText(this.tvStatus, userInformationStatus);
                TextViewBindingAdapter.setText(this.tvName, userInformationName);
        }
        if ((dirtyFlags & 2L) != 0) {

                com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvStatus, "Roboto-Regular.ttf");
                // Only the name takes the bold face.
                com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvName, "Roboto-Bold.ttf");
        }
    }
    public static ListItemUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates list_item_user through DataBindingUtil with the given component, attaching to
        // root only when attachToRoot is true.
        return (ListItemUserBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_user, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 28:
                setUserInformation((Comment.UserInformation) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static ListItemUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including an untagged view.
        if (!"layout/list_item_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemUserBinding(bindingComponent, view);
    }
}
