/*
 * Binds a RedeemTimeInfo's date and time strings to two text views and sets their font.
 * setRedeemTimeInfo stores the value, sets dirty bit 0x1 and schedules a rebind. invalidateAll
 * sets 0x2. executeBindings copies and clears the flags under the lock, writes the texts when mask
 * 0x3 matches, and reapplies fonts only for 0x2.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.RedeemInfo;
import com.quaridor.offerbox.utils.FontHelper;

public class ListItemRedeemTimeInfoBinding extends ViewDataBinding {
  private static final IncludedLayouts includes =
      null;

  /**
   * Null because every mapped view is found by its binding tag.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * -1 keeps the binding pending until the constructor's invalidateAll sets it to 0x2.
   */
  private long dirtyFlags = -1;
  public final TextView dateText;
  private final LinearLayout rootLayout;
  public final TextView timeText;

  public ListItemRedeemTimeInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 3 slots: the root at 0, date at 1 and time at 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
    this.dateText = (TextView) bindings[1];
    this.dateText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.timeText = (TextView) bindings[2];
    this.timeText.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 triggers both the text block, through mask 0x3, and the font block.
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

  private RedeemInfo.RedeemTimeInfo redeemTimeInfo;
  public void setRedeemTimeInfo(RedeemInfo.RedeemTimeInfo RedeemTimeInfo) {
    this.redeemTimeInfo = RedeemTimeInfo;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Id 22 matches the case in setVariable.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    String redeemTimeInfoDate = null;
    String redeemTimeInfoTime = null;
    // The local copy keeps the date and the time from the same object.
    RedeemInfo.RedeemTimeInfo redeemTimeInfo = this.redeemTimeInfo;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null value leaves both strings null, and both are written to the views as null.
        if (redeemTimeInfo != null) {
            // read redeemTimeInfo.date
            redeemTimeInfoDate = redeemTimeInfo.getDate();
            // read redeemTimeInfo.time
            redeemTimeInfoTime = redeemTimeInfo.getTime();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.dateText, redeemTimeInfoDate);
        TextViewBindingAdapter.setText(this.timeText, redeemTimeInfoTime);
    }
    // Runs only after invalidateAll, not after a setter call alone.
    if ((dirtyFlags & 0x2L) != 0) {
        FontHelper.applyFont(this.dateText,"Roboto-Regular.ttf");
        FontHelper.applyFont(this.timeText,"Roboto-Regular.ttf");
    }
  }

  public static ListItemRedeemTimeInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ListItemRedeemTimeInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
  return (ListItemRedeemTimeInfoBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_redeem_time_info, root, attachToRoot, bindingComponent);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 22 is handled. Other ids return false.
    switch (variableId) {
      case 22:
        setRedeemTimeInfo((RedeemInfo.RedeemTimeInfo) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static ListItemRedeemTimeInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the view carries the tag from inflating list_item_redeem_time_info.
    if (!"layout/list_item_redeem_time_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemRedeemTimeInfoBinding(bindingComponent, view);
  }
}
