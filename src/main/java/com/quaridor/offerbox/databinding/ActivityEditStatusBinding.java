/*
 * Binds the edit-status screen's layout to a User: it locates the views and one included toolbar
 * binding in the inflated tree, then keeps the status EditText showing the user's status and sets
 * fonts on the label and heading. Changes are tracked as bits in dirtyFlags, which setUser and
 * invalidateAll raise before asking for a rebind. executeBindings takes and clears those bits,
 * updates only the views they cover, then runs the toolbar binding's own pending work. Every
 * access to dirtyFlags after construction happens under the instance lock.
 */
package com.quaridor.offerbox.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.utils.FontHelper;

public class ActivityEditStatusBinding extends android.databinding.ViewDataBinding {

    /**
     * Tells mapBindings that the view in slot 0 holds one layout_toolbar include, whose binding is
     * stored in slot 4.
     */
    private static final IncludedLayouts sIncludes;
	/**
	 * Views located only by their id, each mapped to its slot in the bindings array (slots 5 to
	 * 7).
	 */
	private static final SparseIntArray sViewsWithIds;
    public final TextView btnCancel;
    public final TextView btnOk;
    public final CardView cardLiveStatus;
    public final TextView labelStatus;
    public final EditText etStatus;
    public final ToolbarBinding toolbarLayout;
    public final TextView headingStatus;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 straight
     * away.
     */
    private long dirtyFlags = -1L;
    private User user;

    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {4}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardLiveStatus, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
    }

    public ActivityEditStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills an 8-slot array with the tagged views, the id-mapped views and the included
        // toolbar binding; the casts below depend on these slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[6];
        this.btnOk = (TextView) bindings[7];
        this.cardLiveStatus = (CardView) bindings[5];
        this.labelStatus = (TextView) bindings[3];
        // Clears the tag mapBindings used to find this view.
        this.labelStatus.setTag(null);
        this.etStatus = (EditText) bindings[2];
        this.etStatus.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[4];
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headingStatus = (TextView) bindings[1];
        this.headingStatus.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass sets both fonts and the status text.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x4 is inside both masks executeBindings tests,
                // so it alone triggers every update.
                dirtyFlags = 0x4L;
        }
        // Also invalidates the included toolbar, so a full refresh reaches its views.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts as pending here, because executeBindings runs it.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setUser(User User) {
        this.user = User;
        synchronized (this) {
            // 0x2 marks only the user as changed, so the next pass skips the font work.
            dirtyFlags |= 0x2L;
        }
        // 27 is the same id that setVariable accepts for the user.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setUser that arrives during this
            // pass sets a new bit and requests another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userStatus = null;
        User user = this.user;

        // 0x6 is 0x2 | 0x4, so the status is re-read after either setUser or invalidateAll. For
        // example, a setUser after the first bind leaves the flags at 0x2: 0x2 & 0x6 is non-zero,
        // so the text updates, while 0x2 & 0x4 is zero, so the fonts are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            if (user != null) {
                userStatus = user.getStatus();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FontHelper.applyFont(this.labelStatus, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.headingStatus, "Roboto-Medium.ttf");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etStatus, userStatus);
        }
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 27 is accepted; any other id returns false and leaves the binding unchanged.
        switch (variableId) {
            case 27:
                setUser((User) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static ActivityEditStatusBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a root whose tag is not this layout's tag, including a
        // null tag.
        if (!"layout/activity_edit_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditStatusBinding(bindingComponent, view);
    }

}
