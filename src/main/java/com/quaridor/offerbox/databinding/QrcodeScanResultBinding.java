/*
 * Holds the QR scan result screen's single FrameLayout root as container, with no included
 * layouts, id-mapped views, variables or observed fields. invalidateAll sets bit 0x1 and schedules
 * a rebind. executeBindings only clears the bits, so hasPendingBindings turns false after each
 * pass. bind accepts only a root carrying the scan result layout tag.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class QrcodeScanResultBinding extends android.databinding.ViewDataBinding {
  
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // bit flags of bindings still to be executed
  private long mDirtyFlags = -1L;
  public final FrameLayout container;

  public QrcodeScanResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Both lookup tables are null, so the single slot is the root view itself.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    super.requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags is the whole pass; there is nothing to bind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  public static QrcodeScanResultBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A root with any other tag, or with none, raises a RuntimeException that quotes the tag
    // found.
    if (!"layout/activity_qrcode_scan_result_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new QrcodeScanResultBinding(bindingComponent, view);
  }
}
