/*
 * Connects the activity_redeem_info view tree to two variables, a title and an image URL, and
 * pushes them into the views on the next rebind. The constructor maps the views once, then marks
 * everything dirty so the first executeBindings applies all of them. Each setter stores its value,
 * sets its own dirty bit and requests a rebind. executeBindings swaps the flags out under the lock
 * and updates only the views whose bits are set. Bit 0x1 is the title, 0x2 the image URL, and 0x4
 * the whole-layout flag that invalidateAll sets.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.utils.ImageLoader;

/**
 * Binds activity_redeem_info: a back button, the title and image of one redeem info, and the list
 * of its redeem times.
 */
public class ActivityRedeemInfoBinding extends ViewDataBinding {
  private static final IncludedLayouts includes =
      null;

  /**
   * Maps views that have an id but no bound value to their slot in the array that mapBindings
   * returns; slots 0 to 3 hold the tagged views.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 4);
    sViewsWithIds.put(R.id.redeemTimeList, 5);
  }

  /**
   * Starts at -1 with every bit set, so the binding reports pending work even before the
   * constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;
  public final ImageView back;
  public final ImageView image;
  public final RecyclerView redeemTimeList;
  private final LinearLayout rootLayout;
  public final TextView titleText;
  private final LinearLayout headerLayout;

  public ActivityRedeemInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // There are six slots: the root and the three bound views (0 to 3) are found by their tags,
    // and back and the list (4 and 5) are found by id.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
    this.back = (ImageView) bindings[4];
    this.headerLayout = (LinearLayout) bindings[1];
    // The tag was needed only to find this view while mapping, so it is cleared.
    this.headerLayout.setTag(null);
    this.image = (ImageView) bindings[2];
    this.image.setTag(null);
    this.redeemTimeList = (RecyclerView) bindings[5];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x4 alone is enough because executeBindings tests the title
        // with 0x5 and the image with 0x6, so every view is refreshed.
        dirtyFlags = 0x4L;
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

  private String title;
  private String imageUrl;

  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // 25 and 11 must stay the same ids that setVariable dispatches on.
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  public void setImageUrl(String ImageUrl) {
    this.imageUrl = ImageUrl;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing happen in one locked step, so a setter that runs during this pass
        // leaves its bit for the next pass and is not lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    String title = this.title;
    String imageUrl = this.imageUrl;
    // Example: after only setTitle, the flags are 0x1. 0x1 & 0x5 is nonzero, so the text updates;
    // 0x1 & 0x6 is zero, so the image is not reloaded.
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ImageLoader.loadRoundedImage(this.image, imageUrl);
    }
    // The font is applied only on a full invalidation, not on every title change.
    if ((dirtyFlags & 0x4L) != 0) {
        FontHelper.applyFont(this.titleText, "Roboto-Bold.ttf");
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for an unknown id so the caller knows the value was not taken; a non-String
    // value fails the cast.
    switch (variableId) {
      case 25:
        setTitle((String) variable);
        return true;
      case 11:
        setImageUrl((String) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static ActivityRedeemInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root that carries this layout's tag is accepted; any other view throws.
    if (!"layout/activity_redeem_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRedeemInfoBinding(bindingComponent, view);
  }
}
