/*
 * Binds an FAQ card: setFaq fills the question and answer texts, and setExpanded shows or hides
 * the answer and swaps the arrow icon. Each setter records a dirty bit and requests a rebind, and
 * executeBindings later reads the bits to update only the affected views. Bit 0x1 stands for
 * expanded, 0x2 for the FAQ and 0x4 for a full invalidation, which also applies the Roboto font to
 * both texts. setVariable routes ids 8 and 9 to the two setters.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.FAQ;
import com.quaridor.offerbox.utils.FontHelper;

public class ListItemFaqBinding extends ViewDataBinding {

	/**********************
	 * Includes
	 **********************/

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// questionLayout is located by id and lands in slot 5; the other views are found through
		// binding tags and have those tags cleared in the constructor.
		sViewsWithIds.put(R.id.layoutQuestion, 5);
	}

	// views
	public final TextView answerText;
	public final ImageView arrowIcon;
	public final LinearLayout answerLayout;
	private final CardView cardView;
	public final TextView questionText;

	// variables
	private boolean expanded;
	private FAQ faq;
	public final LinearLayout questionLayout;
	/**
	 * Read and written only inside synchronized(this), so setters and executeBindings see a
	 * consistent set of bits.
	 */
	private long mDirtyFlags = -1;

	/***********************
	 * Constructor
	 ***********************/
	public ListItemFaqBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes,
				sViewsWithIds);
		this.answerText = (TextView) bindings[4];
		this.answerText.setTag(null);
		this.arrowIcon = (ImageView) bindings[2];
		this.arrowIcon.setTag(null);
		this.answerLayout = (LinearLayout) bindings[3];
		this.answerLayout.setTag(null);
		this.questionLayout = (LinearLayout) bindings[5];
		this.cardView = (CardView) bindings[0];
		this.cardView.setTag(null);
		this.questionText = (TextView) bindings[1];
		this.questionText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x4 on its own still passes both the 0x5 and the 0x6 checks, so a full rebind
			// redraws every view and also applies the fonts.
			mDirtyFlags = 0x4L;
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

	public void setExpanded(boolean value) {
		// The value is stored before the bit is set, so the rebind the bit triggers reads the new
		// value.
		this.expanded = value;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// 8 is the same id that setVariable maps to this setter.
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	public void setFaq(FAQ value) {
		this.faq = value;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	// ----------------------Binding Mehtods----------------------------//

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final boolean expanded = this.expanded;
		final FAQ faq = this.faq;

		int expandedAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
		String faqQuestion = null;
		String faqAnswer = null;
		Drawable expandedArrowIconAndroidDrawableIcKeyboardArrowDownWhite24dpArrowIconAndroidDrawableIcKeyboardUpArrow = null;

		// 0x5 means the expanded bit or a full invalidation; for example, after only setFaq the
		// flags are 0x2, 0x2 & 0x5 is 0, and the arrow and answer visibility are left unchanged.
		if ((dirtyFlags & 0x5L) != 0) {
			if ((dirtyFlags & 0x5L) != 0) {
				if (expanded) {
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x8L;
					dirtyFlags |= 0x20L;
				}
			}

			// read expanded ? View.VISIBLE : View.GONE
			expandedAndroidViewViewVISIBLEAndroidViewViewGONE = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			// read expanded ?
			// @drawable/ic_keyboard_up_arrow :
			// @drawable/ic_keyboard_arrow_down_white_24dp
			expandedArrowIconAndroidDrawableIcKeyboardArrowDownWhite24dpArrowIconAndroidDrawableIcKeyboardUpArrow = (expanded) ? getDrawableFromResource(
					arrowIcon, R.drawable.ic_keyboard_up_arrow) : getDrawableFromResource(
					arrowIcon, R.drawable.ic_keyboard_arrow_down_white_24dp);
		}
		if ((dirtyFlags & 0x6L) != 0) {

			// A null FAQ leaves both strings null, so the texts are cleared rather than keeping
			// the previous content.
			if (faq != null) {
				// read faq.question
				faqQuestion = faq.getQuestion();
				// read faq.answer
				faqAnswer = faq.getAnswer();
			}
		}

		// batch finished
		if ((dirtyFlags & 0x5L) != 0) {
			// The arrow and the answer visibility are set in the same pass, so the icon matches
			// whether the answer is shown.
			ImageViewBindingAdapter.setImageDrawable(arrowIcon,
					expandedArrowIconAndroidDrawableIcKeyboardArrowDownWhite24dpArrowIconAndroidDrawableIcKeyboardUpArrow);
			this.answerLayout.setVisibility(expandedAndroidViewViewVISIBLEAndroidViewViewGONE);

		}
		// batch finished
		if ((dirtyFlags & 0x6L) != 0) {

			TextViewBindingAdapter.setText(this.answerText, faqAnswer);
			TextViewBindingAdapter.setText(this.questionText, faqQuestion);
		}

		// Fonts are applied only on a full invalidation, that is after construction or an explicit
		// invalidateAll, and not on each data change.
		if ((dirtyFlags & 0x4L) != 0) {

			FontHelper.applyFont(this.answerText, "Roboto-Regular.ttf");
			FontHelper.applyFont(this.questionText, "Roboto-Regular.ttf");
		}

	}

	// ----------------------Inflation Methods----------------------------//

	public static ListItemFaqBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ListItemFaqBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ListItemFaqBinding) DataBindingUtil
				.inflate(inflater, R.layout.list_item_faq,
						root, attachToRoot, bindingComponent);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			case 8:
				// Unboxing the Boolean means that passing null as the expanded variable throws a
				// NullPointerException.
				setExpanded((Boolean) variable);
				return true;
			case 9:
				setFaq((FAQ) variable);
				return true;
		}
		// Unknown ids return false, so the caller can tell this binding did not take the variable.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}


	public static ListItemFaqBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Throws for a view inflated from another layout or carrying no tag at all.
		if (!"layout/list_item_faq_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new ListItemFaqBinding(bindingComponent, view);
	}

}
