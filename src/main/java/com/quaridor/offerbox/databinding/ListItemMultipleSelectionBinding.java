/*
 * Gives typed access to the check box in a multiple-selection list row. It binds no variables, so
 * construction maps the views and every rebind only clears the dirty flags. Instances come from
 * bind, which checks the root view's layout tag first.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.quaridor.offerbox.R;

public class ListItemMultipleSelectionBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// The check box is found by id and placed in slot 1; slot 0 is the root LinearLayout.
		sViewsWithIds.put(R.id.checkBox, 1);
	}

	//views
	public final CheckBox checkBox;
	private final LinearLayout root;


	private long mDirtyFlags = -1;

	/***********************
	 * Constructor
	 ***********************/
	public ListItemMultipleSelectionBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// 2 slots: the root and the check box.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.checkBox = (CheckBox)bindings[1];
		this.root = (LinearLayout)bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value makes hasPendingBindings return true until executeBindings runs
			// and zeroes it.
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


	// ----------------------Binding Mehtods----------------------------//

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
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
	public static ListItemMultipleSelectionBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects views inflated from another layout, including views whose tag is null.
		if (!"layout/list_item_multiple_selection_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ListItemMultipleSelectionBinding(bindingComponent, view);
	}
}
