/*
 * Binds the dialog contact list row by mapping the inflated root, callIcon and number views into
 * fields, and produces instances through inflate or through bind on an already inflated view. No
 * variables are bound, so setVariable rejects every id and executeBindings only clears the dirty
 * flags; callers use the binding for typed access to callIcon and number.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;

public class ListItemDialogContactBinding extends ViewDataBinding {

	/**********************
	 *  Includes
	 **********************/

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots in the array mapBindings returns; slot 0 is the root, so callIcon
	 * lands in slot 1 and number in slot 2.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Starts with every bit set, so a rebind counts as pending from construction on; invalidateAll
	 * then narrows it to the single bit 0x1.
	 */
	private long mDirtyFlags = -1;
	public final ImageView callIcon;
	private final LinearLayout root;
	public final TextView number;

	static {
		sViewsWithIds.put(R.id.callIcon, 1);
		sViewsWithIds.put(R.id.number, 2);
	}

	/***********************
	 * Constructor
	 ***********************/
	public ListItemDialogContactBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// 3 is the slot count: the root plus the two id-mapped views.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
				sViewsWithIds);
		this.callIcon = (ImageView) bindings[1];
		this.root = (LinearLayout) bindings[0];
		// Clears the binding tag on the root once it has been mapped; setRootTag below then
		// attaches this binding to the root view.
		this.root.setTag(null);
		this.number = (TextView) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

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

	// ----------------------Binding Mehtods----------------------------//

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reading and zeroing the flags under one lock means a change made while this pass
			// runs sets a fresh bit and schedules another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	// ----------------------Inflation Methods----------------------------//

	/***
	 * static Methods
	 **/
	public static ListItemDialogContactBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the application-wide default component held by DataBindingUtil.
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ListItemDialogContactBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (ListItemDialogContactBinding) DataBindingUtil
				.inflate(inflater,
						R.layout.list_item_dialog_contact, root,
						attachToRoot, bindingComponent);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}


	public static ListItemDialogContactBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// The root must carry the tag generated for this layout; a view with no tag (null) also
		// fails the equals check and throws.
		if (!"layout/list_item_dialog_contact_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new ListItemDialogContactBinding(bindingComponent,
				view);
	}
}
