/*
 * Binds the notification dialog layout, copying a title string and a description string onto two
 * text views and hiding each one when its string is empty. The setters store a value, set a dirty
 * bit (1 for title, 2 for description) and request a rebind. executeBindings then reads and clears
 * the bits under the lock and updates only the views whose bits were set. The constructor calls
 * invalidateAll, which sets bit 4, so the first pass refreshes both texts and applies fonts.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class ActivityNotificationDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings returns: slots 4 to 6 are found
     * by id, and slots 0 to 3 are the views whose tag is cleared after the cast in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView titleTextView;
    public final ImageView image;
    public final FrameLayout imageLayout;
    public final TextView descriptionText;
    public final ProgressBar progressImage;
    public final TextView titleText;
    private final FrameLayout rootLayout;
    /**
     * Starts at -1 (every bit set) and is replaced by 4 when the constructor calls invalidateAll.
     * Bits: 1 means the title changed, 2 means the description changed, 4 means a full rebind.
     */
    private long mDirtyFlags = -1;
    private String title;
    private String description;

    static {
        sViewsWithIds.put(R.id.imageLayout, 4);
        sViewsWithIds.put(R.id.progressImage, 5);
        sViewsWithIds.put(R.id.image, 6);
    }

    public ActivityNotificationDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the root view and fills a 7-slot array, so every index cast below must lie between
        // 0 and 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleTextView = (TextView) bindings[3];
        this.titleTextView.setTag(null);
        this.image = (ImageView) bindings[6];
        this.imageLayout = (FrameLayout) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.progressImage = (ProgressBar) bindings[5];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // Stores this binding on the root view so that later lookups from that view find it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. Bit 4 on its own is enough, because the title mask 5 and
            // the description mask 6 both include it, so a full rebind refreshes both texts as
            // well as the fonts.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    /**
     * The field is written before the bit is set, so a pass that sees bit 1 reads this value. Id
     * 25 is the same id that setVariable routes to this setter.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Same pattern as setTitle, using bit 2 and id 14.
     */
    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setter called during the rest
            // of this pass sets its bit again and schedules another pass, so its change is not
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title2 = this.title;
        String description2 = this.description;
        int titleTextVISIBLE;
        // Mask 5 is bit 1 or bit 4. For example, after only setTitle the flags are 1: 1 & 5 is
        // non-zero, so the title refreshes, while 1 & 6 is 0, so the description view is left
        // untouched.
        if ((5 & dirtyFlags) != 0) {
            boolean titleTextEmpty = TextUtils.isEmpty(title2);
            if ((5 & dirtyFlags) != 0) {
                if (titleTextEmpty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. TextUtils.isEmpty treats null and "" alike, so
            // a null title also hides the view.
            titleTextVISIBLE = titleTextEmpty ? 8 : 0;
        } else {
            // This value is never applied, because the view update below is guarded by the same
            // mask.
            titleTextVISIBLE = 0;
        }
        int descriptionTextVISIBLE;
        if ((6 & dirtyFlags) != 0) {
            boolean descriptionTextEmpty = TextUtils.isEmpty(description2);
            if ((6 & dirtyFlags) != 0) {
                if (descriptionTextEmpty) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            descriptionTextVISIBLE = descriptionTextEmpty ? 8 : 0;
        } else {
            descriptionTextVISIBLE = 0;
        }
        // bit 4 is only set by a full rebind: apply the fonts once
        if ((4 & dirtyFlags) != 0) {
            FontHelper.applyFont(this.titleTextView, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.descriptionText, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.titleText, "Roboto-Medium.ttf");
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description2);
            this.descriptionText.setVisibility(descriptionTextVISIBLE);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title2);
            this.titleText.setVisibility(titleTextVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 25 and 14 are handled, and they match the ids the setters notify. Any other id
        // returns false so the caller knows the variable was not taken. A non-String value fails
        // the cast.
        switch (variableId) {
            case 25:
                setTitle((String) variable);
                return true;
            case 14:
                setDescription((String) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityNotificationDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's string. Any other view throws a
        // RuntimeException that names the tag it actually found.
        if ("layout/activity_notification_dialog_0".equals(view.getTag())) {
            return new ActivityNotificationDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
