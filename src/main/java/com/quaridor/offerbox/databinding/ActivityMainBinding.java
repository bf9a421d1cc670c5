/*
 * Binds the main drawer screen's view tree: the constructor looks up 18 views in one pass, exposes
 * them as fields and wraps three included layouts as child bindings. invalidateAll() marks this
 * binding and each child dirty, then requests a rebind. executeBindings() then applies a font to
 * robotoText and runs each child's pending bindings. hasPendingBindings() reports pending work
 * from this binding or from any child.
 */
package com.quaridor.offerbox.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.RatioViewPager;

public class ActivityMainBinding extends android.databinding.ViewDataBinding
{
  /**
   * Maps host view indices to the layouts included inside them; the constructor reads the child
   * bindings back from the slots given here.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Maps resource ids of untagged views to their slot in the array mapBindings() returns; slots 8
   * to 17 follow the 0 to 7 used by tagged views and includes.
   */
  private static final SparseIntArray viewsWithIds;

  public final AppBarLayout appBarLayout;
  
  public final FrameLayout bannerFrame;
  
  public final LinearLayout bannerLayout;
  
  public final RatioViewPager bannerViewPager;
  
  public final DrawerLayout drawerLayout;
  
  public final NetworkErrorBinding layoutNetworkError;
  
  public final MainToolbarBinding mainToolbar;
  
  public final NavigationView navigationView;
  
  public final RecyclerView offerTypes;
  
  public final CoordinatorLayout overviewCoordinatorLayout;
  
  public final ProgressViewBinding layoutProgressView;
  public final NestedScrollView scrollView;
  public final Spinner spinnerBox;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final TextView robotoText;
  public final TextView versionName;
  private final FrameLayout bottomFrame;
  /**
   * Starting at -1 sets every bit, including 8, before invalidateAll() narrows it.
   */
  private long dirtyFlags = -1L;
  private final FrameLayout topFrame;

  static
  {
    // Included layouts: host view index, layout name, binding index, layout resource
    includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(18);
    // main_toolbar is included inside host index 1 (appBarLayout), and its binding lands in slot
    // 5, which is read into mainToolbar.
    includedLayouts.setIncludes(1, new String[] { "main_toolbar" }, new int[] { 5 }, new int[] { R.layout.main_toolbar });
    // Host index 3 is bottomFrame; the network error binding lands in slot 6.
    includedLayouts.setIncludes(3, new String[] { "layout_network_error" }, new int[] { 6 }, new int[] { R.layout.layout_network_error });
    // Host index 2 is topFrame; the progress view binding lands in slot 7.
    includedLayouts.setIncludes(2, new String[] { "layout_progress_view" }, new int[] { 7 }, new int[] { R.layout.layout_progress_view });
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.overview_coordinator_layout, 8);
    viewsWithIds.put(R.id.spinnerBox, 9);
    viewsWithIds.put(R.id.swipe_refresh_layout, 10);
    viewsWithIds.put(R.id.scrollview, 11);
    viewsWithIds.put(R.id.bannerFrame, 12);
    viewsWithIds.put(R.id.banner_viewpager, 13);
    viewsWithIds.put(R.id.bannerLayout, 14);
    viewsWithIds.put(R.id.offerTypes, 15);
    viewsWithIds.put(R.id.navigation, 16);
    viewsWithIds.put(R.id.versionName, 17);
  }

  public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 3);
    // Walks the view tree once and returns 18 slots: tagged views by their tag index, included
    // layouts as bindings, and id-mapped views by viewsWithIds.
    Object[] bindings = mapBindings(bindingComponent, view, 18, includedLayouts, viewsWithIds);
    appBarLayout = ((AppBarLayout)bindings[1]);
    // Views found by binding tag have the tag cleared after lookup; views found through
    // viewsWithIds keep theirs.
    appBarLayout.setTag(null);
    bannerFrame = ((FrameLayout)bindings[12]);
    bannerLayout = ((LinearLayout)bindings[14]);
    bannerViewPager = ((RatioViewPager)bindings[13]);
    drawerLayout = ((DrawerLayout)bindings[0]);
    drawerLayout.setTag(null);
    layoutNetworkError = ((NetworkErrorBinding)bindings[6]);
    setContainedBinding(layoutNetworkError);
    mainToolbar = ((MainToolbarBinding)bindings[5]);
    setContainedBinding(mainToolbar);
    topFrame = ((FrameLayout)bindings[2]);
    topFrame.setTag(null);
    bottomFrame = ((FrameLayout)bindings[3]);
    bottomFrame.setTag(null);
    navigationView = ((NavigationView)bindings[16]);
    offerTypes = ((RecyclerView)bindings[15]);
    overviewCoordinatorLayout = ((CoordinatorLayout)bindings[8]);
    layoutProgressView = ((ProgressViewBinding)bindings[7]);
    setContainedBinding(layoutProgressView);
    scrollView = ((NestedScrollView)bindings[11]);
    spinnerBox = ((Spinner)bindings[9]);
    swipeRefreshLayout = ((SwipeRefreshLayout)bindings[10]);
    robotoText = ((TextView)bindings[4]);
    robotoText.setTag(null);
    versionName = ((TextView)bindings[17]);
    // Tags the root so it can be mapped back to this binding; invalidateAll() then queues the
    // first pass, which applies the font.
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change ever triggers a rebind.
    return false;
  }


  public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
  {
    // Only a root carrying this layout's binding tag is accepted; any other tag, including null,
    // throws instead of mapping the wrong tree.
    if (!"layout/activity_main_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ActivityMainBinding(bindingComponent, view);
  }

  public void invalidateAll()
  {
    synchronized (this) {
      // Assigning 8 replaces any other pending bits; 8 is the only bit executeBindings() tests, so the next pass
      // reapplies the font.
      this.dirtyFlags = 8L;
    }

    // Children are invalidated as well, so hasPendingBindings() stays true and the next pass
    // re-runs their bindings.
    this.mainToolbar.invalidateAll();
    this.layoutNetworkError.invalidateAll();
    this.layoutProgressView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true;
    }

    // Pending work in any included layout counts, even when this binding's own flags are clear.
    if ((this.mainToolbar.hasPendingBindings()) || (this.layoutNetworkError.hasPendingBindings()) || (this.layoutProgressView.hasPendingBindings()))
      return true;
    return false;
  }
  
  @Override
  protected void executeBindings() {

    long dirtyFlags = 0L;

    synchronized (this) {

      // Reading and clearing under one lock means an invalidateAll() arriving mid-pass sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;

      this.dirtyFlags = 0L;

    }

    // Font is applied once, on the initial binding pass
    if ((dirtyFlags & 8L) != 0L)
    {

      FontHelper.applyFont(robotoText, "Roboto-Regular.ttf");

    }

    // Included bindings run after this binding's own work, in the order toolbar, network error,
    // progress view.
    executeBindingsOn(mainToolbar);
    executeBindingsOn(layoutNetworkError);
    executeBindingsOn(layoutProgressView);
  }

  
}
