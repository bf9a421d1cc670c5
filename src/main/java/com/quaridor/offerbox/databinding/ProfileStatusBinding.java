/*
 * Shows a user's status text and its formatted update time, and styles the profile status screen.
 * Two dirty bits drive the work: 0x4 means the user changed and 0x8 means a full invalidation.
 * setUser stores the user, sets 0x4, reports a property change for id 27 and schedules a rebind.
 * executeBindings refreshes the two texts when either bit is set. It reapplies fonts and the icon
 * tint only on 0x8, and always runs the included toolbar binding last.
 */
package com.quaridor.offerbox.databinding;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.utils.DateHelper;
import com.quaridor.offerbox.utils.FontHelper;

public class ProfileStatusBinding extends android.databinding.ViewDataBinding {
  
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 0 to 6 are views found by tag, and slot 7 is the toolbar binding included under the
    // root view in slot 0. Slots 8 to 12 are views found by id.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0,
        new String[] {"layout_toolbar"},
        new int[] {7},
        new int[] {com.quaridor.offerbox.R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.quaridor.offerbox.R.id.cardLiveStatus, 8);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.iconLikes, 9);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.countLikes, 10);
    sViewsWithIds.put(com.quaridor.offerbox.R.id.cardPreviousStatus, 11);
    // Slot 12 takes the view whose id is recyclerview, held in the recyclerView field.
    sViewsWithIds.put(com.quaridor.offerbox.R.id.recyclerview, 12);
  }
  public final CardView cardLiveStatus;
  public final CardView cardPreviousStatus;
  public final TextView countLikes;
  public final TextView statusTime;
  public final ImageView iconLikes;
  public final ImageView statusIcon;
  public final ToolbarBinding toolbar;
  public final TextView status;
  private final LinearLayout mboundView0;
  private final TextView likesLabel;
  public final RecyclerView recyclerView;
  public final TextView mboundView1;
  public final TextView timeLabel;
  // variables
  private User mUser;
  // bit flags of bindings still to be executed
  private long mDirtyFlags = -1L;

  public ProfileStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The last argument is the local observable field count; onFieldChange always returns false,
    // so no field is acted on.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.cardLiveStatus = (CardView) bindings[8];
    this.cardPreviousStatus = (CardView) bindings[11];
    this.countLikes = (TextView) bindings[10];
    this.statusTime = (TextView) bindings[5];
    this.statusTime.setTag(null);
    this.iconLikes = (ImageView) bindings[9];
    this.statusIcon = (ImageView) bindings[2];
    this.statusIcon.setTag(null);
    this.toolbar = (ToolbarBinding) bindings[7];
    setContainedBinding(this.toolbar);
    this.status = (TextView) bindings[3];
    this.status.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.likesLabel = (TextView) bindings[6];
    this.likesLabel.setTag(null);
    this.recyclerView = (RecyclerView) bindings[12];
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.timeLabel = (TextView) bindings[4];
    this.timeLabel.setTag(null);
    setRootTag(root);
    // invalidateAll runs after toolbar is assigned, because it calls toolbar.invalidateAll. It
    // replaces the initial -1 flags with bit 0x8.
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        // A full invalidation sets only 0x8, and the assignment drops a pending 0x4. That is
        // harmless, because the text branch also fires on 0x8.
        mDirtyFlags = 0x8L;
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

  public void setUser(User user) {
    this.mUser = user;
    synchronized(this) {
        // The OR keeps a pending full invalidation. For example, 0x8 | 0x4 = 0xc, so the next pass
        // refreshes both the text and the fonts.
        mDirtyFlags |= 0x4L;
    }
    // BR field id of the user variable
    notifyPropertyChanged(27);
    // Several setUser calls before the pass runs lead to one execution that uses the last user
    // stored.
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String formattedStatusTime = null;
    String userStatus = null;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The user is read once after the snapshot, so both texts come from the same object even if
    // setUser runs during this pass.
    User user = mUser;
    // 0xc is 0x4 | 0x8. After only setUser, the flags are 0x4, so the texts refresh; 0x4 & 0x8 is
    // 0, so fonts and tint are skipped.
    if ((dirtyFlags & 0xcL) != 0) {
          long dateUserSave = 0;
          // With a null user, the time stays 0 and the status stays null. formatDate(0) still
          // runs, and the status view receives null.
          if (user != null) {
            dateUserSave = user.getStatusUpdatedOn();
            userStatus = user.getStatus();
          }
        formattedStatusTime = DateHelper.formatDate(dateUserSave);
    }
    // This is the same mask as above. When it is clear, both derived strings are still null and
    // neither view is touched.
    if ((dirtyFlags & 0xcL) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.statusTime, formattedStatusTime);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.status, userStatus);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      FontHelper.applyFont(this.statusTime, "Roboto-Regular.ttf");
      FontHelper.applyFont(this.status, "Roboto-Regular.ttf");
      FontHelper.applyFont(this.mboundView1, "Roboto-Medium.ttf");
      FontHelper.applyFont(this.likesLabel, "Roboto-Medium.ttf");
      FontHelper.applyFont(this.timeLabel, "Roboto-Regular.ttf");
      // The tint from the primary_color resource is applied only when the build SDK level reported
      // by the binding is at least 8.
      if (getBuildSdkInt() >= 8) {
          this.statusIcon.setColorFilter(getColorFromResource(this.statusIcon, R.color.primary_color));
      }
    }
    executeBindingsOn(this.toolbar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      // Id 27 is the same id setUser reports. A non-User value throws a ClassCastException, while
      // null is passed through to setUser.
      case 27:
        setUser((User) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  public static ProfileStatusBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the profile status layout tag, or a RuntimeException quoting the actual
    // tag is thrown.
    if (!"layout/activity_profile_status_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ProfileStatusBinding(bindingComponent, view);
  }
}
