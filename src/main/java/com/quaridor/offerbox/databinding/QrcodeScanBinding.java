/*
 * Connects a QR scan screen's views to fields, shows a settable title and applies two typefaces.
 * The constructor maps five slots, keeps the included toolbar as a child and invalidates
 * everything with bit 0x4. setTitle stores the string, sets bit 0x2, reports property id 10 and
 * schedules a rebind. executeBindings writes the title when either bit is set, applies fonts only
 * on 0x4, then runs the toolbar.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.utils.FontHelper;

public class QrcodeScanBinding extends android.databinding.ViewDataBinding {
  
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 0 to 2 are views found by tag, slot 3 is the toolbar binding included under the root
    // in slot 0, and slot 4 is the contentFrame found by id.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"layout_toolbar"},
        new int[] {3},
        new int[] {com.quaridor.offerbox.R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.quaridor.offerbox.R.id.contentFrame, 4);
  }
  public final FrameLayout contentFrame;
  public final TextView titleView;
  public final ToolbarBinding toolbar;
  private final LinearLayout mboundView0;
  public final TextView mboundView1;
  // variables
  private String mTitle;
  // bit flags of bindings still to be executed
  private long mDirtyFlags = -1L;

  public QrcodeScanBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.contentFrame = (FrameLayout) bindings[4];
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.toolbar = (ToolbarBinding) bindings[3];
    setContainedBinding(this.toolbar);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // This must follow the toolbar assignment, because invalidateAll calls toolbar.invalidateAll.
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidation bit; the assignment replaces any pending title bit, which
        // the 0x6 mask still covers.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    super.requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public void setTitle(String title) {
    this.mTitle = title;
    synchronized(this) {
        // The OR keeps a pending full invalidation alongside the title bit 0x2.
        mDirtyFlags |= 0x2L;
    }
    // BR field id of the title variable
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The title is read once after the snapshot, so a setTitle call during this pass is shown on
    // the next pass.
    String title = mTitle;
    // 0x6 is 0x2 | 0x4, so the title text is written after setTitle or after a full invalidation;
    // a null title is passed as is.
    if ((dirtyFlags & 0x6L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
    // Fonts apply only on a full invalidation: titleView gets gujarati_lohit and mboundView1 gets
    // Roboto Regular.
    if ((dirtyFlags & 0x4L) != 0) {
      FontHelper.applyFont(this.titleView, "gujarati_lohit.ttf");
      FontHelper.applyFont(this.mboundView1, "Roboto-Regular.ttf");
    }
    executeBindingsOn(this.toolbar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      // Id 10 matches the id setTitle reports. A non-String value throws a ClassCastException.
      case 10:
        setTitle((String) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  public static QrcodeScanBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged with the QR scan layout tag is accepted; otherwise a RuntimeException
    // names the tag found.
    if (!"layout/activity_qrcode_scan_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new QrcodeScanBinding(bindingComponent, view);
  }
}
