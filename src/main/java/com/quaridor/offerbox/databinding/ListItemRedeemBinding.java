/*
 * Binds a RedeemInfo to one redeem row: the user image or initial letter, name and a formatted
 * redeem count that is hidden when the count is zero. setRedeemInfo stores the model, sets dirty
 * bit 0x1 and schedules a rebind. invalidateAll sets 0x2. executeBindings copies and clears the
 * flags under the lock, then computes every displayed value when mask 0x3 matches. It applies
 * fonts only when bit 0x2 is set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.RedeemInfo;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.utils.ImageLoader;

public class ListItemRedeemBinding extends ViewDataBinding {
  private static final IncludedLayouts includes =
      null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Two id-only views fill slots 5 and 6, after the root and the tagged views at 0 to 4.
    sViewsWithIds.put(R.id.layoutUserInfo, 5);
    sViewsWithIds.put(R.id.imgBackground, 6);
  }

  /**
   * -1 keeps the binding pending until invalidateAll narrows it to 0x2.
   */
  private long dirtyFlags = -1;
  public final TextView initialText;
  public final FrameLayout imageContainer;
  public final ImageView imageBackground;
  public final LinearLayout layoutUserInfo;
  private final LinearLayout rootLayout;
  public final TextView redeemCountText;
  public final TextView nameText;

  public ListItemRedeemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 7 slots. layoutUserInfo and imageContainer are found by id, so their tags are left as they
    // are.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
    this.initialText = (TextView) bindings[2];
    this.initialText.setTag(null);
    this.imageContainer = (FrameLayout) bindings[6];
    this.imageBackground = (ImageView) bindings[1];
    this.imageBackground.setTag(null);
    this.layoutUserInfo = (LinearLayout) bindings[5];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.redeemCountText = (TextView) bindings[4];
    this.redeemCountText.setTag(null);
    this.nameText = (TextView) bindings[3];
    this.nameText.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 covers the data block, through mask 0x3, and the font block.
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

  private RedeemInfo redeemInfo;
  public void setRedeemInfo(RedeemInfo RedeemInfo) {
    this.redeemInfo = RedeemInfo;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Id 21 is the same id setVariable routes to this setter.
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    boolean redeemInfoTotalRedeedEqualZero = false;
    String redeemInfoAttachmentUrl = null;
    String redeemInfoNameSubstring = null;
    // Read once so every derived value in this pass comes from the same object.
    RedeemInfo redeemInfo = this.redeemInfo;
    int viewVISIBLEViewGONE = 0;
    String stringInitialTextExtensio = null;
    String redeemInfoTotalRedeemAndRedeemInfoTotalRedeedEqualZeroRedeemsR = null;
    int redeemInfoTotalRedeemAndRedeemInfoTotalRedeedEqualZeroRedeemsR2 = 0;
    boolean redeemInfoAttachmentUrlEmpty = false;
    String redeemInfoName = null;
    int redeemInfoTotalRedeed = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null redeemInfo, the name and URL stay null and the count stays 0. The row then
        // hides both the count text and the initial letter.
        if (redeemInfo != null) {
            // read redeemInfo.name
            redeemInfoName = redeemInfo.getName();
            // read redeemInfo.attachmentUrl
            redeemInfoAttachmentUrl = redeemInfo.getAttachmentUrl();
            // read redeemInfo.attachmentUrl
            redeemInfoAttachmentUrl = redeemInfo.getAttachmentUrl();
            // read redeemInfo.totalRedeems
            redeemInfoTotalRedeed = redeemInfo.getTotalRedeems();
            // read redeemInfo.name
            redeemInfoName = redeemInfo.getName();
        }


        // A null URL leaves empty false, so the initial letter is hidden and only the empty string
        // shows it.
        if (redeemInfoAttachmentUrl != null) {
            // read redeemInfo.attachmentUrl.empty()
            redeemInfoAttachmentUrlEmpty = redeemInfoAttachmentUrl.isEmpty();
        }
        // Marks the URL branch in the local flags: 0x8 for empty, 0x4 for not.
        if((dirtyFlags & 0x3L) != 0) {
            if(redeemInfoAttachmentUrlEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read redeemInfo.totalRedeems == 0
        redeemInfoTotalRedeedEqualZero = (redeemInfoTotalRedeed) == (0);
        // read @string/redeem_count formatted with redeemInfo.totalRedeems
        redeemInfoTotalRedeemAndRedeemInfoTotalRedeedEqualZeroRedeemsR = redeemCountText.getResources().getString(R.string.redeem_count, Integer.valueOf(redeemInfoTotalRedeed));
        // read redeemInfo.name.substring(0, 1)
        redeemInfoNameSubstring = (redeemInfoName != null && !redeemInfoName.isEmpty()) ? redeemInfoName.substring(0, 1) : null;
        // Marks the zero-count branch: 0x20 when totalRedeems is 0, 0x10 otherwise.
        if((dirtyFlags & 0x3L) != 0) {
            if(redeemInfoTotalRedeedEqualZero) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


            // read redeemInfo.attachmentUrl.empty() ? View.VISIBLE : View.GONE
        viewVISIBLEViewGONE = ((redeemInfoAttachmentUrlEmpty) ? View.VISIBLE : View.GONE);
        // read redeemInfo.name.substring(0, 1).toUpperCase()
        stringInitialTextExtensio = (redeemInfoNameSubstring != null) ? redeemInfoNameSubstring.toUpperCase() : null;

            // read redeemInfo.totalRedeems == 0 ? View.GONE : View.VISIBLE
        redeemInfoTotalRedeemAndRedeemInfoTotalRedeedEqualZeroRedeemsR2 = ((redeemInfoTotalRedeedEqualZero) ? View.GONE : View.VISIBLE);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // Upper-cased first character of the name, for example "zed" gives "Z". It is shown only
        // when the attachment URL is "". An empty or null name gives null text.
        TextViewBindingAdapter.setText(this.initialText, stringInitialTextExtensio);
        this.initialText.setVisibility(viewVISIBLEViewGONE);
        ImageLoader.loadRoundedImage(this.imageBackground,
            redeemInfoAttachmentUrl);
        // Formatted from R.string.redeem_count with the count as its argument, even when the count
        // is 0. For example, 3 gives the formatted text and VISIBLE, while 0 sets the text but
        // hides the view with GONE.
        TextViewBindingAdapter.setText(this.redeemCountText, redeemInfoTotalRedeemAndRedeemInfoTotalRedeedEqualZeroRedeemsR);
        this.redeemCountText.setVisibility(redeemInfoTotalRedeemAndRedeemInfoTotalRedeedEqualZeroRedeemsR2);
        TextViewBindingAdapter.setText(this.nameText, redeemInfoName);
    }
    // Fonts are reapplied only on a full pass. The name uses the bold face and the count uses the
    // regular face.
    if ((dirtyFlags & 0x2L) != 0) {
        FontHelper.applyFont(this.redeemCountText,"Roboto-Regular.ttf");
        FontHelper.applyFont(this.nameText,"Roboto-Bold.ttf");
    }
  }

  public static ListItemRedeemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ListItemRedeemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
  // Inflates list_item_redeem through DataBindingUtil, which yields this class for that layout,
  // hence the cast.
  return (ListItemRedeemBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_redeem, root, attachToRoot, bindingComponent);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 21 is accepted. Other ids return false.
    switch (variableId) {
      case 21:
        setRedeemInfo((RedeemInfo) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static ListItemRedeemBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the view carries the tag from inflating list_item_redeem.
    if (!"layout/list_item_redeem_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemRedeemBinding(bindingComponent, view);
  }
}
