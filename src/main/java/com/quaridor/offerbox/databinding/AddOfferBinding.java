/*
 * Connects the add-offer screen's views to fields and sets a typeface on one text view after each
 * full invalidation. The constructor maps the view tree into eight slots and keeps the included
 * toolbar binding as a child. It then calls invalidateAll, which sets the single dirty bit 0x4,
 * cascades to the toolbar and schedules a rebind. executeBindings copies and clears that bit under
 * the object lock, applies the font, and then runs the toolbar's own pending bindings.
 */
package com.quaridor.offerbox.databinding;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.CustomButton;

public class AddOfferBinding extends android.databinding.ViewDataBinding {
  
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are eight slots. Slots 0 and 1 are views found by binding tag, and slot 2 holds the
    // toolbar binding included under the root view in slot 0. Slots 3 to 7 are the views found by
    // the resource ids listed below.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"layout_toolbar"},
        new int[] {2},
        new int[] {com.quaridor.offerbox.R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.quaridor.offerbox.R.id.scrollView, 3);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.cardBasicInfo, 4);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.description, 5);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.images, 6);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.btnSubmit, 7);
  }
  public final CustomButton btnSubmit;
  public final CardView cardBasicInfo;
  public final EditText description;
  public final RecyclerView images;
  public final ToolbarBinding layoutToolbar;
  private final LinearLayout mboundView0;
  private final TextView mboundView1;
  public final ScrollView scrollView;
  // variables
  private User mUser;
  // bit flags of bindings still to be executed
  private long mDirtyFlags = -1L;

  public AddOfferBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The last argument is the number of local observable fields this binding can track;
    // onFieldChange ignores every change anyway.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.btnSubmit = (CustomButton) bindings[7];
    this.cardBasicInfo = (CardView) bindings[4];
    this.description = (EditText) bindings[5];
    this.images = (RecyclerView) bindings[6];
    this.layoutToolbar = (ToolbarBinding) bindings[2];
    setContainedBinding(this.layoutToolbar);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Views found by tag have their tag reset to null once they are held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.scrollView = (ScrollView) bindings[3];
    setRootTag(root);
    // invalidateAll comes last because it dereferences layoutToolbar; calling it before that field
    // is assigned would throw a NullPointerException.
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment rather than an OR, so a full invalidation replaces any other bits
        // with the single bit 0x4.
        mDirtyFlags = 0x4L;
    }
    layoutToolbar.invalidateAll();
    super.requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This binding's own bits are checked first, under the lock; the toolbar is asked only
        // when they are clear.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public void setUser(User user) {
    this.mUser = user;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and zeroed in one locked step, so a change that arrives while bindings
      // run sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll sets bit 0x4, so the font is reapplied only after a full invalidation,
    // such as the one the constructor runs.
    if ((dirtyFlags & 0x4L) != 0) {
      FontHelper.applyFont(this.mboundView1, "Roboto-Regular.ttf");
    }
    executeBindingsOn(this.layoutToolbar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  public static AddOfferBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view with no tag also fails this check, because equals on null returns false; the message
    // then ends in "null".
    if (!"layout/activity_add_offer_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AddOfferBinding(bindingComponent, view);
  }
}
