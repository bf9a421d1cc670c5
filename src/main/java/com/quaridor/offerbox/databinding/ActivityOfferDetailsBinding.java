/*
 * Binds the offer details screen: header, status and content containers, description and remarks
 * cards, like, comment and share actions, an image pager and four included layouts with their own
 * bindings. setOffer stores the Offer, sets bit 16 and requests a rebind; invalidateAll sets bit
 * 64. In executeBindings, either bit (mask 80) recomputes everything derived from the offer: each
 * action's enabled state and grey tint, whether the status and content containers show (only when
 * an offer is set), the description and remarks cards, and the additional image count. Bit 64 also
 * applies fonts and white tints, and every pass then runs the four child bindings.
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
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.utils.ImageLoader;
import com.quaridor.offerbox.view.RatioViewPager;
import com.github.library.bubbleview.BubbleTextView;

import java.util.List;

public class ActivityOfferDetailsBinding extends ViewDataBinding {

    /**
     * Fifty-six slots. The first setIncludes call puts the offer-expired, network-error and
     * centred-progress bindings in slots 34, 35 and 36 inside headerLayout (slot 1). The second
     * puts the toolbar in slot 33 inside the root.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(56);
    private static final SparseIntArray sViewsWithIds;
    public final TextView offerTitle;
    public final LinearLayout commentsLayout;
    public final FrameLayout actionCountContainer;
    public final LinearLayout likeLayout;
    public final FloatingActionButton actionMenu;
    public final LinearLayout shareLayout;
    public final RecyclerView additionalImages;
    public final TextView additionalImagesCount;
    public final LinearLayout additionalImagesLayout;
    public final LinearLayout bannerLayout;
    public final TextView offerStatus;
    public final LinearLayout btnViewAllCommentContainer;
    public final CardView cardViewActionCounts;
    public final LinearLayout comments;
    public final View commentsView;
    public final FrameLayout imgBackAboutUs;
    public final FrameLayout imgBackImage;
    public final FrameLayout imgBackRemarks;
    public final ImageView commentIcon;
    public final ImageView likeIcon;
    public final ImageView shareIcon;
    public final LinearLayout layoutActions;
    public final LinearLayout layoutActionsCount1;
    public final LinearLayout layoutActionsCount2;
    public final NetworkErrorBinding networkError;
    public final OfferExpiredBinding offerExpired;
    public final ToolbarBinding toolbar;
    public final TextView aboutUsText;
    public final TextView remarksTitle;
    public final TextView offerName;
    public final RatioViewPager offerViewPager;
    public final TextView remarks;
    public final LayoutCentredProgessViewBinding progressView;
    public final View progressOverlay;
    public final TextView qrcodeScanTag;
    public final ScrollView scrollview;
    private final LinearLayout rootLayout;
    private final FrameLayout headerLayout;
    private final LinearLayout statusLayout;
    private final CardView cardViewOne;
    private final ImageView statusIcon;
    private final TextView statusText;
    private final CardView cardViewTwo;
    private final ImageView iconOne;
    private final ImageView iconTwo;
    private final FrameLayout containerOne;
    private final TextView textOne;
    private final TextView textTwo;
    private final LinearLayout containerTwo;
    private final TextView textThree;
    public final ImageView offerImage;
    public final FrameLayout imageContainer;
    public final FrameLayout layoutContainer;
    public final TextView offerDescription;
    public final BubbleTextView offerCategory;
    public final TextView likeLabel;
    private long mDirtyFlags = -1;
    private Offer offer;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_offer_expired", "layout_network_error", "layout_centred_progess_view"}, new int[]{34, 35, 36}, new int[]{R.layout.layout_offer_expired, R.layout.layout_network_error, R.layout.layout_centred_progess_view});
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{33}, new int[]{R.layout.layout_toolbar});
        // Slots 37 to 55 are found by view id. Slots 0 to 32 are the views whose tag is cleared
        // right after their cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 37);
        sViewsWithIds.put(R.id.imgBackAboutUs, 38);
        sViewsWithIds.put(R.id.imgBackRemarks, 39);
        sViewsWithIds.put(R.id.offerViewPager, 40);
        sViewsWithIds.put(R.id.bannerLayout, 41);
        sViewsWithIds.put(R.id.additionalImagesLayout, 42);
        sViewsWithIds.put(R.id.imgBackImage, 43);
        sViewsWithIds.put(R.id.additionalImages, 44);
        sViewsWithIds.put(R.id.cardViewActionCounts, 45);
        sViewsWithIds.put(R.id.actionCountContainer, 46);
        sViewsWithIds.put(R.id.layoutActionsCount1, 47);
        sViewsWithIds.put(R.id.layoutActionsCount2, 48);
        sViewsWithIds.put(R.id.layoutActions, 49);
        sViewsWithIds.put(R.id.commentsView, 50);
        sViewsWithIds.put(R.id.comments, 51);
        sViewsWithIds.put(R.id.btnViewAllCommentContainer, 52);
        sViewsWithIds.put(R.id.progressView, 53);
        sViewsWithIds.put(R.id.actionMenu, 54);
        sViewsWithIds.put(R.id.qrcode_scan_tag, 55);
    }

    public ActivityOfferDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        // Every index cast below must be below 56, the size passed here.
        Object[] bindings = mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds);
        this.offerTitle = (TextView) bindings[14];
        this.offerTitle.setTag(null);
        this.commentsLayout = (LinearLayout) bindings[25];
        this.commentsLayout.setTag(null);
        this.actionCountContainer = (FrameLayout) bindings[46];
        this.likeLayout = (LinearLayout) bindings[22];
        this.likeLayout.setTag(null);
        this.actionMenu = (FloatingActionButton) bindings[54];
        this.shareLayout = (LinearLayout) bindings[28];
        this.shareLayout.setTag(null);
        this.additionalImages = (RecyclerView) bindings[44];
        this.additionalImagesCount = (TextView) bindings[21];
        this.additionalImagesCount.setTag(null);
        this.additionalImagesLayout = (LinearLayout) bindings[42];
        this.bannerLayout = (LinearLayout) bindings[41];
        this.offerStatus = (TextView) bindings[32];
        this.offerStatus.setTag(null);
        this.btnViewAllCommentContainer = (LinearLayout) bindings[52];
        this.cardViewActionCounts = (CardView) bindings[45];
        this.comments = (LinearLayout) bindings[51];
        this.commentsView = (View) bindings[50];
        this.imgBackAboutUs = (FrameLayout) bindings[38];
        this.imgBackImage = (FrameLayout) bindings[43];
        this.imgBackRemarks = (FrameLayout) bindings[39];
        this.commentIcon = (ImageView) bindings[26];
        this.commentIcon.setTag(null);
        this.likeIcon = (ImageView) bindings[23];
        this.likeIcon.setTag(null);
        this.shareIcon = (ImageView) bindings[29];
        this.shareIcon.setTag(null);
        this.layoutActions = (LinearLayout) bindings[49];
        this.layoutActionsCount1 = (LinearLayout) bindings[47];
        this.layoutActionsCount2 = (LinearLayout) bindings[48];
        this.networkError = (NetworkErrorBinding) bindings[35];
        // Each included binding is registered as a child so that invalidateAll, hasPendingBindings
        // and executeBindings reach it.
        setContainedBinding(this.networkError);
        this.offerExpired = (OfferExpiredBinding) bindings[34];
        setContainedBinding(this.offerExpired);
        this.toolbar = (ToolbarBinding) bindings[33];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (FrameLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.statusLayout = (LinearLayout) bindings[10];
        this.statusLayout.setTag(null);
        this.cardViewOne = (CardView) bindings[11];
        this.cardViewOne.setTag(null);
        this.statusIcon = (ImageView) bindings[12];
        this.statusIcon.setTag(null);
        this.statusText = (TextView) bindings[13];
        this.statusText.setTag(null);
        this.cardViewTwo = (CardView) bindings[15];
        this.cardViewTwo.setTag(null);
        this.iconOne = (ImageView) bindings[16];
        this.iconOne.setTag(null);
        this.iconTwo = (ImageView) bindings[19];
        this.iconTwo.setTag(null);
        this.containerOne = (FrameLayout) bindings[2];
        this.containerOne.setTag(null);
        this.textOne = (TextView) bindings[20];
        this.textOne.setTag(null);
        this.textTwo = (TextView) bindings[27];
        this.textTwo.setTag(null);
        this.containerTwo = (LinearLayout) bindings[3];
        this.containerTwo.setTag(null);
        this.textThree = (TextView) bindings[30];
        this.textThree.setTag(null);
        this.aboutUsText = (TextView) bindings[5];
        this.aboutUsText.setTag(null);
        this.remarksTitle = (TextView) bindings[18];
        this.remarksTitle.setTag(null);
        this.offerName = (TextView) bindings[4];
        this.offerName.setTag(null);
        this.offerViewPager = (RatioViewPager) bindings[40];
        this.remarks = (TextView) bindings[6];
        this.remarks.setTag(null);
        this.progressView = (LayoutCentredProgessViewBinding) bindings[36];
        setContainedBinding(this.progressView);
        this.progressOverlay = (View) bindings[53];
        this.qrcodeScanTag = (TextView) bindings[55];
        this.scrollview = (ScrollView) bindings[37];
        this.offerImage = (ImageView) bindings[9];
        this.offerImage.setTag(null);
        this.imageContainer = (FrameLayout) bindings[7];
        this.imageContainer.setTag(null);
        this.layoutContainer = (FrameLayout) bindings[8];
        this.layoutContainer.setTag(null);
        this.offerDescription = (TextView) bindings[17];
        this.offerDescription.setTag(null);
        this.offerCategory = (BubbleTextView) bindings[31];
        this.offerCategory.setTag(null);
        this.likeLabel = (TextView) bindings[24];
        this.likeLabel.setTag(null);
        setRootTag(root);
        // Sets bit 64 before the first pass, so fonts, tints and offer-derived state are all
        // applied once even if setOffer is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 marks a full rebind and bit 16 a new offer. Mask 80 is 16 | 64, so a full
            // rebind also recomputes the offer-derived values.
            this.mDirtyFlags = 64;
        }
        // The children are invalidated in the same order that executeBindings later runs them.
        this.toolbar.invalidateAll();
        this.offerExpired.invalidateAll();
        this.networkError.invalidateAll();
        this.progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.offerExpired.hasPendingBindings()) {
            return true;
        }
        if (this.networkError.hasPendingBindings()) {
            return true;
        }
        if (this.progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 17 matches the only case in setVariable. The field is written before bit 16 is set, so a
     * pass that sees the bit reads this offer.
     */
    public void setOffer(Offer offer2) {
        this.offer = offer2;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setOffer call during
            // this pass sets bit 16 again and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults never reach a view, because every use below is guarded by the same mask
        // 80.
        boolean actionsEnabled = false;
        int shareIconColor = 0;
        int likeIconColor = 0;
        Offer offer2 = this.offer;
        int offerStatusGONEVISIBLE = 0;
        int offerDescriptionGONEVISIBLE = 0;
        int commentIconColor = 0;
        boolean offerRemarksEmpty = false;
        String stringValueOfInt = null;
        int offerRemarksGONEVISIBLE = 0;
        boolean commentsEnabled = false;
        boolean likeEnabled = false;
        // 16: offer changed, 64: full rebind
        if ((80 & dirtyFlags) != 0) {
            String strOfferRemarks;
            List<String> additionalImageList;
            String strOfferDescription;
            // With no offer, the three enabled flags stay false and the strings and list are null.
            // The actions therefore come out disabled and tinted grey_400, and the image count
            // becomes "0".
            if (offer2 != null) {
                actionsEnabled = offer2.isActionsEnabled();
                strOfferRemarks = offer2.getRemarks();
                additionalImageList = offer2.getAdditionalImages();
                strOfferDescription = offer2.getDescription();
                commentsEnabled = offer2.isCommentEnabled();
                likeEnabled = offer2.isLikeEnabled();
            } else {
                likeEnabled = false;
                commentsEnabled = false;
                additionalImageList = null;
                strOfferDescription = null;
                strOfferRemarks = null;
            }
            if ((80 & dirtyFlags) != 0) {
                if (actionsEnabled) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((80 & dirtyFlags) != 0) {
                if (commentsEnabled) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            if ((80 & dirtyFlags) != 0) {
                if (likeEnabled) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            boolean offerNull = offer2 == null;
            if ((80 & dirtyFlags) != 0) {
                if (offerNull) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            // Enabled actions get grey_600 and disabled ones grey_400. Each color is resolved
            // through the icon view that will receive it.
            if (actionsEnabled) {
                shareIconColor = getColorFromResource(this.shareIcon, R.color.grey_600);
            } else {
                shareIconColor = getColorFromResource(this.shareIcon, R.color.grey_400);
            }
            if (commentsEnabled) {
                commentIconColor = getColorFromResource(this.commentIcon, R.color.grey_600);
            } else {
                commentIconColor = getColorFromResource(this.commentIcon, R.color.grey_400);
            }
            if (likeEnabled) {
                likeIconColor = getColorFromResource(this.likeIcon, R.color.grey_600);
            } else {
                likeIconColor = getColorFromResource(this.likeIcon, R.color.grey_400);
            }
            // 8 is View.GONE and 0 is View.VISIBLE. This single value later drives the status
            // layout, both containers, the offer image, the image container and the layout
            // container, so all of them show only while an offer is set.
            if (offerNull) {
                offerStatusGONEVISIBLE = 8;
            } else {
                offerStatusGONEVISIBLE = 0;
            }
            // Only an exact empty string counts as empty. For example, remarks "" give 8 and hide
            // cardViewTwo, while remarks null or " " leave the flag false and keep the card
            // visible.
            if (strOfferRemarks != null) {
                offerRemarksEmpty = strOfferRemarks.equalsIgnoreCase("");
            }
            if ((80 & dirtyFlags) != 0) {
                if (offerRemarksEmpty) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            // A null list counts as 0 images. For example, three additional images make
            // stringValueOfInt "3".
            int additionalImagesSize = additionalImageList != null ? additionalImageList.size() : 0;
            boolean offerDescriptionEmpty;
            // Same rule as for remarks, applied to cardViewOne: hidden only for "" and shown for
            // null.
            if (strOfferDescription != null) {
                offerDescriptionEmpty = strOfferDescription.equalsIgnoreCase("");
            } else {
                offerDescriptionEmpty = false;
            }
            if ((80 & dirtyFlags) != 0) {
                if (offerDescriptionEmpty) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            offerRemarksGONEVISIBLE = offerRemarksEmpty ? 8 : 0;
            stringValueOfInt = String.valueOf(additionalImagesSize);
            offerDescriptionGONEVISIBLE = offerDescriptionEmpty ? 8 : 0;
        }
        // Runs only on a full rebind. A setOffer alone (flags 16) skips the fonts and white tints,
        // which therefore are applied once per invalidateAll.
        if ((64 & dirtyFlags) != 0) {
            FontHelper.applyFont(this.offerTitle, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.additionalImagesCount, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.offerStatus, "Roboto-Regular.ttf");
            ImageLoader.setTint(this.statusIcon, getColorFromResource(this.statusIcon, R.color.primary_white));
            FontHelper.applyFont(this.statusText, "Roboto-Regular.ttf");
            ImageLoader.setTint(this.iconOne, getColorFromResource(this.iconOne, R.color.primary_white));
            ImageLoader.setTint(this.iconTwo, getColorFromResource(this.iconTwo, R.color.primary_white));
            FontHelper.applyFont(this.textOne, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.textTwo, "Roboto-Bold.ttf");
            FontHelper.applyFont(this.textThree, "Roboto-Bold.ttf");
            FontHelper.applyFont(this.aboutUsText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.remarksTitle, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.offerName, "Roboto-Medium.ttf");
            FontHelper.applyFont(this.remarks, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.offerDescription, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.offerCategory, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.likeLabel, "Roboto-Bold.ttf");
        }
        // The like label follows likeEnabled, textTwo follows commentsEnabled, and textThree
        // follows actionsEnabled, so each label's enabled state matches its action layout.
        if ((dirtyFlags & 80) != 0) {
            this.commentsLayout.setEnabled(commentsEnabled);
            this.likeLayout.setEnabled(likeEnabled);
            this.shareLayout.setEnabled(actionsEnabled);
            TextViewBindingAdapter.setText(this.additionalImagesCount, stringValueOfInt);
            this.statusLayout.setVisibility(offerStatusGONEVISIBLE);
            this.cardViewOne.setVisibility(offerDescriptionGONEVISIBLE);
            this.cardViewTwo.setVisibility(offerRemarksGONEVISIBLE);
            this.containerOne.setVisibility(offerStatusGONEVISIBLE);
            this.textTwo.setEnabled(commentsEnabled);
            this.containerTwo.setVisibility(offerStatusGONEVISIBLE);
            this.textThree.setEnabled(actionsEnabled);
            this.offerImage.setVisibility(offerStatusGONEVISIBLE);
            this.imageContainer.setVisibility(offerStatusGONEVISIBLE);
            this.layoutContainer.setVisibility(offerStatusGONEVISIBLE);
            this.likeLabel.setEnabled(likeEnabled);
            // The icon color filters are applied only when the build SDK is 8 or higher. Below
            // that level the icons keep their existing filters.
            if (getBuildSdkInt() >= 8) {
                this.commentIcon.setColorFilter(commentIconColor);
                this.likeIcon.setColorFilter(likeIconColor);
                this.shareIcon.setColorFilter(shareIconColor);
            }
        }
        // The children run on every pass, in the same order invalidateAll uses, whatever the local
        // flags hold.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.offerExpired);
        executeBindingsOn(this.networkError);
        executeBindingsOn(this.progressView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 17 is handled; every other id returns false. A value that is not an Offer fails
        // the cast.
        switch (variableId) {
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

    public static ActivityOfferDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's string; any other tag throws a
        // RuntimeException naming it.
        if ("layout/activity_offer_details_0".equals(view.getTag())) {
            return new ActivityOfferDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
