/*
 * Binds a notification card: setNotification stores the item and sets bit 0x1, and executeBindings
 * turns it into the card's visibility, background colour, elevation, date text and content font.
 * Whether the notification was seen picks the colour and the font. Whether it has data decides if
 * the card is shown and which timestamp is formatted. Bit 0x4, set by invalidateAll, reruns every
 * step and also applies the regular font to the date and title. setVariable routes id 16 to the
 * setter.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.Notification;
import com.quaridor.offerbox.utils.DateHelper;
import com.quaridor.offerbox.utils.FontHelper;

public class ListItemNotificationBinding extends ViewDataBinding {
    
    /**********************
     *  Includes
     **********************/

  	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  	static
  	{
  		// notifIcon is located by id into slot 4 and keeps its tag; the other views come from
  		// binding tags and have those tags cleared.
  		sViewsWithIds.put(R.id.notifIcon, 4);
  	}
  	private long mDirtyFlags = -1;
  	public final CardView cardView;
  	public final ImageView notifIcon;
  	public final TextView dateText;
  	public final TextView titleText;
  	public final TextView contentText;
  	private Notification notification;
    

    /***********************
     * Constructor
     ***********************/
    public ListItemNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (CardView)bindings[0];
        this.cardView.setTag(null);
        this.notifIcon = (ImageView)bindings[4];
        this.dateText = (TextView)bindings[3];
        this.dateText.setTag(null);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag(null);
        this.contentText = (TextView)bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x5 and the 0x4 checks in executeBindings, so a full rebind
            // covers every view.
            mDirtyFlags = 0x4L;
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
    
	public void setNotification(Notification value)
	{
		this.notification = value;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// 16 matches the id setVariable accepts.
		notifyPropertyChanged(16);
		super.requestRebind();
	}
        

    // ----------------------Binding Mehtods----------------------------//


    protected void executeBindings() {
	long dirtyFlags = 0;
	synchronized (this) {
	    dirtyFlags = mDirtyFlags;
	    mDirtyFlags = 0;
	}
	final  Notification notification = this.notification;
	
		int notificationSeenViewColorLayoutActionBackNotificationSeenViewColorPrimaryWhiteViewColorLayoutActionBack = 0;
		float DimenDimensOneDotFiveOneDotFive = 0;
		String notificationSeenFontRobotoMediumTtfFontRobotoRegularTtf = null;
		int notificationDataViewVISIBLEViewGONE = 0;
		String dateAndroidDatabindingInverseFuncDateHelperFormatDateTime = null;
	
	if ((dirtyFlags & 0x5L) != 0)
	{
		boolean notificationSeen = false;
		Notification.Data notificationData = null;
		// A null notification counts as unseen with no data, which hides the card.
		if (notification != null)
		{
			// read notification.seen
			notificationSeen = notification.seen;
			// read notification.data
			notificationData = notification.data;
		}
		if ((dirtyFlags & 0x5L) != 0)
		{
			if (notificationSeen)
			{
				dirtyFlags |= 0x10L;
				dirtyFlags |= 0x40L;
				dirtyFlags |= 0x100L;
			} else
			{
				dirtyFlags |= 0x8L;
				dirtyFlags |= 0x20L;
				dirtyFlags |= 0x80L;
			}
		}
	
		// Seen items get primary_white and unseen ones get layout_action_back, resolved through
		// the card's own resources.
		notificationSeenViewColorLayoutActionBackNotificationSeenViewColorPrimaryWhiteViewColorLayoutActionBack = ((notificationSeen) ? (getColorFromResource(cardView, R.color.primary_white)) : (getColorFromResource(cardView, R.color.layout_action_back)));
		DimenDimensOneDotFiveOneDotFive = ((notificationSeen) ? (1.5f) : (1.5f));
		// Seen maps to Roboto-Regular and unseen to Roboto-Medium.
		notificationSeenFontRobotoMediumTtfFontRobotoRegularTtf = ((notificationSeen) ? ("Roboto-Regular.ttf") : ("Roboto-Medium.ttf"));
		final  boolean notificationDataJavaLangObjectNull = (notificationData) == (null);
		if ((dirtyFlags & 0x5L) != 0)
		{
			if (notificationDataJavaLangObjectNull)
			{
				dirtyFlags |= 0x400L;
			} else
			{
				dirtyFlags |= 0x200L;
			}
		}
		notificationDataViewVISIBLEViewGONE = ((notificationDataJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		// Without data, the date is formatted from 0L instead of dereferencing null, and the card
		// is GONE in that case.
		dateAndroidDatabindingInverseFuncDateHelperFormatDateTime = DateHelper.formatDateTime((notificationDataJavaLangObjectNull) ? (0L) : (notificationData.notificationDateTime)
				);
	}
	// batch finished
	if ((dirtyFlags & 0x5L) != 0) {
		// View.setElevation exists only from API 21, so older devices keep the elevation from the
		// layout.
		if (getBuildSdkInt() >= 21)
		{

				this.cardView.setElevation(DimenDimensOneDotFiveOneDotFive);
		}
			this.cardView.setVisibility(notificationDataViewVISIBLEViewGONE);
			this.cardView.setCardBackgroundColor(notificationSeenViewColorLayoutActionBackNotificationSeenViewColorPrimaryWhiteViewColorLayoutActionBack);
				TextViewBindingAdapter.setText(this.dateText, dateAndroidDatabindingInverseFuncDateHelperFormatDateTime);

	        // The content font follows the seen state on every notification change, while the date
	        // and title fonts below change only on a full rebind.
	        FontHelper.applyFont(this.contentText, notificationSeenFontRobotoMediumTtfFontRobotoRegularTtf);
	    }
	if ((dirtyFlags & 0x4L) != 0) {

	        FontHelper.applyFont(this.dateText, "Roboto-Regular.ttf");
	        FontHelper.applyFont(this.titleText, "Roboto-Regular.ttf");
	    }
    }
    // ----------------------Inflation Methods----------------------------//

    /*** static Methods **/ 
    public static ListItemNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ListItemNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListItemNotificationBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_notification, root, attachToRoot, bindingComponent);
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                // A value that is not a Notification fails this cast with a ClassCastException.
                setNotification((Notification) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ListItemNotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root lacks this layout's generated tag, including when the tag is null.
        if (!"layout/list_item_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemNotificationBinding(bindingComponent, view);
    }
}
