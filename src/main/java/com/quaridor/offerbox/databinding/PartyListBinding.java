/*
 * Connects the party list screen's views to fields and applies Roboto typefaces after a full
 * invalidation. The constructor maps 17 slots and keeps two included child bindings, a
 * network-error view and a progress view. These sit inside two separate frames. invalidateAll sets
 * the single bit 0x4, cascades to both children and schedules a rebind. executeBindings clears the
 * bits under the lock, sets fonts on five text views when that bit was set, and then runs the
 * children. No variables are supported, and bind checks the root's layout tag.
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
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaridor.offerbox.utils.FontHelper;

public class PartyListBinding extends android.databinding.ViewDataBinding {
  
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 0 to 7 are views found by tag; slots 5 and 6 are the two frames. Slot 8 holds the
    // network-error binding included under frame 6, and slot 9 holds the progress binding under
    // frame 5. Slots 10 to 16 are views found by id.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(6,
        new String[] {"layout_network_error"},
        new int[] {8},
        new int[] {com.quaridor.offerbox.R.layout.layout_network_error});
    sIncludes.setIncludes(5,
        new String[] {"layout_progress_view"},
        new int[] {9},
        new int[] {com.quaridor.offerbox.R.layout.layout_progress_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.quaridor.offerbox.R.id.appBarLayout, 10);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.toolbar, 11);
    // Slot 12 takes the view whose id is filterZone; the constructor stores it in filterIcon.
    sViewsWithIds.put(com.quaridor.offerbox.R.id.filterZone, 12);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.filterCount, 13);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.card_view, 14);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.swipe_refresh_layout, 15);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.partyList, 16);
  }
  // bit flags of bindings still to be executed
  private long mDirtyFlags = -1L;
  public final AppBarLayout appBarLayout;
  public final CardView cardView;
  public final TextView filterCount;
  public final ImageView filterIcon;
  public final NetworkErrorBinding networkError;
  private final FrameLayout mboundView5;
  private final FrameLayout mboundView6;
  public final CoordinatorLayout rootLayout;
  public final RecyclerView partyList;
  public final ProgressViewBinding progressView;
  public final AutoCompleteTextView searchBox;
  public final TextView title;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final Toolbar toolbar;
  public final TextView headerTitle;
  public final TextView subtitle;
  public final TextView footer;

  public PartyListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The last argument is the local observable field count; onFieldChange never acts on a change.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    this.appBarLayout = (AppBarLayout) bindings[10];
    this.cardView = (CardView) bindings[14];
    this.filterCount = (TextView) bindings[13];
    // filterIcon is the filterZone view from slot 12, cast to ImageView.
    this.filterIcon = (ImageView) bindings[12];
    this.networkError = (NetworkErrorBinding) bindings[8];
    // Both included bindings are registered as contained before invalidateAll reaches them at the
    // end of the constructor.
    setContainedBinding(this.networkError);
    this.mboundView5 = (FrameLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (FrameLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.partyList = (RecyclerView) bindings[16];
    this.progressView = (ProgressViewBinding) bindings[9];
    setContainedBinding(this.progressView);
    this.searchBox = (AutoCompleteTextView) bindings[4];
    this.searchBox.setTag(null);
    this.title = (TextView) bindings[3];
    this.title.setTag(null);
    this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[15];
    this.toolbar = (Toolbar) bindings[11];
    this.headerTitle = (TextView) bindings[1];
    this.headerTitle.setTag(null);
    this.subtitle = (TextView) bindings[2];
    this.subtitle.setTag(null);
    this.footer = (TextView) bindings[7];
    this.footer.setTag(null);
    setRootTag(root);
    // This runs last because invalidateAll dereferences networkError and progressView, and both
    // must already be assigned.
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit this class uses; the assignment replaces whatever was pending.
        mDirtyFlags = 0x4L;
    }
    networkError.invalidateAll();
    progressView.invalidateAll();
    super.requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This binding's bits are checked first under the lock, then the network-error child, then
        // the progress child; the first true answer is returned.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (networkError.hasPendingBindings()) {
        return true;
    }
    if (progressView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared atomically, so a change that arrives during execution
      // schedules its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fonts apply only after a full invalidation: searchBox and footer get Regular, title and
    // headerTitle get Light, and subtitle gets Medium.
    if ((dirtyFlags & 0x4L) != 0) {
      FontHelper.applyFont(this.searchBox, "Roboto-Regular.ttf");
      FontHelper.applyFont(this.title, "Roboto-Light.ttf");
      FontHelper.applyFont(this.headerTitle, "Roboto-Light.ttf");
      FontHelper.applyFont(this.subtitle, "Roboto-Medium.ttf");
      FontHelper.applyFont(this.footer, "Roboto-Regular.ttf");
    }
    // Both children are run on every pass, after this binding's fonts, in the same order they were
    // invalidated.
    executeBindingsOn(this.networkError);
    executeBindingsOn(this.progressView);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are handled, so every call returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local field is observed, so changes never request a rebind.
    return false;
  }


  public static PartyListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged with the party list layout tag is accepted; otherwise a RuntimeException
    // names the tag found.
    if (!"layout/activity_party_list_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PartyListBinding(bindingComponent, view);
  }
}
