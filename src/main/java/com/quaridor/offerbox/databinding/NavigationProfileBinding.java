/*
 * Holds the views of the navigation profile layout and fills them from a User: the full name, the
 * mobile number, the first letter of the first name in upper case, and a rounded picture loaded
 * from the attachment URL. setUser stores the user, sets dirty bit 1 and requests a rebind.
 * invalidateAll, which the constructor calls, sets bit 2. executeBindings reads and clears the
 * bits under the object lock. It refreshes the user views when either bit is set and applies the
 * Roboto font only when bit 2 is set. bind and the inflate overloads create the binding, and bind
 * rejects a root whose tag names a different layout.
 */
package com.quaridor.offerbox.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.utils.ImageLoader;

public class NavigationProfileBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 are found by view id. Slots 0 to 4 carry binding tags, which the
        // constructor clears with setTag(null). The id-mapped views keep their own tags.
        com.quaridor.offerbox.databinding.NavigationProfileBinding.viewsWithIds.put(com.quaridor.offerbox.R.id.profile_bkg, 5);
        com.quaridor.offerbox.databinding.NavigationProfileBinding.viewsWithIds.put(com.quaridor.offerbox.R.id.imgBackground, 6);
        com.quaridor.offerbox.databinding.NavigationProfileBinding.viewsWithIds.put(com.quaridor.offerbox.R.id.profilePicProgress, 7);
    }

    public NavigationProfileBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // invalidateAll overwrites this with 2 before the constructor returns.
        this.dirtyFlags = -1;
        // The array has 8 slots: five bound views plus the three views found by id.
        Object[] view = this.mapBindings(bindingComponent, root, 8, com.quaridor.offerbox.databinding.NavigationProfileBinding.includes, com.quaridor.offerbox.databinding.NavigationProfileBinding.viewsWithIds);
        this.backgroundLayout = ((android.widget.FrameLayout) view[6]);
        (this.initialText = ((android.widget.TextView) view[2])).setTag(null);
        (this.mobileText = ((android.widget.TextView) view[4])).setTag(null);
        this.rootLayout = ((android.widget.LinearLayout) view[0]);
        this.rootLayout.setTag(null);
        (this.fullNameText = ((android.widget.TextView) view[3])).setTag(null);
        this.profileBackground = ((android.widget.LinearLayout) view[5]);
        (this.attachmentImage = ((android.widget.ImageView) view[1])).setTag(null);
        this.progressContainer = ((android.widget.FrameLayout) view[7]);
        // Stores this binding as the root's tag, so the binding can be found again from the view.
        this.setRootTag(root);
        // Sets bit 2 and schedules the first pass. This means the fonts and the empty user fields
        // are applied before setUser is ever called.
        this.invalidateAll();
    }

    public static com.quaridor.offerbox.databinding.NavigationProfileBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this layout's tag string exactly. Any other tag, including null,
        // throws a RuntimeException that quotes the tag.
        if (!"layout/layout_navigation_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.quaridor.offerbox.databinding.NavigationProfileBinding(bindingComponent, view);
    }

    public static com.quaridor.offerbox.databinding.NavigationProfileBinding inflate(android.view.LayoutInflater inflater) {
        return com.quaridor.offerbox.databinding.NavigationProfileBinding.inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.quaridor.offerbox.databinding.NavigationProfileBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached, so the caller must add the
        // returned root to a container itself.
        return com.quaridor.offerbox.databinding.NavigationProfileBinding.bind(inflater.inflate(com.quaridor.offerbox.R.layout.layout_navigation_profile, null, false), bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared together. A setter that runs during this pass therefore
        // sets bits for the next pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String data_user_mobile = null;
        java.lang.String data_user_initial = null;
        java.lang.String data_user_fullName = null;
        User data_user = this.user;
        java.lang.String data_user_initial_upper = null;
        java.lang.String data_user_attachmentUrl = null;
        int initialTextVISIBLE = 0;
        // Mask 3 covers setUser (bit 1) and invalidateAll (bit 2). With a null user, every value
        // stays null.
        if ((dirtyFlags & 3) != 0) {
            java.lang.String data_user_firstName = null;
            if (data_user != null) {
                data_user_mobile = data_user.getMobile();
                data_user_fullName = data_user.getFullName();
                data_user_firstName = data_user.getFirstName();
                data_user_attachmentUrl = data_user.getAttachmentUrl();
            }
            // Only a non-null first name with at least one character gives an initial.
            if (data_user_firstName != null && !data_user_firstName.isEmpty()) {
                // Example: the first name "anna" gives the initial "a", which is shown as "A". A
                // null or empty first name leaves the initial null.
                data_user_initial = data_user_firstName.substring(0, 1);
            }
            // This stays false when the URL is null. So a null URL or a null user hides
            // initialText (8, GONE), while the URL "" shows it (0, VISIBLE).
            boolean data_user_attachmentUrl_isEmpty = false;
            if (data_user_attachmentUrl != null) {
                data_user_attachmentUrl_isEmpty = data_user_attachmentUrl.isEmpty();
            }
            if ((dirtyFlags & 3) != 0) {
                if (data_user_attachmentUrl_isEmpty) {
                    dirtyFlags = (dirtyFlags | 8);
                } else {
                    dirtyFlags = (dirtyFlags | 4);
                }
            }
            if (data_user_initial != null) {
                data_user_initial_upper = data_user_initial.toUpperCase();
            }
            // The initial letter is shown only when the picture URL is empty
            if (data_user_attachmentUrl_isEmpty) {
                initialTextVISIBLE = 0;
            } else {
                initialTextVISIBLE = 8;
            }
        }
        // This also runs on the first pass. Until a user is set, the text views get null and
        // loadRoundedImage gets a null URL.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.initialText, data_user_initial_upper);
            this.initialText.setVisibility(initialTextVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, data_user_mobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameText, data_user_fullName);
            ImageLoader.loadRoundedImage(this.attachmentImage, data_user_attachmentUrl);
        }
        // Only invalidateAll sets bit 2, so the fonts are not applied again on each setUser.
        if ((dirtyFlags & 2) != 0) {
            FontHelper.applyFont(this.mobileText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.fullNameText, "Roboto-Regular.ttf");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is still waiting for executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so it replaces a pending bit 1. Bit 2 alone still
            // refreshes the user views through mask 3.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    public void setUser(User user) {
        // The user is stored before bit 1 is set, so the pass that follows reads the new user. Id
        // 27 is the same id that setVariable accepts.
        this.user = user;
        synchronized (this) {
            this.dirtyFlags = (this.dirtyFlags | 1);
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public final TextView initialText;
    public final TextView mobileText;
    public final FrameLayout backgroundLayout;
    /**
     * Bit 1 means setUser was called. Bit 2 means a full refresh was requested by invalidateAll.
     */
    private long dirtyFlags;
    private User user;
    private final LinearLayout rootLayout;
    public final TextView fullNameText;
    public final LinearLayout profileBackground;
    public final ImageView attachmentImage;
    public final FrameLayout progressContainer;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 27 is handled, and its value is cast to User, so a value of another type throws
        // ClassCastException. Every other id returns false.
        switch (variableId) {
            case 27:
                setUser((User) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes made inside the same User object are not observed. They reach the views only
        // through setUser or invalidateAll.
        return false;
    }
}
