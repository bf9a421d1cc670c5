/*
 * Binds the hint_dialog layout, which has no variables; the two text views are public so the
 * caller can fill them. The only bound work is setting the English view's font, once per full
 * invalidation. inflate builds the tree with no parent and passes it to bind. bind checks the root
 * tag before the constructor maps the views and schedules the first pass.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

/**
 * Binds hint_dialog: the same hint in Hindi and in English, one under the other. The caller sets
 * both texts.
 */
public class HintDialogBinding extends ViewDataBinding {
  private static final IncludedLayouts includes =
      null;

  /**
   * Null because no view here is found by id alone; all three are found by their tags.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags = -1;
  private final LinearLayout rootLayout;
  public final TextView textEnglish;
  public final TextView textHindi;

  public HintDialogBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textHindi = (TextView) bindings[1];
    this.textHindi.setTag(null);
    this.textEnglish = (TextView) bindings[2];
    this.textEnglish.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This binding tracks only one bit, the full invalidation.
        dirtyFlags = 1;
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Only the English view gets a font here; the Hindi view is not touched by the binding.
    if ((dirtyFlags & 0x1L) != 0) {
        FontHelper.applyFont(this.textEnglish, "Roboto-Regular.ttf");
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static HintDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HintDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflated with no parent and attachToRoot false, so the caller must add the root to whatever
    // shows it.
    return bind(inflater.inflate(R.layout.hint_dialog, null, false), bindingComponent);
  }

  public static HintDialogBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/hint_dialog_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HintDialogBinding(bindingComponent, view);
  }
}
