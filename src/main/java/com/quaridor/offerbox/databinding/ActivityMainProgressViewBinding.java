/*
 * Binds a layout whose only view is a frame, exposed as progressFrame, with no variables and no
 * bound expressions. invalidateAll() raises a dirty flag and requests a rebind.
 * hasPendingBindings() reports that flag, and executeBindings() only clears it.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class ActivityMainProgressViewBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewsWithIds = null;
  public final FrameLayout progressFrame;
  /**
   * Starts non-zero, so the binding reports pending work before the constructor's invalidateAll()
   * runs.
   */
  private long dirtyFlags = -1L;

  public ActivityMainProgressViewBinding(android.databinding.DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // With no includes and no id map, only the tagged root is found, so the array has one slot,
    // index 0.
    Object[] bindings = mapBindings(bindingComponent, view, 1, includedLayouts, viewsWithIds);
    progressFrame = ((FrameLayout)bindings[0]);
    progressFrame.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  public static ActivityMainProgressViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
  {
    // Any root not tagged for this layout, including one with a null tag, is rejected with a
    // RuntimeException.
    if (!"layout/activity_main_progress_view_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ActivityMainProgressViewBinding(bindingComponent, view);
  }

  public void invalidateAll()
  {
    synchronized (this) {
      // Any non-zero value makes hasPendingBindings() report pending work until executeBindings() runs.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      // The check shares the lock with invalidateAll() and executeBindings(), so it sees their
      // latest write.
      if (this.dirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound here; executeBindings() only clears the flags so hasPendingBindings() turns false.
      long dirtyFlags = 0;
      dirtyFlags = this.dirtyFlags;

      this.dirtyFlags = 0L;
    }
  }
}
