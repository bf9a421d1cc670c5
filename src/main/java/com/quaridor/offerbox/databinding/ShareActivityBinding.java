/*
 * Binds the share layout, which has no variables. It exposes the share option rows and their
 * images so callers can attach handlers, and on a full rebind it applies a bold font to five
 * labels. With no include, pending work is only this class's flags. The constructor maps 16 slots,
 * clears the tags on the root and the labels, and calls invalidateAll, so the fonts are set on the
 * first pass.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class ShareActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layout is included, so mapBindings receives null for includes.
        sIncludes = null;
        // Views that have ids but no expressions take slots 6 to 15. Slots 0 to 5 are the root and
        // five labels, each of which gets a font.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTransparent, 6);
        sViewsWithIds.put(R.id.layoutShare, 7);
        sViewsWithIds.put(R.id.layoutWhatsApp, 8);
        sViewsWithIds.put(R.id.shareWhatsAppImage, 9);
        sViewsWithIds.put(R.id.layoutFacebook, 10);
        sViewsWithIds.put(R.id.shareFbImage, 11);
        sViewsWithIds.put(R.id.layoutMessenger, 12);
        sViewsWithIds.put(R.id.shareMessengerImage, 13);
        // The id layoutWhatsaAppBusiness fills slot 14, which the constructor stores as
        // layoutWhatsAppBusiness.
        sViewsWithIds.put(R.id.layoutWhatsaAppBusiness, 14);
        sViewsWithIds.put(R.id.shareWBImage, 15);
    }

    public final LinearLayout layoutFacebook;
    public final LinearLayout layoutMessenger;
    public final LinearLayout layoutShare;
    public final LinearLayout layoutTransparent;
    public final LinearLayout layoutWhatsApp;
    public final LinearLayout layoutWhatsAppBusiness;
    public final ImageView shareFbImage;
    public final ImageView shareMessengerImage;
    public final ImageView shareWBImage;
    public final ImageView shareWhatsAppImage;
    private final LinearLayout rootLayout;
    public final TextView labelFb;
    public final TextView labelWhatsApp;
    public final TextView labelMessenger;
    public final TextView labelWhatsAppBusiness;
    public final TextView labelShare;

    /**
     * Bit 0x1 is the only bit this class sets, and it means a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Only the root and the five labels carry a binding tag, so only they have it cleared; the
     * rows and images from slots 6 to 15 are stored as found.
     */
    public ShareActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings =
                mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.layoutFacebook = (LinearLayout) bindings[10];
        this.layoutMessenger = (LinearLayout) bindings[12];
        this.layoutShare = (LinearLayout) bindings[7];
        this.layoutTransparent = (LinearLayout) bindings[6];
        this.layoutWhatsApp = (LinearLayout) bindings[8];
        // Slot 14 is the view with id layoutWhatsaAppBusiness.
        this.layoutWhatsAppBusiness = (LinearLayout) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareFbImage = (ImageView) bindings[11];
        this.labelFb = (TextView) bindings[3];
        this.labelFb.setTag(null);
        this.labelWhatsApp = (TextView) bindings[1];
        this.labelWhatsApp.setTag(null);
        this.shareMessengerImage = (ImageView) bindings[13];
        this.labelMessenger = (TextView) bindings[4];
        this.labelMessenger.setTag(null);
        this.shareWBImage = (ImageView) bindings[15];
        this.labelWhatsAppBusiness = (TextView) bindings[5];
        this.labelWhatsAppBusiness.setTag(null);
        this.shareWhatsAppImage = (ImageView) bindings[9];
        this.labelShare = (TextView) bindings[2];
        this.labelShare.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set before requestRebind so the scheduled pass applies the fonts.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an invalidation during the pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // All five labels use the same bold font, and since it depends on no variable it is
        // applied only on a full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            FontHelper.applyFont(this.labelFb, "Roboto-Bold.ttf");
            FontHelper.applyFont(this.labelWhatsApp, "Roboto-Bold.ttf");
            FontHelper.applyFont(this.labelMessenger, "Roboto-Bold.ttf");
            FontHelper.applyFont(this.labelWhatsAppBusiness, "Roboto-Bold.ttf");
            FontHelper.applyFont(this.labelShare, "Roboto-Bold.ttf");
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only a root view tagged for this layout is accepted; any other tag, or none, throws and
     * shows the tag.
     */
    public static ShareActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_share_0".equals(view.getTag())) {
            return new ShareActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
