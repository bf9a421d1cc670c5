/*
 * Shows a title and a message in the dialog_network_error layout, hides each text view when its
 * string is empty, and exposes an OK button. Callers set the strings through setTitle and
 * setMessage, or through setVariable with ids 14 and 25. Each setter stores the value, raises its
 * dirty bit and requests a rebind. executeBindings then updates only the views whose bits are set,
 * and on a full invalidation it also applies a font to both text views.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.CustomButton;

public class NetworkErrorDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the button is found by id, at slot 3; the text views take slots 1 and 2 from tags on
     * the views, which the constructor clears after mapping.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CustomButton okButton;
    public final TextView messageView;
    private final LinearLayout layout;
    public final TextView titleView;
    private String message;
    private String title;
    /**
     * Bit 0x1 marks the message, 0x2 the title and 0x4 a full rebind that also reapplies fonts.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.btnOk, 3);
    }

    public NetworkErrorDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.okButton =  (CustomButton)bindings[3];
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x4 alone is enough for a full pass because every mask tested in executeBindings
                // includes that bit.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setMessage(String Message) {
        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 25, the same id setVariable accepts for the message.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean messageIsEmpty1 = false;
        int messageViewAndroidVisibility2 = 0;
        boolean titleIsEmpty3 = false;
        int titleViewAndroidVisibility3 = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String message = this.message;
        String title = this.title;
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {
            // This runs when the message changed (0x1) or everything is invalidated (0x4); a null
            // or empty message gives GONE, any other gives VISIBLE.
            messageIsEmpty1 = android.text.TextUtils.isEmpty(message);
            if ((dirtyFlags & 0x5L) != 0) {
                if (messageIsEmpty1) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            messageViewAndroidVisibility2 = messageIsEmpty1? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {
            // The title follows the same rule under mask 0x6. For example, after
            // setTitle("Offline") alone the flags are 0x2, so the title is set and shown while the
            // message block and the font block are skipped.
            titleIsEmpty3 = android.text.TextUtils.isEmpty(title);
            if ((dirtyFlags & 0x6L) != 0) {
                if (titleIsEmpty3) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            titleViewAndroidVisibility3 = titleIsEmpty3? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleViewAndroidVisibility3);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Fonts are applied only on a full invalidation, such as the one the constructor
            // triggers, not on each text change.
            FontHelper.applyFont(titleView, "gujarati_lohit.ttf");
            FontHelper.applyFont(messageView, "gujarati_lohit.ttf");

        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
            this.messageView.setVisibility(messageViewAndroidVisibility2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-String value for id 25 or 14 throws ClassCastException; unknown ids return false,
        // so the caller can tell the variable is not declared here.
        switch (variableId) {
            case 25:
                setMessage((String) variable);
                return true;
            case 14:
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static NetworkErrorDialogBinding bind(final View view, DataBindingComponent bindingComponent) {
        // find the root view
        final View root = view;
        Object tag = root.getTag();
        // Only a root tagged for dialog_network_error is accepted; other tags throw.
        if (!"layout/dialog_network_error_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new NetworkErrorDialogBinding(bindingComponent, root);
    }
}
