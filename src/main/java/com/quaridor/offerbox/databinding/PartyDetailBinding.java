/*
 * Connects the party detail screen's views to fields and applies Roboto typefaces in three weights
 * after a full invalidation. The constructor maps 43 slots and registers four included child
 * bindings: two network-error views, a centred progress view and a progress view. invalidateAll,
 * hasPendingBindings and executeBindings each visit those children in the same fixed order after
 * handling this binding's single bit, 0x10. The binding has no variables: setVariable rejects
 * every id and onFieldChange ignores every change. bind accepts only a root view carrying the
 * party detail layout tag.
 */
package com.quaridor.offerbox.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.RatioViewPager;

public class PartyDetailBinding extends android.databinding.ViewDataBinding {
  
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 0 to 18 are views found by binding tag, slots 19 to 22 are included child bindings,
    // and slots 23 to 42 are views found by id.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(43);
    // The centred progress view and a network-error view are included inside the frame in slot 1,
    // and their bindings land in slots 21 and 22.
    sIncludes.setIncludes(1,
        new String[] {"layout_centred_progess_view", "layout_network_error"},
        new int[] {21, 22},
        new int[] {com.quaridor.offerbox.R.layout.layout_centred_progess_view, com.quaridor.offerbox.R.layout.layout_network_error});
    // The progress view sits inside the frame in slot 13, and its binding lands in slot 20.
    sIncludes.setIncludes(13,
        new String[] {"layout_progress_view"},
        new int[] {20},
        new int[] {com.quaridor.offerbox.R.layout.layout_progress_view});
    // A second network-error view sits inside the frame in slot 15, and its binding lands in slot
    // 19.
    sIncludes.setIncludes(15,
        new String[] {"layout_network_error"},
        new int[] {19},
        new int[] {com.quaridor.offerbox.R.layout.layout_network_error});
    sViewsWithIds = new SparseIntArray();
    // Each entry pairs a resource id with a slot, so mapBindings puts the view with id
    // overview_coordinator_layout in slot 23, and so on up to layoutRemarks in slot 42.
    sViewsWithIds.put(com.quaridor.offerbox.R.id.overview_coordinator_layout, 23);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.appBarLayout, 24);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.toolbar, 25);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.mainPageTitle, 26);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.swipe_refresh_layout, 27);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.partyViewPager, 28);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.bannerLayout, 29);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.logoLayout, 30);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.partyLogo, 31);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.view, 32);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.aboutUsLayout, 33);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.aboutUs, 34);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.addressLayout, 35);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.address, 36);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.callLayout, 37);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.call, 38);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.partyTimeLayout, 39);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.partyTime, 40);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.partyOfferList, 41);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.layoutRemarks, 42);
  }
  // bit flags of bindings still to be executed
  private long mDirtyFlags = -1L;
  public final ImageView aboutUsIcon;
  public final LinearLayout aboutUsLayout;
  public final TextView partyName;
  public final ImageView addressIcon;
  public final LinearLayout addressLayout;
  public final TextView partyAddress;
  public final AppBarLayout appBarLayout;
  public final LinearLayout bannerLayout;
  public final ImageView callIcon;
  public final LinearLayout callLayout;
  public final TextView partyAddressLabel;
  private final FrameLayout mboundView1;
  private final FrameLayout mboundView13;
  private final FrameLayout mboundView15;
  private final TextView mboundView6;
  public final CoordinatorLayout rootLayout;
  public final NetworkErrorBinding networkError;
  public final LinearLayout layoutRemarks;
  public final CardView logoLayout;
  public final NetworkErrorBinding networkErrorCentred;
  public final ImageView mainPageTitle;
  public final LayoutCentredProgessViewBinding progressCentred;
  public final LinearLayout overviewCoordinatorLayout;
  public final TextView partyDescription;
  public final ImageView partyLogo;
  public final TextView partyStatus;
  public final RecyclerView partyOfferList;
  public final ImageView partyTimeIcon;
  public final LinearLayout partyTimeLayout;
  public final TextView partyTimeText;
  public final RatioViewPager partyViewPager;
  public final ProgressViewBinding progressView;
  public final TextView aboutUsTitle;
  public final TextView addressTitle;
  public final TextView callTitle;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final Toolbar toolbar;
  public final TextView partyNameLabel;
  public final TextView partyCategory;
  public final TextView partyRemarks;
  public final TextView partyDate;
  public final TextView partyTimeLabel;
  public final View divider;

  public PartyDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The last argument is the number of local observable fields; none of them is acted on,
    // because onFieldChange always returns false.
    super(bindingComponent, root, 4);
    // The casts below depend on the slot table. If the view in a slot is not of the declared type,
    // the constructor throws a ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
    this.aboutUsIcon = (ImageView) bindings[34];
    this.aboutUsLayout = (LinearLayout) bindings[33];
    this.partyName = (TextView) bindings[9];
    this.partyName.setTag(null);
    this.addressIcon = (ImageView) bindings[36];
    this.addressLayout = (LinearLayout) bindings[35];
    this.partyAddress = (TextView) bindings[10];
    this.partyAddress.setTag(null);
    this.appBarLayout = (AppBarLayout) bindings[24];
    this.bannerLayout = (LinearLayout) bindings[29];
    this.callIcon = (ImageView) bindings[38];
    this.callLayout = (LinearLayout) bindings[37];
    this.partyAddressLabel = (TextView) bindings[11];
    this.partyAddressLabel.setTag(null);
    // Slot 0 is the top of the layout, the same view later given to setRootTag.
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    // networkError, from slot 19, is the error view inside frame 15. networkErrorCentred, from
    // slot 22, is the one inside frame 1; both have the same binding type.
    this.networkError = (NetworkErrorBinding) bindings[19];
    setContainedBinding(this.networkError);
    this.layoutRemarks = (LinearLayout) bindings[42];
    this.logoLayout = (CardView) bindings[30];
    this.networkErrorCentred = (NetworkErrorBinding) bindings[22];
    setContainedBinding(this.networkErrorCentred);
    this.mainPageTitle = (ImageView) bindings[26];
    this.progressCentred = (LayoutCentredProgessViewBinding) bindings[21];
    setContainedBinding(this.progressCentred);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView13 = (FrameLayout) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView15 = (FrameLayout) bindings[15];
    this.mboundView15.setTag(null);
    // mboundView6 is private and is used only to receive a font in executeBindings.
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.overviewCoordinatorLayout = (LinearLayout) bindings[23];
    this.partyDescription = (TextView) bindings[8];
    this.partyDescription.setTag(null);
    this.partyLogo = (ImageView) bindings[31];
    this.partyStatus = (TextView) bindings[7];
    this.partyStatus.setTag(null);
    this.partyOfferList = (RecyclerView) bindings[41];
    this.partyTimeIcon = (ImageView) bindings[40];
    this.partyTimeLayout = (LinearLayout) bindings[39];
    this.partyTimeText = (TextView) bindings[12];
    this.partyTimeText.setTag(null);
    this.partyViewPager = (RatioViewPager) bindings[28];
    this.progressView = (ProgressViewBinding) bindings[20];
    setContainedBinding(this.progressView);
    this.aboutUsTitle = (TextView) bindings[17];
    this.aboutUsTitle.setTag(null);
    this.addressTitle = (TextView) bindings[18];
    this.addressTitle.setTag(null);
    this.callTitle = (TextView) bindings[4];
    this.callTitle.setTag(null);
    this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[27];
    this.toolbar = (Toolbar) bindings[25];
    this.partyNameLabel = (TextView) bindings[2];
    this.partyNameLabel.setTag(null);
    this.partyCategory = (TextView) bindings[3];
    this.partyCategory.setTag(null);
    this.partyRemarks = (TextView) bindings[14];
    this.partyRemarks.setTag(null);
    this.partyDate = (TextView) bindings[5];
    this.partyDate.setTag(null);
    this.partyTimeLabel = (TextView) bindings[16];
    this.partyTimeLabel.setTag(null);
    this.divider = (View) bindings[32];
    setRootTag(root);
    // invalidateAll must come after every child field is assigned, because it calls invalidateAll
    // on all four children.
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is this class's full-invalidation bit; the assignment discards any other bits.
        mDirtyFlags = 0x10L;
    }
    // The children are invalidated in the same order that hasPendingBindings checks them and
    // executeBindings runs them.
    networkError.invalidateAll();
    progressView.invalidateAll();
    progressCentred.invalidateAll();
    networkErrorCentred.invalidateAll();
    // This schedules a binding pass that ends in executeBindings instead of running it here.
    super.requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The check returns true at the first child with pending work, so later children are not
    // asked.
    if (networkError.hasPendingBindings()) {
        return true;
    }
    if (progressView.hasPendingBindings()) {
        return true;
    }
    if (progressCentred.hasPendingBindings()) {
        return true;
    }
    if (networkErrorCentred.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags together lets changes made during this pass set fresh bits
      // for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fonts are applied only when bit 0x10 was set. partyStatus, aboutUsTitle and partyCategory
    // get Medium, callTitle and partyNameLabel get Light, and the other ten get Regular.
    if ((dirtyFlags & 0x10L) != 0) {
      FontHelper.applyFont(this.partyName, "Roboto-Regular.ttf");
      FontHelper.applyFont(this.partyAddress, "Roboto-Regular.ttf");
      FontHelper.applyFont(this.partyAddressLabel, "Roboto-Regular.ttf");
      FontHelper.applyFont(this.mboundView6, "Roboto-Regular.ttf");
      FontHelper.applyFont(this.partyDescription, "Roboto-Regular.ttf");
      FontHelper.applyFont(this.partyStatus, "Roboto-Medium.ttf");
      FontHelper.applyFont(this.partyTimeText, "Roboto-Regular.ttf");
      FontHelper.applyFont(this.aboutUsTitle, "Roboto-Medium.ttf");
      FontHelper.applyFont(this.addressTitle, "Roboto-Regular.ttf");
      FontHelper.applyFont(this.callTitle, "Roboto-Light.ttf");
      FontHelper.applyFont(this.partyNameLabel, "Roboto-Light.ttf");
      FontHelper.applyFont(this.partyCategory, "Roboto-Medium.ttf");
      FontHelper.applyFont(this.partyRemarks, "Roboto-Regular.ttf");
      FontHelper.applyFont(this.partyDate, "Roboto-Regular.ttf");
      FontHelper.applyFont(this.partyTimeLabel, "Roboto-Regular.ttf");
    }
    // The children are executed on every pass whatever this binding's bits are, so their own
    // changes still apply when 0x10 is clear.
    executeBindingsOn(this.networkError);
    executeBindingsOn(this.progressView);
    executeBindingsOn(this.progressCentred);
    executeBindingsOn(this.networkErrorCentred);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // With no variables declared, every id is reported as unhandled by returning false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local field is observed, so no field change ever asks for a rebind.
    return false;
  }


  public static PartyDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the party detail layout tag; any other tag, or none, throws a
    // RuntimeException that quotes the tag found.
    if (!"layout/activity_party_detail_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PartyDetailBinding(bindingComponent, view);
  }
}
