/*
 * Builds a clickable FrameLayout tile that inflates its child layout through data binding. It
 * fills that layout from the standard android:text and android:src attributes. Every constructor
 * goes through initView, which adds the bound root and reads the attributes, so any new
 * constructor must call it too.
 */
package com.quaridor.offerbox.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.quaridor.offerbox.databinding.ViewSelectableItemBinding;

/**
 * A choice tile of the registration steps: a label over a background image. Its selected state
 * reaches both children, so their selectors show the chosen tile.
 */
public class SelectableItemView extends FrameLayout {

    /**
     * The reads below use the indices 0 for src and 1 for text, so this order must stay.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private ViewSelectableItemBinding binding;

    public SelectableItemView(Context context) {
        super(context);
        initView(null);
    }

    public SelectableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public SelectableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Inflated without a parent and then added, so the child gets FrameLayout's default layout
        // params.
        binding = ViewSelectableItemBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        setClickable(true);
        if (attrs != null) {
            // android:text is the label and android:src the picture behind it.
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, ATTRS);
            try {
                CharSequence text = attributes.getText(1);
                if (text != null) {
                    binding.ratioTextView.setText(text);
                }
                Drawable image = attributes.getDrawable(0);
                if (image != null) {
                    binding.selectableItemBackground.setImageDrawable(image);
                }
            } finally {
                // recycle sits in finally, so the TypedArray is returned even when reading a value
                // throws.
                attributes.recycle();
            }
        }
    }
}
