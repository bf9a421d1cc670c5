/*
 * Binds the network error layout: a title, a message and a retry button under a root LinearLayout.
 * It gives the title and the button the Roboto font and the message the gujarati_lohit font. The
 * binding has no variables. Its only dirty bit, 1, is set by invalidateAll from the constructor,
 * and executeBindings applies the fonts when it sees that bit.
 */
package com.quaridor.offerbox.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.utils.FontHelper;

public class NetworkErrorBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // No view is looked up by id. All four slots are filled from binding tags.
        viewsWithIds = null;
    }

    public NetworkErrorBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // invalidateAll overwrites this with 1 before the constructor returns.
        this.dirtyFlags = -1;
        // The slots are 0 for the root, 1 for the title, 2 for the message and 3 for the retry
        // button.
        Object[] view = this.mapBindings(bindingComponent, root, 4, com.quaridor.offerbox.databinding.NetworkErrorBinding.includes, com.quaridor.offerbox.databinding.NetworkErrorBinding.viewsWithIds);
        (this.retryButton = ((android.widget.Button) view[3])).setTag(null);
        (this.messageText = ((android.widget.TextView) view[2])).setTag(null);
        this.rootLayout = ((android.widget.LinearLayout) view[0]);
        this.rootLayout.setTag(null);
        (this.titleText = ((android.widget.TextView) view[1])).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static com.quaridor.offerbox.databinding.NetworkErrorBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag string, including a null tag, throws a
        // RuntimeException.
        if (!"layout/layout_network_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.quaridor.offerbox.databinding.NetworkErrorBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared as one step under the lock.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 1, so the fonts are applied on the first pass and after each
        // later invalidateAll.
        if ((dirtyFlags & 1) != 0) {
            FontHelper.applyFont(this.retryButton, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.messageText, "gujarati_lohit.ttf");
            FontHelper.applyFont(this.titleText, "Roboto-Regular.ttf");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from the time invalidateAll runs until the next executeBindings clears
            // the flags.
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Every call sets the same bit, so calling invalidateAll again simply reapplies all
            // three fonts.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    public final Button retryButton;
    public final TextView messageText;
    private long dirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView titleText;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
