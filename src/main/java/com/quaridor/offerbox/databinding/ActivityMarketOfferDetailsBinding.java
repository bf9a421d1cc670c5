/*
 * Binds the offer-details screen's view tree to one User and one Offer. The constructor looks up
 * 77 view slots, four of which hold nested layout bindings. setUser and setOffer store a model and
 * mark a dirty bit, and executeBindings later reads the models and pushes text, ratings, colors,
 * visibility and images onto the views. A long bitmask, guarded by the object's lock, records what
 * changed: 0x10 for the user, 0x20 for the offer and 0x40 for a full refresh, which also triggers
 * the fixed font and tint setup. Each pass ends by running the nested toolbar, expired-offer,
 * network-error and progress bindings, and invalidation and pending checks are forwarded to them
 * too.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.Offer;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.utils.DateHelper;
import com.quaridor.offerbox.utils.ImageLoader;
import com.quaridor.offerbox.utils.RatingBarHelper;
import com.quaridor.offerbox.view.RatioViewPager;
import com.github.library.bubbleview.BubbleTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

public class ActivityMarketOfferDetailsBinding extends ViewDataBinding {

    /**
     * Slot table for included layouts, sized to the 77 slots of the bindings array. Slot 0 hosts
     * the toolbar include, whose binding lands in slot 48, and slot 1 hosts the expired-offer,
     * network-error and progress includes in slots 49 to 51. The constructor casts exactly those
     * slots to binding classes, so the numbers must stay in step with it.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(77);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{48}, new int[]{com.quaridor.offerbox.R.layout.layout_toolbar});
        sIncludes.setIncludes(1, new String[]{"layout_offer_expired", "layout_network_error", "layout_centred_progess_view"},
                new int[]{49, 50, 51}, new int[]{com.quaridor.offerbox.R.layout.layout_offer_expired,
                        com.quaridor.offerbox.R.layout.layout_network_error,
                        com.quaridor.offerbox.R.layout.layout_centred_progess_view});
    }

    static {
        // Maps view ids to slots 52 to 76, for views that carry an id but no bound expression;
        // mapBindings places them at these indices so the constructor can fetch them without a
        // layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quaridor.offerbox.R.id.scrollview, 52);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.offerViewPager1, 53);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.bannerLayout1, 54);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.averageRatingNo, 55);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.imgBackAboutUs, 56);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.imgBackRemarks, 57);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.offerViewPager, 58);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.bannerLayout, 59);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.additionalImagesLayout, 60);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.imgBackImage, 61);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.additionalImages, 62);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.cardViewActionCounts, 63);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.layoutActionsCount1, 64);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.layoutActionsCount2, 65);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.layoutActions, 66);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.userProfileContainer, 67);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.imgBackground, 68);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.myRating, 69);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.ratingsView, 70);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.ratingsListContainer, 71);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.ratings, 72);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.btnViewAllRatingsContainer, 73);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.progressView, 74);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.actionMenu, 75);
        sViewsWithIds.put(com.quaridor.offerbox.R.id.qrcode_scan_tag, 76);
    }

    /**
     * Current models, read once near the start of executeBindings; a setter that runs after that
     * read marks a new dirty bit and is picked up on the next pass.
     */
    private User user;
    private Offer offer;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any pass. Bit 0x10 means the user changed, 0x20 the offer changed and 0x40 a full refresh;
     * every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Views in slots 0 to 47 had their layout tags cleared in the constructor and are written by
     * executeBindings; views in slots 52 to 76 are id-only and are never written here.
     */
    public final TextView descriptionText;
    public final LinearLayout likeButton;
    public final FloatingActionButton actionMenuButton;
    public final LinearLayout actionsButton;
    public final RecyclerView additionalImagesList;
    public final TextView additionalImagesCount;
    public final LinearLayout additionalImagesLayout;
    public final TextView userInitial;
    public final SimpleRatingBar averageRatingBar;
    public final TextView averageRatingNo;
    public final LinearLayout bannerLayout;
    public final LinearLayout bannerLayout1;
    public final TextView ratingHintText;
    public final TextView ratingTitleText;
    public final TextView viewAllRatingsText;
    public final LinearLayout btnViewAllRatingsContainer;
    public final CardView cardViewActionCounts;
    public final FrameLayout imgBackAboutUs;
    public final FrameLayout imgBackImage;
    public final FrameLayout imgBackRemarks;
    public final FrameLayout imgBackground;
    public final ImageView favoriteIcon;
    public final ImageView likeIcon;
    public final ImageView actionsIcon;
    public final LinearLayout layoutActions;
    public final LinearLayout layoutActionsCount1;
    public final LinearLayout layoutActionsCount2;
    /**
     * Nested bindings for the included layouts; invalidateAll, hasPendingBindings and
     * executeBindings each forward to all four.
     */
    public final NetworkErrorBinding networkErrorLayout;
    public final OfferExpiredBinding offerExpiredLayout;
    public final ToolbarBinding toolbarLayout;
    private final LinearLayout rootLayout;
    private final FrameLayout contentFrame;
    private final LinearLayout offerDetailsLayout;
    private final CardView descriptionCard;
    private final ImageView descriptionIcon;
    public final TextView descriptionLabel;
    private final CardView remarksCard;
    private final ImageView remarksIcon;
    private final FrameLayout offerFrame;
    private final ImageView additionalImagesIcon;
    private final TextView additionalImagesLabel;
    private final TextView actionsText;
    private final TextView ratingSectionText;
    private final TextView ratedMessageText;
    private final TextView notRatedMessageText;
    public final SimpleRatingBar myRating;
    public final SimpleRatingBar userRatingBar;
    public final FrameLayout ratedLayout;
    public final FrameLayout notRatedLayout;
    public final TextView userNameText;
    public final TextView notRatedUserNameText;
    public final TextView totalRatingsText;
    public final TextView offerSubtitleText;
    public final TextView titleText;
    public final TextView remarksText;
    public final RatioViewPager offerViewPager;
    public final RatioViewPager offerViewPager1;
    public final TextView offerDetailText;
    public final ImageView userImage;
    public final LayoutCentredProgessViewBinding progressViewInclude;
    public final View progressView;
    public final TextView qrcodeScanTag;
    public final TextView ratingTimeText;
    public final LinearLayout ratings;
    public final LinearLayout offerHeaderLayout;
    public final LinearLayout ratingsListContainer;
    public final View ratingsView;
    public final ScrollView scrollview;
    public final ImageView offerImage;
    public final FrameLayout offerImageFrame;
    public final FrameLayout offerImageContainer;
    public final TextView remarksLabel;
    public final BubbleTextView bubbleText;
    public final TextView notRatedHintText;
    public final TextView ratedHintText;
    public final TextView likeText;
    public final LinearLayout userProfileContainer;

    /**
     * Casts each slot returned by mapBindings to its field, so every index must match the layout
     * and the two static tables.
     */
    public ActivityMarketOfferDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        // Returns an array of 77 entries indexed by slot, with included layouts already bound in
        // slots 48 to 51.
        final Object[] bindings = mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds);
        this.descriptionText = (TextView) bindings[16];
        // Clearing the tag removes the marker that mapBindings used to find this view; only views
        // in slots below 48 are cleared, because the id-only views were found by id instead.
        this.descriptionText.setTag(null);
        this.likeButton = (LinearLayout) bindings[24];
        this.likeButton.setTag(null);
        this.actionMenuButton = (FloatingActionButton) bindings[75];
        this.actionsButton = (LinearLayout) bindings[27];
        this.actionsButton.setTag(null);
        this.additionalImagesList = (RecyclerView) bindings[62];
        this.additionalImagesCount = (TextView) bindings[23];
        this.additionalImagesCount.setTag(null);
        this.additionalImagesLayout = (LinearLayout) bindings[60];
        this.userInitial = (TextView) bindings[36];
        this.userInitial.setTag(null);
        this.averageRatingBar = (SimpleRatingBar) bindings[7];
        this.averageRatingBar.setTag(null);
        this.averageRatingNo = (TextView) bindings[55];
        this.bannerLayout = (LinearLayout) bindings[59];
        this.bannerLayout1 = (LinearLayout) bindings[54];
        this.ratingHintText = (TextView) bindings[34];
        this.ratingHintText.setTag(null);
        this.ratingTitleText = (TextView) bindings[33];
        this.ratingTitleText.setTag(null);
        this.viewAllRatingsText = (TextView) bindings[47];
        this.viewAllRatingsText.setTag(null);
        this.btnViewAllRatingsContainer = (LinearLayout) bindings[73];
        this.cardViewActionCounts = (CardView) bindings[63];
        this.imgBackAboutUs = (FrameLayout) bindings[56];
        this.imgBackImage = (FrameLayout) bindings[61];
        this.imgBackRemarks = (FrameLayout) bindings[57];
        this.imgBackground = (FrameLayout) bindings[68];
        this.favoriteIcon = (ImageView) bindings[32];
        this.favoriteIcon.setTag(null);
        this.likeIcon = (ImageView) bindings[25];
        this.likeIcon.setTag(null);
        this.actionsIcon = (ImageView) bindings[28];
        this.actionsIcon.setTag(null);
        this.layoutActions = (LinearLayout) bindings[66];
        this.layoutActionsCount1 = (LinearLayout) bindings[64];
        this.layoutActionsCount2 = (LinearLayout) bindings[65];
        this.networkErrorLayout = (NetworkErrorBinding) bindings[50];
        // Registering each include as a contained binding ties it to this binding, so later
        // invalidation and execution can be forwarded to it.
        setContainedBinding(this.networkErrorLayout);
        this.offerExpiredLayout = (OfferExpiredBinding) bindings[49];
        setContainedBinding(this.offerExpiredLayout);
        this.toolbarLayout = (ToolbarBinding) bindings[48];
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.offerDetailsLayout = (LinearLayout) bindings[12];
        this.offerDetailsLayout.setTag(null);
        this.descriptionCard = (CardView) bindings[13];
        this.descriptionCard.setTag(null);
        this.descriptionIcon = (ImageView) bindings[14];
        this.descriptionIcon.setTag(null);
        this.descriptionLabel = (TextView) bindings[15];
        this.descriptionLabel.setTag(null);
        this.remarksCard = (CardView) bindings[17];
        this.remarksCard.setTag(null);
        this.remarksIcon = (ImageView) bindings[18];
        this.remarksIcon.setTag(null);
        this.offerFrame = (FrameLayout) bindings[2];
        this.offerFrame.setTag(null);
        this.additionalImagesIcon = (ImageView) bindings[21];
        this.additionalImagesIcon.setTag(null);
        this.additionalImagesLabel = (TextView) bindings[22];
        this.additionalImagesLabel.setTag(null);
        this.actionsText = (TextView) bindings[29];
        this.actionsText.setTag(null);
        this.ratingSectionText = (TextView) bindings[31];
        this.ratingSectionText.setTag(null);
        this.ratedMessageText = (TextView) bindings[39];
        this.ratedMessageText.setTag(null);
        this.notRatedMessageText = (TextView) bindings[45];
        this.notRatedMessageText.setTag(null);
        this.myRating = (SimpleRatingBar) bindings[69];
        this.userRatingBar = (SimpleRatingBar) bindings[41];
        this.userRatingBar.setTag(null);
        this.ratedLayout = (FrameLayout) bindings[37];
        this.ratedLayout.setTag(null);
        this.notRatedLayout = (FrameLayout) bindings[43];
        this.notRatedLayout.setTag(null);
        this.userNameText = (TextView) bindings[38];
        this.userNameText.setTag(null);
        this.notRatedUserNameText = (TextView) bindings[44];
        this.notRatedUserNameText.setTag(null);
        this.totalRatingsText = (TextView) bindings[8];
        this.totalRatingsText.setTag(null);
        this.offerSubtitleText = (TextView) bindings[5];
        this.offerSubtitleText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.remarksText = (TextView) bindings[20];
        this.remarksText.setTag(null);
        this.offerViewPager = (RatioViewPager) bindings[58];
        this.offerViewPager1 = (RatioViewPager) bindings[53];
        this.offerDetailText = (TextView) bindings[6];
        this.offerDetailText.setTag(null);
        this.userImage = (ImageView) bindings[35];
        this.userImage.setTag(null);
        this.progressViewInclude = (LayoutCentredProgessViewBinding) bindings[51];
        setContainedBinding(this.progressViewInclude);
        this.progressView = (View) bindings[74];
        this.qrcodeScanTag = (TextView) bindings[76];
        this.ratingTimeText = (TextView) bindings[40];
        this.ratingTimeText.setTag(null);
        this.ratings = (LinearLayout) bindings[72];
        this.offerHeaderLayout = (LinearLayout) bindings[3];
        this.offerHeaderLayout.setTag(null);
        this.ratingsListContainer = (LinearLayout) bindings[71];
        this.ratingsView = (View) bindings[70];
        this.scrollview = (ScrollView) bindings[52];
        this.offerImage = (ImageView) bindings[11];
        this.offerImage.setTag(null);
        this.offerImageFrame = (FrameLayout) bindings[9];
        this.offerImageFrame.setTag(null);
        this.offerImageContainer = (FrameLayout) bindings[10];
        this.offerImageContainer.setTag(null);
        this.remarksLabel = (TextView) bindings[19];
        this.remarksLabel.setTag(null);
        this.bubbleText = (BubbleTextView) bindings[30];
        this.bubbleText.setTag(null);
        this.notRatedHintText = (TextView) bindings[46];
        this.notRatedHintText.setTag(null);
        this.ratedHintText = (TextView) bindings[42];
        this.ratedHintText.setTag(null);
        this.likeText = (TextView) bindings[26];
        this.likeText.setTag(null);
        this.userProfileContainer = (LinearLayout) bindings[67];
        // setRootTag links the root view to this binding. invalidateAll then sets the full-refresh
        // bit and schedules the first pass, so fonts and tints are applied even before any model
        // is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, then works only on the local copy; any bits
        // set after the copy stay in mDirtyFlags for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Defaults for skipped blocks and null models: false, 0, 0.0F or null. As a visibility
        // value, 0 is View.VISIBLE and 8 is View.GONE.
        boolean offerIsActionsEnabled = false;
        int actionsIconColor = 0;
        int notRatedVisibility = 0;
        int likeIconColor = 0;
        float offerAverageRating = 0.0F;
        User user = this.user;
        String offerAdditionalImagesSizeJavaLangStringSize = null;
        String userAttachmentUrl = null;
        boolean offerIsLikeEnabled = false;
        String userNameTextInitial = null;
        boolean userAttachmentUrlIsEmpty = false;
        Offer offer = this.offer;
        int actionCountsLayoutViewGone = 0;
        int descriptionVisibility = 0;
        int offerRating = 0;
        String userFullName = null;
        int ratedVisibility = 0;
        String offerTotalRatingsJavaLangStringTotalRatings = null;
        String userFirstName = null;
        String offerRatingTimeDayDate = null;
        boolean descriptionIsEmpty = false;
        int remarksVisibility = 0;
        int userInitialVisibility;
        String userNameTextString;

        // Runs when the user changed (0x10) or on a full refresh (0x40). After only setOffer the
        // mask is 0x20; since 0x20 & 0x50 is 0, both this block and the user apply block below are
        // skipped.
        if ((dirtyFlags & 0x50L) != 0L) {
            // A null user leaves the URL and both names null.
            if (user != null) {
                // read user.attachmentUrl
                userAttachmentUrl = user.getAttachmentUrl();
                // read user.fullName
                userFullName = user.getFullName();
                // read user.firstName
                userFirstName = user.getFirstName();
            }
            // read user.attachmentUrl.isEmpty()
            if (userAttachmentUrl != null) {
                // Only a non-null URL reaches this call, so a null URL leaves the flag false.
                userAttachmentUrlIsEmpty = userAttachmentUrl.isEmpty();
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                if (userAttachmentUrlIsEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // read user.firstName.substring(0, 1)
            if (userFirstName != null && !userFirstName.isEmpty()) {
                // A null or empty first name leaves the initial null. For example, "sam" gives
                // "s", which is upper-cased below to "S".
                userNameTextInitial = userFirstName.substring(0, 1);
            }
            // the initial is only shown when there is no profile image
            if (userAttachmentUrlIsEmpty) {
                userInitialVisibility = 0;
            } else {
                // This branch also runs when the URL is null, because the flag stayed false, so a
                // null user or a null URL hides the initial.
                userInitialVisibility = 8;
            }
            // read user.firstName.substring(0, 1).toUpperCase()
            if (userNameTextInitial != null) {
                userNameTextString = userNameTextInitial.toUpperCase();
            } else {
                userNameTextString = null;
            }
        } else {
            // Placeholders only: the user apply block below uses the same 0x50 test, so these
            // values never reach a view when this branch runs.
            userFullName = null;
            userInitialVisibility = 0;
            userAttachmentUrl = null;
            userNameTextString = null;
        }
        // Runs when the offer changed (0x20) or on a full refresh (0x40).
        if ((dirtyFlags & 0x60L) != 0L) {
            List<String> offerAdditionalImages;
            String offerDescription;
            String offerRemarks;
            long offerRatingTime;
            int offerTotalRatingsInt;
            if (offer != null) {
                offerIsActionsEnabled = offer.isActionsEnabled();
                offerAverageRating = offer.getAverageRating();
                offerRemarks = offer.getRemarks();
                offerDescription = offer.getDescription();
                offerRatingTime = offer.getRatingTime();
                offerIsLikeEnabled = offer.isLikeEnabled();
                offerTotalRatingsInt = offer.getTotalRatings();
                offerRating = offer.getRating();
                offerAdditionalImages = offer.getAdditionalImages();
            } else {
                // A null offer reads as no images, zero ratings, disabled like and null texts;
                // offerIsActionsEnabled keeps its false default.
                offerAdditionalImages = null;
                offerTotalRatingsInt = 0;
                offerAverageRating = 0.0F;
                offerIsLikeEnabled = false;
                offerDescription = null;
                offerRemarks = null;
                offerRating = 0;
                offerRatingTime = 0L;
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                if (offerIsActionsEnabled) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                if (offerIsLikeEnabled) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // Drives the shared visibility of the header and image containers computed below.
            boolean offerIsNull = offer == null;
            if ((dirtyFlags & 0x60L) != 0L) {
                if (offerIsNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // read (offer.isActionsEnabled()) ? @color/grey_600 : @color/grey_400
            actionsIconColor = offerIsActionsEnabled ? getColorFromResource(this.actionsIcon, R.color.grey_600)
                    : getColorFromResource(this.actionsIcon, R.color.grey_400);
            // read DateHelper.formatDate(offer.ratingTime)
            offerRatingTimeDayDate = DateHelper.formatDate(offerRatingTime);
            // read (offer.isLikeEnabled()) ? @color/grey_600 : @color/grey_400
            likeIconColor = offerIsLikeEnabled ? getColorFromResource(likeIcon, R.color.grey_600)
                    : getColorFromResource(likeIcon, R.color.grey_400);
            // read String.valueOf(offer.totalRatings)
            offerTotalRatingsJavaLangStringTotalRatings = String.valueOf(offerTotalRatingsInt);
            // read offer.rating > 0
            boolean offerIsRated = offerRating > 0;
            // read offer.rating == 0
            boolean offerIsNotRated = offerRating == 0;
            // read (offer == null) ? View.GONE : View.VISIBLE
            actionCountsLayoutViewGone = offerIsNull ? 8 : 0;
            if ((dirtyFlags & 0x60L) != 0L) {
                if (offerIsRated) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                if (offerIsNotRated) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // read offer.remarks.equalsIgnoreCase("")
            boolean remarksIsEmpty;
            if (offerRemarks != null) {
                remarksIsEmpty = offerRemarks.equalsIgnoreCase("");
            } else {
                remarksIsEmpty = false;
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                if (remarksIsEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // read offer.description.equalsIgnoreCase("")
            if (offerDescription != null) {
                descriptionIsEmpty = offerDescription.equalsIgnoreCase("");
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                if (descriptionIsEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // read offer.additionalImages.size()
            int offerAdditionalImagesSize = offerAdditionalImages != null ? offerAdditionalImages.size() : 0;
            // Rated and not-rated are separate tests. A rating of 3 shows only ratedLayout and the
            // favorite icon, a rating of 0 shows only notRatedLayout, and a negative rating hides
            // both layouts.
            ratedVisibility = offerIsRated ? 0 : 8;
            notRatedVisibility = offerIsNotRated ? 0 : 8;
            // A null remark counts as non-empty, so remarksCard stays visible. Only an exact empty
            // string hides it, and whitespace-only text still shows the card.
            remarksVisibility = remarksIsEmpty ? 8 : 0;
            // The description follows the same rule: null or whitespace text keeps descriptionCard
            // visible, and only "" hides it.
            descriptionVisibility = descriptionIsEmpty ? 8 : 0;
            // read String.valueOf(offer.additionalImages.size())
            offerAdditionalImagesSizeJavaLangStringSize = String.valueOf(offerAdditionalImagesSize);
        }
        // Only a full refresh sets 0x40, so fonts and the fixed icon tints are applied after
        // construction and after any later invalidateAll, not on model changes.
        if ((dirtyFlags & 0x40L) != 0L) {
            FontHelper.applyFont(this.descriptionText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.additionalImagesCount, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.ratingHintText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.ratingTitleText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.viewAllRatingsText, "Roboto-Regular.ttf");
            // The favorite icon gets a fixed grey_600 tint; its visibility is set separately from
            // the rating in the offer apply block.
            ImageLoader.setTint(this.favoriteIcon, getColorFromResource(favoriteIcon, R.color.grey_600));
            ImageLoader.setTint(this.descriptionIcon, getColorFromResource(descriptionIcon, R.color.primary_white));
            FontHelper.applyFont(this.descriptionLabel, "Roboto-Regular.ttf");
            ImageLoader.setTint(this.remarksIcon, getColorFromResource(remarksIcon, R.color.primary_white));
            ImageLoader.setTint(this.additionalImagesIcon, getColorFromResource(additionalImagesIcon, R.color.primary_white));
            FontHelper.applyFont(this.additionalImagesLabel, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.actionsText, "Roboto-Bold.ttf");
            FontHelper.applyFont(this.ratingSectionText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.ratedMessageText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.notRatedMessageText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.userNameText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.notRatedUserNameText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.offerSubtitleText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.titleText, "Roboto-Medium.ttf");
            FontHelper.applyFont(this.remarksText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.offerDetailText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.ratingTimeText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.remarksLabel, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.bubbleText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.notRatedHintText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.ratedHintText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.likeText, "Roboto-Bold.ttf");
        }
        // Applies the offer-derived values. The like button, its text and its icon tint all follow
        // isLikeEnabled: when it is false, likeButton and likeText are disabled and likeIcon is
        // filtered with grey_400. The actions button, text and icon follow isActionsEnabled the
        // same way.
        if ((dirtyFlags & 0x60L) != 0L) {
            this.likeButton.setEnabled(offerIsLikeEnabled);
            this.actionsButton.setEnabled(offerIsActionsEnabled);
            // A null image list was counted as 0, so the label then reads "0".
            TextViewBindingAdapter.setText(this.additionalImagesCount, offerAdditionalImagesSizeJavaLangStringSize);
            RatingBarHelper.setRating(this.averageRatingBar, offerAverageRating);
            this.favoriteIcon.setVisibility(ratedVisibility);
            // Five containers share one visibility, so a null offer hides the details layout,
            // frame, header and image views together.
            this.offerDetailsLayout.setVisibility(actionCountsLayoutViewGone);
            this.descriptionCard.setVisibility(descriptionVisibility);
            this.remarksCard.setVisibility(remarksVisibility);
            this.offerFrame.setVisibility(actionCountsLayoutViewGone);
            this.actionsText.setEnabled(offerIsActionsEnabled);
            // The user's own rating bar gets the offer's integer rating, while averageRatingBar
            // above gets the float average through RatingBarHelper.
            this.userRatingBar.setRating(offerRating);
            this.ratedLayout.setVisibility(ratedVisibility);
            this.notRatedLayout.setVisibility(notRatedVisibility);
            // The total count is shown as plain digits, so 12 ratings give "12".
            TextViewBindingAdapter.setText(this.totalRatingsText, offerTotalRatingsJavaLangStringTotalRatings);
            TextViewBindingAdapter.setText(this.ratingTimeText, offerRatingTimeDayDate);
            this.offerHeaderLayout.setVisibility(actionCountsLayoutViewGone);
            this.offerImage.setVisibility(actionCountsLayoutViewGone);
            this.offerImageFrame.setVisibility(actionCountsLayoutViewGone);
            this.offerImageContainer.setVisibility(actionCountsLayoutViewGone);
            this.likeText.setEnabled(offerIsLikeEnabled);
            // Color filters on the like and actions icons are applied only when getBuildSdkInt()
            // reports 8 or higher.
            if (getBuildSdkInt() >= 8) {
                likeIcon.setColorFilter(likeIconColor);
                this.actionsIcon.setColorFilter(actionsIconColor);
            }
        }
        // Both name views receive the full name. loadRoundedImage gets the URL unchanged, which
        // can be null or empty, and in that case the initial shown above is the visible
        // placeholder.
        if ((dirtyFlags & 0x50L) != 0L) {
            TextViewBindingAdapter.setText(this.userInitial, userNameTextString);
            this.userInitial.setVisibility(userInitialVisibility);
            TextViewBindingAdapter.setText(this.userNameText, userFullName);
            TextViewBindingAdapter.setText(this.notRatedUserNameText, userFullName);
            ImageLoader.loadRoundedImage(userImage, userAttachmentUrl);
        }

        // Nested bindings are run after this binding's own views, on every pass, whatever bits
        // were dirty.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(offerExpiredLayout);
        executeBindingsOn(networkErrorLayout);
        executeBindingsOn(progressViewInclude);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        toolbarLayout.invalidateAll();
        offerExpiredLayout.invalidateAll();
        networkErrorLayout.invalidateAll();
        progressViewInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (offerExpiredLayout.hasPendingBindings()) {
            return true;
        }
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (progressViewInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 27:
                setUser((User) variable);
                return true;
            case 17:
                setOffer((Offer) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts only a root view whose tag equals the layout tag string. Any other tag, including
     * null, throws a RuntimeException before a binding is built.
     */
    public static ActivityMarketOfferDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_market_offer_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMarketOfferDetailsBinding(bindingComponent, view);
    }
    /**
     * Stores the user, sets bit 0x10, notifies property 27 and schedules a rebind. If setOffer is
     * also called before the pass runs, the mask becomes 0x30 and both blocks run in a single
     * executeBindings. A null user hides the initial and clears both name views.
     */
    public void setUser(User User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Stores the offer, sets bit 0x20, notifies property 17 and schedules a rebind; a null offer
     * hides the header and image containers on the next pass.
     */
    public void setOffer(Offer Offer) {
        this.offer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
