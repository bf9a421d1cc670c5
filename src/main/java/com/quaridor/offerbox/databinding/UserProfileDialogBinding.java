/*
 * Shows a user's profile in the fragment_user_profile_dialog layout: an initial letter, name,
 * avatar image, registration date and status. setUser, or setVariable with id 27, stores a
 * UserInformation, raises bit 0x1 and requests a rebind. executeBindings then reads the user's
 * fields, derives the date text and the initial, and writes them to the views. A full
 * invalidation, bit 0x2, also applies a font to the name, date and status views and their labels.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaridor.offerbox.provider.model.UserInformation;
import com.quaridor.offerbox.utils.DateHelper;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.utils.ImageLoader;
import com.quaridor.offerbox.view.RatioImageView;

public class UserProfileDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; all eight slots are filled from tags on the views, and the
     * constructor clears each of those tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView initialView;
    public final TextView nameView;
    public final RatioImageView avatarImage;
    private final RelativeLayout rootLayout;
    private final TextView statusView;
    private final TextView statusLabel;
    private final TextView dateView;
    private final TextView dateLabel;
    private UserInformation user;
    /**
     * Bit 0x1 marks a new user and 0x2 a full rebind; the 0x3 mask covers both for the content.
     */
    private long dirtyFlags = -1;

    public UserProfileDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: root, initial, avatar, name, and the date and status views with their
        // labels.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.initialView = (TextView) bindings[1];
        this.initialView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateLabel = (TextView) bindings[4];
        this.dateLabel.setTag(null);
        this.dateView = (TextView) bindings[5];
        this.dateView.setTag(null);
        this.statusLabel = (TextView) bindings[6];
        this.statusLabel.setTag(null);
        this.statusView = (TextView) bindings[7];
        this.statusView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.avatarImage = (RatioImageView) bindings[2];
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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

    public void setUser(UserInformation User) {
        this.user = User;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners are told of property id 27, the id that setVariable maps to this setter.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        UserInformation user = null;
        java.lang.String userName = null;
        String userIBindgetRegisteredOnStringuserR = null;
        java.lang.String userStatus = null;
        java.lang.String userAttachmentUrl = null;
        java.lang.String userNameSubstring0Inital = null;
        java.lang.String userNameSubstring0InitalToUpperCase = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The user is read once after the flags are taken, so every view in this pass reflects the
        // same object.
        user = this.user;
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // Defaults to 0, so a null user still passes 0 to DateHelper.formatDate, while name,
            // status and avatar url stay null.
            long userIBindgetRegisteredOnInternal = 0;
            if (user != null) {
                // read user.name
                userName = user.getName();
                // read user.getRegisteredOn
                userIBindgetRegisteredOnInternal = user.getRegisteredOn();
                // read user.status
                userStatus = user.getStatus();
                // read user.attachmentUrl
                userAttachmentUrl = user.getAttachmentUrl();
            }
            // Formatting sits outside the null check, so it runs on every content pass.
            userIBindgetRegisteredOnStringuserR = DateHelper.formatDate(userIBindgetRegisteredOnInternal);


            // read user.name.substring(0, 1)
            userNameSubstring0Inital = (userName != null) ? (userName.substring(0, Math.min(1, userName.length()))) : (null);
            // read user.name.substring(0, 1).toUpperCase()
            userNameSubstring0InitalToUpperCase = (userNameSubstring0Inital != null) ? (userNameSubstring0Inital.toUpperCase()) : (null);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The initial is the first character of the name in upper case. "alice" gives "A"; an
            // empty name gives "" because Math.min(1, 0) limits the substring to zero length; a
            // null name gives null.
            TextViewBindingAdapter.setText(this.initialView, userNameSubstring0InitalToUpperCase);
            TextViewBindingAdapter.setText(this.dateView, userIBindgetRegisteredOnStringuserR);
            TextViewBindingAdapter.setText(this.statusView, userStatus);
            TextViewBindingAdapter.setText(this.nameView, userName);
            // The avatar url goes to ImageLoader as read, and it is null when the user is null.
            ImageLoader.loadImage(this.avatarImage, userAttachmentUrl);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Fonts are applied only on a full invalidation, so setUser alone changes the text but
            // not the typefaces.
            FontHelper.applyFont(this.dateLabel, "Roboto-Regular.ttf");

            FontHelper.applyFont(this.dateView, "Roboto-Regular.ttf");

            FontHelper.applyFont(this.statusLabel, "Roboto-Regular.ttf");

            FontHelper.applyFont(this.statusView, "Roboto-Regular.ttf");

            FontHelper.applyFont(this.nameView, "Roboto-Regular.ttf");

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 27:
                // A value that is not a UserInformation fails the cast; any other id returns
                // false.
                setUser((UserInformation) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static UserProfileDialogBinding bind(final View view, DataBindingComponent bindingComponent) {
        // find the root view
        final View root = view;
        Object tag = root.getTag();
        // Only a view tagged for fragment_user_profile_dialog is accepted; others throw with the
        // found tag.
        if (!"layout/fragment_user_profile_dialog_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new UserProfileDialogBinding(bindingComponent, root);
    }

}
