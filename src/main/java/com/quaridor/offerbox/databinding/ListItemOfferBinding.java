/*
 * Gives typed access to the views of an offer list row and styles its texts. No data variables are
 * bound, so the only work executeBindings does is set fonts. The constructor maps the inflated
 * views into fields and calls invalidateAll. The first rebind then applies Roboto-Medium to the
 * title, price and subtitle and Roboto-Regular to the action, description and value texts. inflate
 * creates the row from list_item_offer, while bind wraps an already inflated view after checking
 * its tag.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class ListItemOfferBinding extends ViewDataBinding {
    
    /**********************
     *  Includes
     **********************/

  	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  	static
  	{
  		// The four id-mapped views take slots 7 to 10: partyOfferCardView becomes partyCard,
  		// layoutPartyOfferList becomes offerList, offerImage keeps its name and the id view
  		// becomes divider.
  		sViewsWithIds.put(R.id.partyOfferCardView, 7);
  		sViewsWithIds.put(R.id.layoutPartyOfferList, 8);
  		sViewsWithIds.put(R.id.offerImage, 9);
  		sViewsWithIds.put(R.id.view, 10);
  	}
  	/**
  	 * -1 until invalidateAll in the constructor replaces it with the single bit executeBindings
  	 * checks.
  	 */
  	private long mDirtyFlags = -1;
  	public final TextView offerTitle;
  	public final LinearLayout offerList;
  	private final FrameLayout root;
  	/**
  	 * Private, so outside code cannot reach it; only executeBindings touches it, to set its font.
  	 */
  	private final TextView valueText;
  	public final ImageView offerImage;
  	public final TextView subtitleText;
  	public final TextView descText;
  	public final TextView priceText;
  	public final CardView partyCard;
  	public final TextView actionText;
  	public final View divider;
    

    /***********************
     * Constructor
     ***********************/
    public ListItemOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root at 0, six tagged texts at 1 to 6 and the four id-mapped views at 7 to
        // 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.offerTitle = (TextView)bindings[3];
        this.offerTitle.setTag(null);
        this.offerList = (LinearLayout)bindings[8];
        this.root = (FrameLayout)bindings[0];
        // Views located by binding tag have the tag cleared; id-mapped views such as offerImage
        // and partyCard keep theirs.
        this.root.setTag(null);
        this.valueText = (TextView)bindings[6];
        this.valueText.setTag(null);
        this.offerImage = (ImageView)bindings[9];
        this.subtitleText = (TextView)bindings[5];
        this.subtitleText.setTag(null);
        this.descText = (TextView)bindings[2];
        this.descText.setTag(null);
        this.priceText = (TextView)bindings[1];
        this.priceText.setTag(null);
        this.partyCard = (CardView)bindings[7];
        this.actionText = (TextView)bindings[4];
        this.actionText.setTag(null);
        this.divider = (View)bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings checks, so calling invalidateAll again reapplies
            // every font.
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
    

    // ----------------------Binding Mehtods----------------------------//


    protected void executeBindings() {
	long dirtyFlags = 0;
	synchronized (this) {
	    // Reading and zeroing together under the lock means an invalidateAll that races with this
	    // pass leaves a nonzero value and gets one more pass.
	    dirtyFlags = mDirtyFlags;
	    mDirtyFlags = 0;
	}
	
	
	// batch finished
	if ((dirtyFlags & 0x2L) != 0) {

	        FontHelper.applyFont(this.actionText, "Roboto-Regular.ttf");
	        FontHelper.applyFont(this.descText, "Roboto-Regular.ttf");
	        FontHelper.applyFont(this.offerTitle, "Roboto-Medium.ttf");
	        FontHelper.applyFont(this.priceText, "Roboto-Medium.ttf");
	        FontHelper.applyFont(this.subtitleText, "Roboto-Medium.ttf");
	        FontHelper.applyFont(this.valueText, "Roboto-Regular.ttf");
	    }
    }
    // ----------------------Inflation Methods----------------------------//

    /*** static Methods **/ 
    public static ListItemOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ListItemOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListItemOfferBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_offer, root, attachToRoot, bindingComponent);
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so every attempt to set one reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ListItemOfferBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root lacks this layout's generated tag, including when the tag is null.
        if (!"layout/list_item_offer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemOfferBinding(bindingComponent, view);
    }
}
