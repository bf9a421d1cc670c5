/*
 * Binds the user-profile screen's views to one User object and styles them. The constructor finds
 * every view once through mapBindings, keeps them in fields and calls invalidateAll, which
 * schedules the first pass; setUser, or setVariable with id 27, stores a user and schedules
 * another. Each executeBindings pass takes and clears the pending bits under the object's lock:
 * bit 0x2 means the user changed, and bit 0x4 means everything must be redone. Either bit rewrites
 * the texts, visibilities and avatar from the user, while only 0x4 applies fonts and icon tints.
 * The included toolbar binding is invalidated, checked for pending work and executed along with
 * this one.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaridor.offerbox.provider.model.Business;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.model.UserType;
import com.quaridor.offerbox.provider.model.Zone;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.utils.ImageLoader;

public class ActivityUserProfileBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 50 is the size of the bindings array that mapBindings fills, so every slot index used
        // below must be under 50.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        // View 1 (contentLayout) holds an include of layout_toolbar whose binding goes into slot
        // 37, the slot the constructor casts to ToolbarBinding.
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {37}, new int[] {com.quaridor.offerbox.R.layout.layout_toolbar});
        // Views located by id rather than by a binding tag, each mapped to its slot; for example
        // R.id.cardBasicInfo goes to 45, which the constructor reads back as cardBasicInfo. Slots
        // 38 to 49 are filled only through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quaridor.offerbox.R.id.scrollView, 38);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.userProfileContainer, 39);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.imgBackground, 40);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.profilePicProgress, 41);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.layoutName, 42);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.cardUserType, 43);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.editUserType, 44);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.cardBasicInfo, 45);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.editBasicInfo, 46);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.cardMyProfile, 47);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.editMyProfile, 48);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.editCompanyInfo, 49);
    }
    // views
    public final TextView initialLetter;
    public final TextView birthDate;
    public final TextView businessArea;
    public final TextView businessType;
    public final CardView cardBasicInfo;
    public final CardView cardBusiness;
    public final CardView cardMyProfile;
    public final CardView cardUserType;
    public final TextView city;
    public final TextView companyName;
    public final TextView designation;
    public final LinearLayout editBasicInfo;
    public final LinearLayout editCompanyInfo;
    public final LinearLayout editMyProfile;
    public final LinearLayout editUserType;
    public final TextView gender;
    public final ImageView profileIcon;
    public final FrameLayout imageBackground;
    public final LinearLayout nameLayout;
    public final ToolbarBinding toolbar;
    /**
     * The private views are used only inside this class, for fonts and tints; rootLayout is not
     * used again after its tag is cleared.
     */
    private final LinearLayout rootLayout;
    private final ImageView iconCompany;
    private final TextView labelDesignation;
    private final TextView labelCompanyName;
    private final TextView headingBusiness;
    private final TextView labelBusiness;
    private final TextView labelGender;
    private final TextView labelArea;
    private final TextView headingPersonal;
    private final ImageView iconPhone;
    private final TextView labelMobile;
    private final TextView labelStatus;
    private final TextView labelUserType;
    private final TextView labelAttachment;
    private final ImageView iconEdit;
    private final ImageView iconMobile;
    public final TextView mobile;
    public final TextView fullName;
    public final ImageView avatar;
    public final FrameLayout profilePicProgress;
    public final ScrollView scrollView;
    public final LinearLayout contentLayout;
    public final TextView status;
    public final TextView labelFirstName;
    public final TextView headingBasicInfo;
    public final TextView headingCompany;
    public final TextView labelBirthPlace;
    public final LinearLayout userProfileContainer;
    public final TextView userType;
    public final TextView zoneName;
    // variables
    private User mUser;

    public ActivityUserProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the root hierarchy once and returns 50 slots, one per view or included
        // binding, and each cast below must match the type found in its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        this.initialLetter = (TextView) bindings[3];
        // Views in slots 0 to 36 have their tag cleared once they are mapped; views taken from
        // sViewsWithIds and the included toolbar keep their tags.
        this.initialLetter.setTag(null);
        this.birthDate = (TextView) bindings[24];
        this.birthDate.setTag(null);
        this.businessArea = (TextView) bindings[32];
        this.businessArea.setTag(null);
        this.businessType = (TextView) bindings[34];
        this.businessType.setTag(null);
        this.cardBasicInfo = (CardView) bindings[45];
        this.cardBusiness = (CardView) bindings[26];
        this.cardBusiness.setTag(null);
        this.cardMyProfile = (CardView) bindings[47];
        this.cardUserType = (CardView) bindings[43];
        this.city = (TextView) bindings[14];
        this.city.setTag(null);
        this.companyName = (TextView) bindings[30];
        this.companyName.setTag(null);
        this.designation = (TextView) bindings[36];
        this.designation.setTag(null);
        this.editBasicInfo = (LinearLayout) bindings[46];
        this.editCompanyInfo = (LinearLayout) bindings[49];
        this.editMyProfile = (LinearLayout) bindings[48];
        this.editUserType = (LinearLayout) bindings[44];
        this.gender = (TextView) bindings[22];
        this.gender.setTag(null);
        this.profileIcon = (ImageView) bindings[20];
        this.profileIcon.setTag(null);
        this.imageBackground = (FrameLayout) bindings[40];
        this.nameLayout = (LinearLayout) bindings[42];
        this.toolbar = (ToolbarBinding) bindings[37];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconCompany = (ImageView) bindings[12];
        this.iconCompany.setTag(null);
        this.labelDesignation = (TextView) bindings[13];
        this.labelDesignation.setTag(null);
        this.labelCompanyName = (TextView) bindings[17];
        this.labelCompanyName.setTag(null);
        this.headingBusiness = (TextView) bindings[19];
        this.headingBusiness.setTag(null);
        this.labelBusiness = (TextView) bindings[21];
        this.labelBusiness.setTag(null);
        this.labelGender = (TextView) bindings[23];
        this.labelGender.setTag(null);
        this.labelArea = (TextView) bindings[25];
        this.labelArea.setTag(null);
        this.headingPersonal = (TextView) bindings[27];
        this.headingPersonal.setTag(null);
        this.iconPhone = (ImageView) bindings[28];
        this.iconPhone.setTag(null);
        this.labelMobile = (TextView) bindings[29];
        this.labelMobile.setTag(null);
        this.labelStatus = (TextView) bindings[31];
        this.labelStatus.setTag(null);
        this.labelUserType = (TextView) bindings[33];
        this.labelUserType.setTag(null);
        this.labelAttachment = (TextView) bindings[35];
        this.labelAttachment.setTag(null);
        this.iconEdit = (ImageView) bindings[4];
        this.iconEdit.setTag(null);
        this.iconMobile = (ImageView) bindings[8];
        this.iconMobile.setTag(null);
        this.mobile = (TextView) bindings[18];
        this.mobile.setTag(null);
        this.fullName = (TextView) bindings[5];
        this.fullName.setTag(null);
        this.avatar = (ImageView) bindings[2];
        this.avatar.setTag(null);
        this.profilePicProgress = (FrameLayout) bindings[41];
        this.scrollView = (ScrollView) bindings[38];
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.status = (TextView) bindings[6];
        this.status.setTag(null);
        this.labelFirstName = (TextView) bindings[15];
        this.labelFirstName.setTag(null);
        this.headingBasicInfo = (TextView) bindings[11];
        this.headingBasicInfo.setTag(null);
        this.headingCompany = (TextView) bindings[7];
        this.headingCompany.setTag(null);
        this.labelBirthPlace = (TextView) bindings[9];
        this.labelBirthPlace.setTag(null);
        this.userProfileContainer = (LinearLayout) bindings[39];
        this.userType = (TextView) bindings[10];
        this.userType.setTag(null);
        this.zoneName = (TextView) bindings[16];
        this.zoneName.setTag(null);
        // The field initializer leaves mDirtyFlags at -1 with every bit set, but invalidateAll
        // replaces it with 0x4 here, so the views stay unbound until the first scheduled pass
        // runs.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x4 instead of ORing them in. Because 0x4 lies inside the 0x6
     * mask used for the user bindings, a full pass also rebinds the user data. The toolbar is
     * invalidated too, and then a rebind is requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any local bit is set or the included toolbar has pending bindings
        // of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * A null user is accepted: on the next pass every user text is set to null, and the business
     * card and the initial letter are hidden. The 0x2 bit is ORed in, so it joins a pending 0x4
     * instead of replacing it, and 27 is the same variable id that setVariable accepts.
     */
    public void setUser(User User) {
        
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step, so a setUser that arrives during
        // this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userFirstNameSubstring01 = null;
        boolean userAttachmentUrlEmpty = false;
        Zone.Area userArea = null;
        java.lang.String userGender = null;
        java.lang.String userCity = null;
        java.lang.String user_fullName = null;
        java.lang.String user_userTypeUserType = null;
        java.lang.String user_firstName = null;
        java.lang.String userAreaName = null;
        java.lang.String userMobile = null;
        java.lang.String user_status = null;
        int businessViewGONEViewVISIBLE = 0;
        // mUser is read once into a local, so the whole pass works from one user even if setUser
        // replaces it while the pass runs.
        User user = mUser;
        java.lang.String businessDesignation = null;
        java.lang.String businessCompanyName = null;
        Zone.Area businessArea = null;
        java.lang.String initial = null;
        java.lang.String businessBusinessTypeString = null;
        java.lang.String userAttachmentUrl = null;
        java.lang.String businessAreaName = null;
        int userAttachmentUrlEmptyViewVISIBLEViewGONE = 0;
        java.lang.String userBirthDate = null;

        // 0x6 is the union of 0x2 (user changed) and 0x4 (invalidate all), and either one
        // recomputes every user-derived value below.
        if ((dirtyFlags & 0x6L) != 0) {
            Business business;
            java.lang.String userUserType;
            // With no user, only userBirthDate, userUserType and business are reset here, and the
            // other values keep the null or false defaults set above.
            if (user != null) {
                business = user.getBusiness();
                userUserType = user.getUserType();
                userArea = user.getArea();
                userGender = user.getGender();
                userCity = user.getCity();
                user_fullName = user.getFullName();
                user_firstName = user.getFirstName();
                userMobile = user.getMobile();
                user_status = user.getStatus();
                userAttachmentUrl = user.getAttachmentUrl();
                userBirthDate = user.getBirthDate();
            } else {
                userBirthDate = null;
                userUserType = null;
                business = null;
            }
            // businessNull decides the business card's visibility, and with no user it is true.
            // UserType.getUserType is then called even when userUserType is null.
            boolean businessNull = business == null;
            // read UserType.getUserType(user.userType)
            user_userTypeUserType = UserType.getUserType(userUserType);
            if ((dirtyFlags & 0x6L) != 0) {
                if ((businessNull)) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // With no business, each business field stays null, so its text view is cleared while
            // the card is hidden.
            if (business != null) {
                businessDesignation = business.getDesignation();
                businessCompanyName = business.getCompanyName();
                businessArea = business.getArea();
                businessBusinessTypeString = business.getBusinessTypeString();
            }
            // A user with no area leaves zoneName's text null.
            if (userArea != null) {
                // read user.area.name
                userAreaName = userArea.getName();
            }
            // An empty first name gives no initial, because substring(0,1) throws on it.
            if (user_firstName != null && !user_firstName.isEmpty()) {
                // read user.firstName.substring(0,1)
                userFirstNameSubstring01 = user_firstName.substring(0,1);
            }
            // Only a non-null empty URL counts as empty. For "" the initial letter becomes
            // VISIBLE, but for null userAttachmentUrlEmpty stays false and the letter is GONE.
            if (userAttachmentUrl != null) {
                // read user.attachmentUrl.empty
                userAttachmentUrlEmpty = userAttachmentUrl.isEmpty();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if ((userAttachmentUrlEmpty)) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

                // the business card is hidden when the user has no business
                businessViewGONEViewVISIBLE = ((businessNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // the initial letter is shown only when there is no profile picture
                userAttachmentUrlEmptyViewVISIBLEViewGONE = ((userAttachmentUrlEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Both the business and its area must be present for an area name to be shown.
            // Otherwise businessArea's text stays null.
            if (businessArea != null) {
                // read user.business.area.name
                businessAreaName = businessArea.getName();
            }
            // Example: the first name "kim" gives the substring "k" and the initial "K". A null or
            // empty first name leaves initial null, so the letter view shows no text.
            if (userFirstNameSubstring01 != null) {
                // read user.firstName.substring(0,1).toUpperCase()
                initial = userFirstNameSubstring01.toUpperCase();
            }
        }

        // Writes every user-derived value when either bit is set. setText receives null wherever a
        // value was missing, and the avatar is given the URL even when it is null or empty.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.initialLetter, initial);
            this.initialLetter.setVisibility(userAttachmentUrlEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.birthDate, userBirthDate);
            TextViewBindingAdapter.setText(this.businessArea, businessAreaName);
            TextViewBindingAdapter.setText(this.businessType, businessBusinessTypeString);
            this.cardBusiness.setVisibility(businessViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.city, userCity);
            TextViewBindingAdapter.setText(this.companyName, businessCompanyName);
            TextViewBindingAdapter.setText(this.designation, businessDesignation);
            TextViewBindingAdapter.setText(this.gender, userGender);
            TextViewBindingAdapter.setText(this.mobile, userMobile);
            TextViewBindingAdapter.setText(this.fullName, user_fullName);
            ImageLoader.loadImage(this.avatar, userAttachmentUrl);
            TextViewBindingAdapter.setText(this.status, user_status);
            TextViewBindingAdapter.setText(this.userType, user_userTypeUserType);
            TextViewBindingAdapter.setText(this.zoneName, userAreaName);
        }
        // Only a full invalidation restyles the views, so fonts are set after construction and
        // after each invalidateAll, never by setUser alone. Headings get Roboto-Medium.ttf and the
        // other texts Roboto-Regular.ttf, while iconEdit is tinted primary_white through
        // ImageLoader rather than a colour filter.
        if ((dirtyFlags & 0x4L) != 0) {

            FontHelper.applyFont(this.birthDate, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.businessArea, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.businessType, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.city, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.companyName, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.designation, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.gender, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelDesignation, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelCompanyName, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.headingBusiness, "Roboto-Medium.ttf");
            FontHelper.applyFont(this.labelBusiness, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelGender, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelArea, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.headingPersonal, "Roboto-Medium.ttf");
            FontHelper.applyFont(this.labelMobile, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelStatus, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelUserType, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelAttachment, "Roboto-Regular.ttf");
            ImageLoader.setTint(this.iconEdit, getColorFromResource(this.iconEdit, com.quaridor.offerbox.R.color.primary_white));
            FontHelper.applyFont(this.mobile, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.fullName, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.status, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.labelFirstName, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.headingBasicInfo, "Roboto-Medium.ttf");
            FontHelper.applyFont(this.headingCompany, "Roboto-Medium.ttf");
            FontHelper.applyFont(this.labelBirthPlace, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.userType, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.zoneName, "Roboto-Regular.ttf");
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The colour filters are applied only when getBuildSdkInt reports level 8 or above,
            // and on lower levels the four icons keep their own colours.
            if (getBuildSdkInt() >= 8) {
                this.profileIcon.setColorFilter(getColorFromResource(this.profileIcon, com.quaridor.offerbox.R.color.primary_color));
                this.iconCompany.setColorFilter(getColorFromResource(this.iconCompany, com.quaridor.offerbox.R.color.primary_color));
                this.iconPhone.setColorFilter(getColorFromResource(this.iconPhone, com.quaridor.offerbox.R.color.primary_color));
                this.iconMobile.setColorFilter(getColorFromResource(this.iconMobile, com.quaridor.offerbox.R.color.primary_color));
            }
        }
        // Runs the toolbar binding's own pending work on every pass, after this binding's views
        // are updated.
        executeBindingsOn(this.toolbar);
    }
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Only id 27 is accepted, and its value is cast to User, so an object of another type throws
     * ClassCastException. For any other id it returns false, which tells the caller this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 27:
                setUser((User) variable);
                return true;
        }
        return false;
    }

    /**
     * Returns false for every field change, so none of them schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityUserProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_user_profile_0". Any other tag, including
        // null, throws a RuntimeException that names the tag found, for example "view tag isn't
        // correct on view:null".
        if (!"layout/activity_user_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserProfileBinding(bindingComponent, view);
    }
}
