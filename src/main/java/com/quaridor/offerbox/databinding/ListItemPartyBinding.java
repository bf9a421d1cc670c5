/*
 * Holds typed references to the views of the list_item_party layout and, on a full binding pass,
 * sets fonts on the text views and the primary color tint on the image views. The constructor maps
 * the inflated tree into an index array, copies each slot into a field, then calls invalidateAll.
 * invalidateAll sets dirty bit 0x2 and asks for a rebind. The framework later calls
 * executeBindings, which takes and clears the flags under the object lock before styling. Every
 * step depends only on fixed resources, so the work is the same on each full pass.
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
import com.quaridor.offerbox.provider.model.BasicParty;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.utils.ImageLoader;

public class ListItemPartyBinding extends ViewDataBinding {
  private static final IncludedLayouts includes =
      null;

  /**
   * Maps the layout ids of views that have an id but no binding tag to their slots in the bindings
   * array: 10 to 14, after the tagged views in 0 to 9.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.partyCardView, 10);
    sViewsWithIds.put(R.id.layoutPartyList, 11);
    sViewsWithIds.put(R.id.partyImage, 12);
    sViewsWithIds.put(R.id.indiCntainer, 13);
    sViewsWithIds.put(R.id.view, 14);
  }

  /**
   * Starts at -1 so every bit is set and hasPendingBindings reports true until the constructor's
   * invalidateAll narrows it to 0x2. 0x2 is the only bit executeBindings tests.
   */
  private long dirtyFlags = -1;
  public final TextView nameText;
  public final FrameLayout indicatorContainer;
  public final ImageView logoImage;
  public final ImageView cardImage;
  public final ImageView bannerImage;
  public final LinearLayout layoutPartyList;
  private final FrameLayout root;
  private final TextView subtitleText;
  public final TextView countText;
  public final CardView partyCardView;
  public final ImageView partyImage;
  public final TextView titleText;
  public final TextView detailText;
  public final View divider;
  public final ImageView iconImage;

  public ListItemPartyBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 15 is the total slot count: the root at 0, tagged views at 1 to 9 and id-only views at 10 to
    // 14. A wrong count or index makes the casts below fail or pick the wrong view.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, sViewsWithIds);
    this.nameText = (TextView) bindings[7];
    // Once a tagged view is mapped, its binding tag is cleared. Views found only by id, such as
    // indicatorContainer, carry no such tag, so no setTag call is made for them.
    this.nameText.setTag(null);
    this.indicatorContainer = (FrameLayout) bindings[13];
    this.logoImage = (ImageView) bindings[2];
    this.logoImage.setTag(null);
    this.cardImage = (ImageView) bindings[3];
    this.cardImage.setTag(null);
    this.bannerImage = (ImageView) bindings[4];
    this.bannerImage.setTag(null);
    this.layoutPartyList = (LinearLayout) bindings[11];
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    this.subtitleText = (TextView) bindings[9];
    this.subtitleText.setTag(null);
    this.countText = (TextView) bindings[6];
    this.countText.setTag(null);
    this.partyCardView = (CardView) bindings[10];
    this.partyImage = (ImageView) bindings[12];
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.detailText = (TextView) bindings[8];
    this.detailText.setTag(null);
    this.divider = (View) bindings[14];
    this.iconImage = (ImageView) bindings[5];
    this.iconImage.setTag(null);
    setRootTag(root);
    // Comes last so the first pass runs with every view field already assigned.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because bit 0x2 alone already means run the whole styling
        // block.
        dirtyFlags = 2;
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

  private BasicParty party;
  public void setParty(BasicParty Party) {
    this.party = Party;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the same lock the setters use. A rebind requested while
    // this pass runs then leaves its bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Fonts and tints read no variable, so they run only on the full pass that invalidateAll
    // requests.
    if ((dirtyFlags & 0x2L) != 0) {
        FontHelper.applyFont(this.nameText,"Roboto-Regular.ttf");
        ImageLoader.setTint(this.logoImage,
            getColorFromResource(logoImage, R.color.primary_color));
        ImageLoader.setTint(this.cardImage,
            getColorFromResource(cardImage, R.color.primary_color));
        ImageLoader.setTint(this.bannerImage,
            getColorFromResource(bannerImage, R.color.primary_color));
        FontHelper.applyFont(this.subtitleText,"Roboto-Regular.ttf");
        FontHelper.applyFont(this.countText,"Roboto-Regular.ttf");
        FontHelper.applyFont(this.titleText,"Roboto-Medium.ttf");
        FontHelper.applyFont(this.detailText,"Roboto-Medium.ttf");
        ImageLoader.setTint(this.iconImage,
            getColorFromResource(iconImage, R.color.primary_color));
    }
  }

  public static ListItemPartyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ListItemPartyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
  return (ListItemPartyBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_party, root, attachToRoot, bindingComponent);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so no variable can be set on this binding through the generic
    // setter.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static ListItemPartyBinding bind(View view, DataBindingComponent bindingComponent) {
    // Accepts only a root carrying the tag given when list_item_party is inflated. Any other tag,
    // including null, throws, because equals is called on the literal.
    if (!"layout/list_item_party_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemPartyBinding(bindingComponent, view);
  }
}
