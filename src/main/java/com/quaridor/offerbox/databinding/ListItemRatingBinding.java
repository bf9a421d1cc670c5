/*
 * Binds a Rating to one rating row: the user's rounded image or initial letter, star value, user
 * name and formatted date. setRating stores the rating, sets dirty bit 0x1 and schedules a rebind.
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock, then
 * derives every value when mask 0x3 matches. It applies fonts only for bit 0x2. The initial letter
 * and the image share one slot in the row: the letter is visible only when the attachment URL is
 * the empty string.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.Rating;
import com.quaridor.offerbox.utils.DateHelper;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.utils.ImageLoader;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class ListItemRatingBinding extends ViewDataBinding {
  private static final IncludedLayouts includes =
      null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // imgBackground is the only id-only view, placed at slot 6 after the root and the tagged views
    // at 0 to 5.
    sViewsWithIds.put(R.id.imgBackground, 6);
  }

  /**
   * -1 keeps the binding pending until the constructor's invalidateAll sets it to 0x2.
   */
  private long dirtyFlags = -1;
  public final TextView initialText;
  public final SimpleRatingBar ratingBar;
  public final FrameLayout imageContainer;
  public final ImageView userImage;
  public final FrameLayout rootLayout;
  public final TextView userNameText;
  public final TextView dateText;

  public ListItemRatingBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 7 slots. Slot 6 is the id-only container, so it is the only view whose tag is not cleared.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
    this.initialText = (TextView) bindings[2];
    this.initialText.setTag(null);
    this.ratingBar = (SimpleRatingBar) bindings[4];
    this.ratingBar.setTag(null);
    this.imageContainer = (FrameLayout) bindings[6];
    this.userImage = (ImageView) bindings[1];
    this.userImage.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.userNameText = (TextView) bindings[3];
    this.userNameText.setTag(null);
    this.dateText = (TextView) bindings[5];
    this.dateText.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 requests both the data block, through mask 0x3, and the font block.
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

  private Rating rating;
  public void setRating(Rating Rating) {
    this.rating = Rating;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Id 20 matches the case in setVariable.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    long ratingRatingDateTime = 0;
    String userInformationAttachmentUrl = null;
    Rating.UserInformation userInformation = null;
    boolean userInformationAttachmentUrlEmpty = false;
    int userInformationAttachmentUrlEmptyViewVISIBLEViewGONE = 0;
    String ratingDateTime = null;
    String userInformationAttachmentUrlEmptyStringInitialTextExtensio = null;
    String userInformationName = null;
    int ratingRating = 0;
    String userInformationNameSubstring = null;
    // The local copy keeps the pass on one Rating even if setRating runs during it.
    Rating rating = this.rating;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null rating, the star value stays 0, the user information stays null and the
        // timestamp stays 0.
        if (rating != null) {
            // read rating.rating
            ratingRating = rating.getRating();
            // read rating.userInformation
            userInformation = rating.getUserInformation();
            // read rating.ratingDateTime
            ratingRatingDateTime = rating.getRatingDateTime();
        }
        // Runs even for a null rating, so formatDate receives 0 in that case.
        ratingDateTime = DateHelper.formatDate(ratingRatingDateTime);


        // A null user information leaves the URL and name null. The row then shows no initial
        // letter, and the image loader and name view receive null.
        if (userInformation != null) {
            // read rating.userInformation.attachmentUrl
            userInformationAttachmentUrl = userInformation.getAttachmentUrl();
            // read rating.userInformation.name
            userInformationName = userInformation.getName();
            // read rating.userInformation.name
            userInformationName = userInformation.getName();
        }


        // A null URL leaves empty false, which hides the initial letter. Only the empty string ""
        // shows it.
        if (userInformationAttachmentUrl != null) {
            // read rating.userInformation.attachmentUrl.empty()
            userInformationAttachmentUrlEmpty = userInformationAttachmentUrl.isEmpty();
        }
        // Records the URL-empty branch in the local flags: 0x8 for empty, 0x4 for not empty.
        if((dirtyFlags & 0x3L) != 0) {
            if(userInformationAttachmentUrlEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read rating.userInformation.attachmentUrl.empty() ? View.VISIBLE : View.GONE
        userInformationAttachmentUrlEmptyViewVISIBLEViewGONE = ((userInformationAttachmentUrlEmpty) ? View.VISIBLE : View.GONE);
        // read rating.userInformation.name.substring(0, 1)
        userInformationNameSubstring = (userInformationName != null && !userInformationName.isEmpty()) ? userInformationName.substring(0, 1) : null;

        // read rating.userInformation.name.substring(0, 1).toUpperCase()
        userInformationAttachmentUrlEmptyStringInitialTextExtensio = (userInformationNameSubstring != null) ? userInformationNameSubstring.toUpperCase() : null;
    }
    // The initial is the upper-cased first character of the name. For example, name "zed" with URL
    // "" gives "Z" shown as VISIBLE. With a non-empty URL, the same letter is set but GONE. An
    // empty or null name gives null text.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.initialText, userInformationAttachmentUrlEmptyStringInitialTextExtensio);
        this.initialText.setVisibility(userInformationAttachmentUrlEmptyViewVISIBLEViewGONE);
        this.ratingBar.setRating(ratingRating);
        // Receives the URL unchanged, including the empty string or null.
        ImageLoader.loadRoundedImage(this.userImage,
            userInformationAttachmentUrl);
        TextViewBindingAdapter.setText(this.userNameText, userInformationName);
        TextViewBindingAdapter.setText(this.dateText, ratingDateTime);
    }
    // Fonts depend on no data, so a setRating call alone does not reapply them.
    if ((dirtyFlags & 0x2L) != 0) {
        FontHelper.applyFont(this.userNameText,"Roboto-Regular.ttf");
        FontHelper.applyFont(this.dateText,"Roboto-Regular.ttf");
    }
  }

  public static ListItemRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ListItemRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
  return (ListItemRatingBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_rating, root, attachToRoot, bindingComponent);
  }
  public static ListItemRatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ListItemRatingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then goes through bind so the tag check still
    // applies.
    return bind(inflater.inflate(R.layout.list_item_rating, null, false), bindingComponent);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      // Only id 20 is handled. Other ids return false.
      case 20:
        setRating((Rating) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static ListItemRatingBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the view carries the tag set by inflating list_item_rating.
    if (!"layout/list_item_rating_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemRatingBinding(bindingComponent, view);
  }
}
