/*
 * Fills an edit-profile layout from a User and styles its views, with an included toolbar. The
 * constructor maps 28 slots, wraps the toolbar binding, clears the tags on views found by tag and
 * invalidates. setUser sets bit 0x2 and invalidateAll sets 0x4. executeBindings derives the user
 * values whenever either bit is set (mask 0x6), applies fonts, a white tint and primary-color
 * filters only on 0x4, and then runs the toolbar binding.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.User;

public class ActivityEditProfileBinding extends android.databinding.ViewDataBinding {

    /**
     * 28 slots: the root at 0 hosts layout_toolbar at slot 14, slots 1 to 13 are found by tag, and
     * slots 15 to 27 are found by id below.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
            28);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
                new int[]{14}, new int[]{com.quaridor.offerbox.R.layout.layout_toolbar});
        // Each slot number here must match the index used for that view's cast in the constructor.
        sViewsWithIds.put(R.id.userProfileContainer, 15);
        sViewsWithIds.put(R.id.imgBackground, 16);
        sViewsWithIds.put(R.id.profilePicProgress, 17);
        sViewsWithIds.put(R.id.cardUserName, 18);
        sViewsWithIds.put(R.id.tvUserNameContainer, 19);
        sViewsWithIds.put(R.id.editUserIcon, 20);
        sViewsWithIds.put(R.id.progressEditName, 21);
        sViewsWithIds.put(R.id.editUserNameContainer, 22);
        sViewsWithIds.put(R.id.doneUserNameIcon, 23);
        sViewsWithIds.put(R.id.cardLiveStatus, 24);
        sViewsWithIds.put(R.id.editStatusIcon, 25);
        sViewsWithIds.put(R.id.iconLikes, 26);
        sViewsWithIds.put(R.id.countLikes, 27);
    }
    // views
    public final android.widget.TextView tvInitial;
    public final android.support.v7.widget.CardView cardLiveStatus;
    public final android.support.v7.widget.CardView cardUserName;
    public final android.widget.TextView countLikes;
    private final android.widget.ImageView imgEditName;
    public final android.widget.TextView tvUserFullName;
    // variables
    private User user;
    public final android.widget.LinearLayout doneUserNameIcon;
    private final android.widget.ImageView imgBack;
    public final android.widget.LinearLayout editStatusIcon;
    private final android.widget.ImageView imgEditStatus;
    public final android.widget.LinearLayout editUserIcon;
    public final android.widget.EditText editUserName;
    public final android.widget.LinearLayout editUserNameContainer;
    public final android.widget.ImageView iconLikes;
    public final android.widget.FrameLayout imgBackground;
    private final android.widget.ImageView imgDoneName;
    public final ToolbarBinding layoutToolbar;
    public final android.widget.ImageView imgProfile;
    public final android.widget.FrameLayout profilePicProgress;
    public final android.widget.LinearLayout progressEditName;
    public final android.widget.TextView tvLiveStatus;
    public final android.widget.TextView tvMedium;
    public final android.widget.TextView tvStatusLabel;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvLikesLabel;
    public final android.widget.LinearLayout tvUserNameContainer;
    public final android.widget.TextView tvFullName;
    public final android.widget.LinearLayout userProfileContainer;
    /**
     * Starts fully set, then the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observable local field in the base class; onFieldChange never reacts to it.
        super(bindingComponent, root, 1);
        // Produces the 28-entry slot array read by the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.tvInitial = (android.widget.TextView) bindings[2];
        // Clears the lookup tag so that the view's tag is free; this is done only for the views
        // found by tag.
        this.tvInitial.setTag(null);
        this.cardLiveStatus = (android.support.v7.widget.CardView) bindings[24];
        this.cardUserName = (android.support.v7.widget.CardView) bindings[18];
        this.countLikes = (android.widget.TextView) bindings[27];
        this.tvUserFullName = (android.widget.TextView) bindings[13];
        this.tvUserFullName.setTag(null);
        this.doneUserNameIcon = (android.widget.LinearLayout) bindings[23];
        this.editStatusIcon = (android.widget.LinearLayout) bindings[25];
        this.editUserIcon = (android.widget.LinearLayout) bindings[20];
        this.editUserName = (android.widget.EditText) bindings[6];
        this.editUserName.setTag(null);
        this.editUserNameContainer = (android.widget.LinearLayout) bindings[22];
        this.iconLikes = (android.widget.ImageView) bindings[26];
        this.imgBackground = (android.widget.FrameLayout) bindings[16];
        this.layoutToolbar = (ToolbarBinding) bindings[14];
        // Makes the toolbar binding a child so that it is refreshed and executed along with this
        // binding.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imgEditName = (android.widget.ImageView) bindings[10];
        this.imgEditName.setTag(null);
        this.imgBack = (android.widget.ImageView) bindings[3];
        this.imgBack.setTag(null);
        this.imgEditStatus = (android.widget.ImageView) bindings[5];
        this.imgEditStatus.setTag(null);
        this.imgDoneName = (android.widget.ImageView) bindings[7];
        this.imgDoneName.setTag(null);
        this.imgProfile = (android.widget.ImageView) bindings[1];
        this.imgProfile.setTag(null);
        this.profilePicProgress = (android.widget.FrameLayout) bindings[17];
        this.progressEditName = (android.widget.LinearLayout) bindings[21];
        this.tvLiveStatus = (android.widget.TextView) bindings[8];
        this.tvLiveStatus.setTag(null);
        this.tvMedium = (android.widget.TextView) bindings[9];
        this.tvMedium.setTag(null);
        this.tvStatusLabel = (android.widget.TextView) bindings[11];
        this.tvStatusLabel.setTag(null);
        this.tvLikesLabel = (android.widget.TextView) bindings[12];
        this.tvLikesLabel.setTag(null);
        this.tvUserNameContainer = (android.widget.LinearLayout) bindings[19];
        this.tvFullName = (android.widget.TextView) bindings[4];
        this.tvFullName.setTag(null);
        this.userProfileContainer = (android.widget.LinearLayout) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside mask 0x6, so a full refresh also recomputes every user-derived
            // value.
            mDirtyFlags = 0x4L;
        }
        // Also refreshes the included toolbar.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while this binding's bits are set or the toolbar has queued work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * A null user is accepted; the next bind then shows empty texts and the date formatted from 0.
     */
    public void setUser(User user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 27 must match case 27 in setVariable.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String userFullName = null;
        int tvInitialAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String userFirstNameJavaLangStringToUpperCaseString0Userstatus = null;
        java.lang.String userDateFormatDateUserstatusUpdatedOnEmpty = null;
        boolean userAttachmentUrlIsEmpty = false;
        java.lang.String userFirstName = null;
        java.lang.String userAttachmentUrl = null;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a setUser call made during the
            // bind from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when user is null, so statusUpdatedOn is 0 in that case.
        String userStatus = null;
        User user = this.user;
        long userStatusUpdatedOn = 0;

        // 0x6 combines the user bit 0x2 with the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            if (user != null) {
                userFullName = user.getFullName();
                userFirstName = user.getFirstName();
                userStatus = user.getStatus();
                userStatusUpdatedOn = user.getStatusUpdatedOn();
                userAttachmentUrl = user.getAttachmentUrl();
            }
            // Called even when user is null, and then receives 0.
            userDateFormatDateUserstatusUpdatedOnEmpty = com.quaridor.offerbox.utils.DateHelper.formatDate(
                    userStatusUpdatedOn);
            // Uppercases the first character of the first name, so "lena" gives "L"; a null or
            // empty first name sets null text.
            userFirstNameJavaLangStringToUpperCaseString0Userstatus = ((userFirstName) != null && !userFirstName.isEmpty()) ? (userFirstName.substring(0, 1).toUpperCase()) : null;
            // A null URL counts as not empty, which hides tvInitial; only an empty string makes it
            // VISIBLE.
            userAttachmentUrlIsEmpty = (userAttachmentUrl != null) ? userAttachmentUrl.isEmpty() : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (userAttachmentUrlIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            tvInitialAndroidViewViewGONEAndroidViewViewVISIBLE = ((userAttachmentUrlIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Runs only after invalidateAll: fonts on the text views, a primary_white tint on imgBack
        // through ImageLoader.setTint, and primary_color filters on the three icon images.
        if ((0x4L & dirtyFlags) != 0) {
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvUserFullName, "Roboto-Regular.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.editUserName, "Roboto-Regular.ttf");
            com.quaridor.offerbox.utils.ImageLoader.setTint(this.imgBack, getColorFromResource(imgBack, R.color.primary_white));
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvLiveStatus, "Roboto-Light.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvMedium, "Roboto-Medium.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvStatusLabel, "Roboto-Regular.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvLikesLabel, "Roboto-Regular.ttf");
            com.quaridor.offerbox.utils.FontHelper.applyFont(this.tvFullName, "Roboto-Regular.ttf");
            // The platform SDK check guards the setColorFilter calls.
            if (getBuildSdkInt() >= 8) {
                this.imgEditName.setColorFilter(getColorFromResource(imgEditName, R.color.primary_color));
                this.imgEditStatus.setColorFilter(getColorFromResource(imgEditStatus, R.color.primary_color));
                this.imgDoneName.setColorFilter(getColorFromResource(imgDoneName, R.color.primary_color));
            }
        }
        // User-derived values go out together. tvUserFullName gets the formatted status date,
        // editUserName and tvFullName get the full name, tvStatusLabel gets the status, and
        // imgProfile loads the URL, which may be null.
        if ((0x6L & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInitial, userFirstNameJavaLangStringToUpperCaseString0Userstatus);
            this.tvInitial.setVisibility(tvInitialAndroidViewViewGONEAndroidViewViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserFullName, userDateFormatDateUserstatusUpdatedOnEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editUserName, userFullName);
            com.quaridor.offerbox.utils.ImageLoader.loadRoundedImage(this.imgProfile, userAttachmentUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusLabel, userStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullName, userFullName);
        }
        // The toolbar binding runs after this binding's own views are updated.
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 27 is handled. A value that is not a User throws ClassCastException, while null
        // passes through to setUser.
        switch (variableId) {
            case 27:
                setUser((User) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static ActivityEditProfileBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; otherwise a RuntimeException reports the
        // tag it found.
        if (!"layout/activity_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditProfileBinding(bindingComponent, view);
    }
}
