/*
 * Binds an offer list header. A title, a count, a background colour and an optional left indent
 * are held in fields and written to the views in executeBindings. Each field has its own dirty bit
 * (0x1 text, 0x2 color, 0x4 indented, 0x8 count), and 0x10 marks a full invalidation, so each step
 * checks its own bit combined with 0x10. Instances come from bind, after it checks the root view's
 * layout tag.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class ListItemOfferListHeaderBinding extends ViewDataBinding {
    
    /**********************
     *  Includes
     **********************/

  	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  	static
  	{
  		// headerLayout is found by id into slot 4; the root contentLayout is slot 0, and the other
  		// views come from binding tags.
  		sViewsWithIds.put(R.id.headerLayout, 4);
  	}
  	private long mDirtyFlags = -1;
  	public final TextView countText;
  	public final LinearLayout headerLayout;
  	private final FrameLayout contentLayout;
  	private final FrameLayout backgroundLayout;
  	public final TextView titleText;
  	private String text;
  	private int color;
  	private boolean indented;
  	private int count;
    

    /***********************
     * Constructor
     ***********************/
    public ListItemOfferListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.countText = (TextView)bindings[2];
        this.countText.setTag(null);
        this.headerLayout = (LinearLayout)bindings[4];
        this.contentLayout = (FrameLayout)bindings[0];
        this.contentLayout.setTag(null);
        this.backgroundLayout = (FrameLayout)bindings[1];
        this.backgroundLayout.setTag(null);
        this.titleText = (TextView)bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With only 0x10 set, every check in executeBindings passes; with the fields at their
            // Java defaults, that pass shows a null title, the count "0", zero_dp padding and a
            // background built from color 0.
            mDirtyFlags = 0x10L;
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
	    dirtyFlags = mDirtyFlags;
	    mDirtyFlags = 0;
	}
	// The fields are read once into locals, so every view in this pass is set from one consistent
	// set of values.
	final  String text = this.text;
	final  int color = this.color;
	final  boolean indented = this.indented;
	final  int count = this.count;
	
		float ContentLayoutResourcesGetDimensionIndentedViewDimenSixteenDpViewDimenZeroDp = 0;
		String countJavaLangString = null;
	
		if ((dirtyFlags & 0x14L) != 0)
		{
			if ((dirtyFlags & 0x14L) != 0)
			{
				if (indented)
				{

					dirtyFlags |= 0x40L;
				} else
				{

					dirtyFlags |= 0x20L;
				}
			}

			// Resources.getDimension returns the dimension in pixels for the current density,
			// which setPaddingLeft then applies to contentLayout.
			if (indented)
			{
				// read @dimen/sixteen_dp
				final  float bindingSxteenDpResourceDimeninDpIndentedSixteenDpZeroDp = contentLayout.getResources().getDimension(R.dimen.sixteen_dp);
				ContentLayoutResourcesGetDimensionIndentedViewDimenSixteenDpViewDimenZeroDp = bindingSxteenDpResourceDimeninDpIndentedSixteenDpZeroDp;
			} else
			{
				// read @dimen/zero_dp
				final  float bindingZeroDpResourceDimeninDpIndentedSixteenDpZeroDp = contentLayout.getResources().getDimension(R.dimen.zero_dp);
				ContentLayoutResourcesGetDimensionIndentedViewDimenSixteenDpViewDimenZeroDp = bindingZeroDpResourceDimeninDpIndentedSixteenDpZeroDp;
			}
		}
		if ((dirtyFlags & 0x18L) != 0)
		{

			// Converting the int gives the CharSequence that TextViewBindingAdapter.setText takes;
			// for example, count 12 becomes "12".
			countJavaLangString = String.valueOf(count);
		}
	// batch finished
	if ((dirtyFlags & 0x18L) != 0) {

				TextViewBindingAdapter.setText(this.countText, countJavaLangString);
	    }
	if ((dirtyFlags & 0x10L) != 0) {

	        // Fonts are applied only on a full invalidation, not when a single field changes.
	        FontHelper.applyFont(this.countText, "Roboto-Regular.ttf");
	        FontHelper.applyFont(this.titleText, "Roboto-Regular.ttf");
	    }
	if ((dirtyFlags & 0x14L) != 0) {

		ViewBindingAdapter.setPaddingLeft(contentLayout, ContentLayoutResourcesGetDimensionIndentedViewDimenSixteenDpViewDimenZeroDp);
	    }
	if ((dirtyFlags & 0x12L) != 0) {

				// Converters.convertColorToDrawable wraps the int colour in a ColorDrawable so it
				// can be used as a background.
				ViewBindingAdapter.setBackground(this.backgroundLayout,  Converters.convertColorToDrawable(color));
	    }
	// The title changes only with the text bit or a full rebind; a null text clears it.
	if ((dirtyFlags & 0x11L) != 0) {

		TextViewBindingAdapter.setText(this.titleText, text);
	    }
    }
    // ----------------------Inflation Methods----------------------------//

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /*** static Methods **/ 

    public static ListItemOfferListHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root lacks this layout's generated tag, including when the tag is null.
        if (!"layout/list_item_offer_list_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemOfferListHeaderBinding(bindingComponent, view);
    }
}
