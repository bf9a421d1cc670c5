/*
 * Holds typed references to the views of the list_item_party_offers layout, styles them on a full
 * pass and shows or hides the liked icon from the bound offer. setOffer stores the offer, marks
 * bit 0x1 and requests a rebind. invalidateAll sets bit 0x4. executeBindings copies and clears the
 * flags under the lock, then checks each block against its mask. Mask 0x4 runs the fixed font and
 * tint setup. Mask 0x5 runs the liked-icon visibility whenever the offer changed or everything is
 * invalid.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.BasicOffer;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.utils.ImageLoader;

public class ListItemPartyOffersBinding extends ViewDataBinding {
  private static final IncludedLayouts includes =
      null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Id-only views take slots 12 to 16, after the root at 0 and the tagged views at 1 to 11.
    sViewsWithIds.put(R.id.partyOfferCardView, 12);
    sViewsWithIds.put(R.id.layoutPartyOfferList, 13);
    sViewsWithIds.put(R.id.offerImage, 14);
    sViewsWithIds.put(R.id.indiCntainer, 15);
    sViewsWithIds.put(R.id.view, 16);
  }

  /**
   * -1 sets every bit so the binding reads as pending until invalidateAll replaces it with 0x4.
   * Bit 0x1 is later ORed in by setOffer.
   */
  private long dirtyFlags = -1;
  public final TextView nameText;
  public final FrameLayout indicatorContainer;
  public final ImageView logoImage;
  public final ImageView cardImage;
  public final ImageView bannerImage;
  public final LinearLayout layoutPartyOfferList;
  public final ImageView likedIcon;
  private final FrameLayout root;
  private final TextView subtitleText;
  public final TextView detailText;
  public final ImageView offerImage;
  public final TextView countText;
  public final TextView titleText;
  public final CardView partyOfferCardView;
  public final TextView statusText;
  public final View divider;
  public final ImageView iconImage;

  public ListItemPartyOffersBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 17 slots: the root, 11 tagged views and 5 id-only views. Each cast below depends on these
    // indices matching the layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 17, includes, sViewsWithIds);
    this.nameText = (TextView) bindings[8];
    this.nameText.setTag(null);
    this.indicatorContainer = (FrameLayout) bindings[15];
    this.logoImage = (ImageView) bindings[3];
    this.logoImage.setTag(null);
    this.cardImage = (ImageView) bindings[4];
    this.cardImage.setTag(null);
    this.bannerImage = (ImageView) bindings[5];
    this.bannerImage.setTag(null);
    this.layoutPartyOfferList = (LinearLayout) bindings[13];
    this.likedIcon = (ImageView) bindings[2];
    this.likedIcon.setTag(null);
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    this.subtitleText = (TextView) bindings[11];
    this.subtitleText.setTag(null);
    this.detailText = (TextView) bindings[7];
    this.detailText.setTag(null);
    this.offerImage = (ImageView) bindings[14];
    this.countText = (TextView) bindings[10];
    this.countText.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.partyOfferCardView = (CardView) bindings[12];
    this.statusText = (TextView) bindings[9];
    this.statusText.setTag(null);
    this.divider = (View) bindings[16];
    this.iconImage = (ImageView) bindings[6];
    this.iconImage.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-pass bit. It clears any pending 0x1, which is safe because mask 0x5 also
        // covers 0x4.
        dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  private BasicOffer offer;
  /**
   * Marks only bit 0x1, so the next pass updates the liked icon but skips the font and tint block.
   * Observers are notified under id 2, the same id setVariable routes here.
   */
  public void setOffer(BasicOffer Offer) {
    this.offer = Offer;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    boolean offerLiked = false;
    int offerLikedCount = 0;
    // Read once into a local so the whole pass works on a single offer even if setOffer runs
    // meanwhile.
    BasicOffer offer = this.offer;

    // A null offer leaves offerLiked false, which falls through to the hidden branch below.
    if ((dirtyFlags & 0x5L) != 0) {

        if (offer != null) {
            // read offer.liked
            offerLiked = offer.isLiked();
        }
        // Records in the local flag copy which branch of the liked test was taken: 0x10 for liked,
        // 0x8 for not liked.
        if((dirtyFlags & 0x5L) != 0) {
            if(offerLiked) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // read offer.liked ? 0 : 8
        offerLikedCount = (offerLiked) ? 0 : 8;
    }
    // Runs only after invalidateAll, never after setOffer alone.
    if ((dirtyFlags & 0x4L) != 0) {
        FontHelper.applyFont(this.nameText,"Roboto-Medium.ttf");
        ImageLoader.setTint(this.logoImage,
            getColorFromResource(logoImage, R.color.primary_color));
        ImageLoader.setTint(this.cardImage,
            getColorFromResource(cardImage, R.color.primary_color));
        ImageLoader.setTint(this.bannerImage,
            getColorFromResource(bannerImage, R.color.primary_color));
        FontHelper.applyFont(this.subtitleText,"Roboto-Regular.ttf");
        FontHelper.applyFont(this.detailText,"Roboto-Regular.ttf");
        FontHelper.applyFont(this.countText,"Roboto-Medium.ttf");
        FontHelper.applyFont(this.titleText,"Roboto-Medium.ttf");
        FontHelper.applyFont(this.statusText,"Roboto-Regular.ttf");
        ImageLoader.setTint(this.iconImage,
            getColorFromResource(iconImage, R.color.primary_color));
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // 0 is View.VISIBLE and 8 is View.GONE. A liked offer shows the icon, while an unliked or
        // null offer removes it from layout.
        this.likedIcon.setVisibility(offerLikedCount);
    }
  }

  public static ListItemPartyOffersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ListItemPartyOffersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
  return (ListItemPartyOffersBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_party_offers, root, attachToRoot, bindingComponent);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 2 is the only variable this binding accepts. Any other id returns false so the caller can
    // tell it was not applied.
    switch (variableId) {
      case 2:
        setOffer((BasicOffer) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static ListItemPartyOffersBinding bind(View view, DataBindingComponent bindingComponent) {
    // Refuses any view whose tag is not the one set by inflating list_item_party_offers, throwing
    // with the tag it found.
    if (!"layout/list_item_party_offers_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemPartyOffersBinding(bindingComponent, view);
  }
}
