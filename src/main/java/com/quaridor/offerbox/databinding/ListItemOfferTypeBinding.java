/*
 * Binds an offer type tile. setOfferType stores the item and sets bit 0x1, and executeBindings
 * derives the total-redeem text, the icon path and whether the four type icons are shown. The
 * icons are shown only when the unseen count is above zero. Bit 0x2, set by invalidateAll, also
 * applies fonts to five texts and tints the offer icon and the four type icons with primary_color,
 * so those steps run after construction or an explicit invalidateAll and not for each new item.
 * inflate builds the tile from list_item_offer_type, and bind wraps an inflated view after
 * checking its tag.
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
import com.quaridor.offerbox.provider.model.OfferType;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.utils.ImageLoader;
import com.quaridor.offerbox.view.RatioImageView;
import com.cpiz.android.bubbleview.BubbleTextView;

public class ListItemOfferTypeBinding extends ViewDataBinding {
    
    /**********************
     *  Includes
     **********************/

  	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  	static
  	{
  		// offerTypeImage and indiContainer are located by id into slots 11 and 12 and keep their
  		// tags; every other view comes from a binding tag.
  		sViewsWithIds.put(R.id.offerTypeImage, 11);
  		sViewsWithIds.put(R.id.indiCntainer, 12);
  	}
  	private long mDirtyFlags = -1;
  	public final TextView redeemCountText;
  	public final FrameLayout indiContainer;
  	public final ImageView typeIcon1;
  	public final ImageView typeIcon2;
  	public final ImageView typeIcon3;
  	private final FrameLayout root;
  	private final ImageView offerIcon;
  	private final TextView bubbleLabel;
  	public final TextView unseenText;
  	public final RatioImageView offerTypeImage;
  	public final BubbleTextView bubbleText;
  	public final TextView totalRedeemText;
  	public final ImageView typeIcon4;
  	private OfferType offerType;
    

    /***********************
     * Constructor
     ***********************/
    public ListItemOfferTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root at 0, tagged views at 1 to 10, and the id-mapped views at 11 and 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.redeemCountText = (TextView)bindings[1];
        this.redeemCountText.setTag(null);
        this.indiContainer = (FrameLayout)bindings[12];
        this.typeIcon1 = (ImageView)bindings[4];
        this.typeIcon1.setTag(null);
        this.typeIcon2 = (ImageView)bindings[5];
        this.typeIcon2.setTag(null);
        this.typeIcon3 = (ImageView)bindings[6];
        this.typeIcon3.setTag(null);
        this.root = (FrameLayout)bindings[0];
        this.root.setTag(null);
        this.offerIcon = (ImageView)bindings[2];
        this.offerIcon.setTag(null);
        this.bubbleLabel = (TextView)bindings[9];
        this.bubbleLabel.setTag(null);
        this.unseenText = (TextView)bindings[3];
        this.unseenText.setTag(null);
        this.offerTypeImage = (RatioImageView)bindings[11];
        this.bubbleText = (BubbleTextView)bindings[10];
        this.bubbleText.setTag(null);
        this.totalRedeemText = (TextView)bindings[8];
        this.totalRedeemText.setTag(null);
        this.typeIcon4 = (ImageView)bindings[7];
        this.typeIcon4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 also satisfies the 0x3 mask, so a full rebind redoes the data-driven views along
            // with the fonts and tints.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
	public void setOfferType(OfferType value)
	{
		this.offerType = value;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// 18 is the id setVariable routes to this setter.
		notifyPropertyChanged(18);
		super.requestRebind();
	}
        

    // ----------------------Binding Mehtods----------------------------//


    protected void executeBindings() {
	long dirtyFlags = 0;
	synchronized (this) {
	    dirtyFlags = mDirtyFlags;
	    mDirtyFlags = 0;
	}
	final  OfferType offerType = this.offerType;
	
		String offerTypeIconPath = null;
		int offerTypeUnseenCountViewVISIBLEViewGONE = 0;
		String offerTypeTotalRedeemJavaLangObjectInverseBindingAdapterIntegerToIntLevel01JavaLangString = null;
	
	if ((dirtyFlags & 0x3L) != 0)
	{
		int offerTypeUnseenCount = 0;
		int offerTypeTotalRedeem = 0;
		// With a null offer type, all three values keep their defaults: an unseen count of 0 hides
		// the icons, total redeem shows "0", and a null icon path is passed to
		// ImageLoader.loadImage.
		if (offerType != null)
		{
			// read offerType.unseenCount
			offerTypeUnseenCount = offerType.getUnseenCount();
			// read offerType.iconPath
			offerTypeIconPath = offerType.getIconPath();
			// read offerType.totalRedeem
			offerTypeTotalRedeem = offerType.getTotalRedeem();
		}
	
		// Only a strictly positive count shows the icons; for example, unseenCount 3 gives
		// VISIBLE, while 0 or a negative count gives GONE.
		final  boolean offerTypeUnseenCountJavaLangObjectInverseBindingAdapterIntegerToIntLevel0 = (offerTypeUnseenCount) > (0);
		final  int offerTypeTotalRedeemJavaLangObjectInverseBindingAdapterIntegerToIntLevel0 = offerTypeTotalRedeem;
		offerTypeTotalRedeemJavaLangObjectInverseBindingAdapterIntegerToIntLevel01JavaLangString = String.valueOf(offerTypeTotalRedeemJavaLangObjectInverseBindingAdapterIntegerToIntLevel0);
		if ((dirtyFlags & 0x3L) != 0)
		{
			if (offerTypeUnseenCountJavaLangObjectInverseBindingAdapterIntegerToIntLevel0)
			{
				dirtyFlags |= 0x8L;
			} else
			{
				dirtyFlags |= 0x4L;
			}
		}
		offerTypeUnseenCountViewVISIBLEViewGONE = ((offerTypeUnseenCountJavaLangObjectInverseBindingAdapterIntegerToIntLevel0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
	}
	// batch finished
	if ((dirtyFlags & 0x2L) != 0) {

	        FontHelper.applyFont(this.bubbleLabel, "Roboto-Regular.ttf");
	        FontHelper.applyFont(this.bubbleText, "Roboto-Regular.ttf");
	        FontHelper.applyFont(this.redeemCountText, "Roboto-Regular.ttf");
	        FontHelper.applyFont(this.totalRedeemText, "Roboto-Regular.ttf");
	        FontHelper.applyFont(this.unseenText, "Roboto-Medium.ttf");

			// getColorFromResource resolves primary_color through each icon view's own context
			// before ImageLoader.setTint applies it.
			ImageLoader.setTint(offerIcon, getColorFromResource(offerIcon, R.color.primary_color));
			ImageLoader.setTint(typeIcon1, getColorFromResource(typeIcon1, R.color.primary_color));
			ImageLoader.setTint(typeIcon2, getColorFromResource(typeIcon2, R.color.primary_color));
			ImageLoader.setTint(typeIcon3, getColorFromResource(typeIcon3, R.color.primary_color));
			ImageLoader.setTint(typeIcon4, getColorFromResource(typeIcon4, R.color.primary_color));
	    }
	if ((dirtyFlags & 0x3L) != 0) {

		// All four icons share one visibility value, so none of them can be shown on its own here.
		this.typeIcon1.setVisibility(offerTypeUnseenCountViewVISIBLEViewGONE);
		this.typeIcon2.setVisibility(offerTypeUnseenCountViewVISIBLEViewGONE);
		this.typeIcon3.setVisibility(offerTypeUnseenCountViewVISIBLEViewGONE);
		this.typeIcon4.setVisibility(offerTypeUnseenCountViewVISIBLEViewGONE);

			// Runs on every offer-type change, so a new item's icon replaces the one loaded for
			// the previous value.
			ImageLoader.loadImage(this.offerIcon, offerTypeIconPath);
				TextViewBindingAdapter.setText(this.totalRedeemText, offerTypeTotalRedeemJavaLangObjectInverseBindingAdapterIntegerToIntLevel01JavaLangString);
	    }
    }
    // ----------------------Inflation Methods----------------------------//

    /*** static Methods **/ 
    public static ListItemOfferTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ListItemOfferTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListItemOfferTypeBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_offer_type, root, attachToRoot, bindingComponent);
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 18:
                // A value that is not an OfferType fails this cast with a ClassCastException.
                setOfferType((OfferType) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ListItemOfferTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root lacks this layout's generated tag, including when the tag is null.
        if (!"layout/list_item_offer_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemOfferTypeBinding(bindingComponent, view);
    }
}
