/*
 * A FrameLayout that inflates a button layout with a primary label, an optional secondary label
 * and an inner clickable view, and forwards that view's clicks to one OnButtonClickListener. The
 * primary text can come from a custom attribute, which is read before inflation so initView can
 * apply it.
 */
package com.quaridor.offerbox.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ViewButtonBinding;

public class CustomButton extends FrameLayout {

    private ViewButtonBinding binding;
    private String text;

    /**
     * Package-private so onButtonClicked can read it; while it is null, clicks do nothing.
     */
    OnButtonClickListener clickListener;

    public CustomButton(Context context) {
        super(context);
        // No attributes, so text stays null and setText leaves the layout's own label.
        initView();
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView();
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView();
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initView();
    }

    /**
     * Reads index 0 of the CustomButton styleable into the text field only, so a call after
     * initView does not change the shown label; recycle in finally frees the TypedArray even if
     * reading throws.
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomButton, 0, 0);
        try {
            text = attributes.getString(0);
        } finally {
            attributes.recycle();
        }
    }

    private void initView() {
        // Inflated without a parent, so addView gives the root FrameLayout's default match_parent
        // size.
        binding = ViewButtonBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        setText(text);
        binding.btn.setOnClickListener(ButtonClickListenerFactory.create(this));
    }

    static void onButtonClicked(CustomButton button, View view) {
        if (button.clickListener != null) {
            button.clickListener.onButtonClick(view);
        }
    }

    /**
     * A null string is ignored and the current label stays.
     */
    public void setText(String text) {
        if (binding != null && text != null) {
            binding.tvPrimary.setText(text);
        }
    }

    public void setText(int text) {
        if (binding != null) {
            binding.tvPrimary.setText(text);
        }
    }

    /**
     * A null string hides the secondary label; any other string sets and shows it.
     */
    public void setSecondaryText(String text) {
        if (binding != null) {
            if (text != null) {
                binding.tvSecondary.setText(text);
                binding.tvSecondary.setVisibility(VISIBLE);
            } else {
                binding.tvSecondary.setVisibility(GONE);
            }
        }
    }

    /**
     * Sets the text without changing visibility, so a label hidden by setSecondaryText(null) stays
     * hidden.
     */
    public void setSecondaryText(int text) {
        if (binding != null) {
            binding.tvSecondary.setText(text);
        }
    }

    /**
     * Changes only the inflated root and the inner button; super.setEnabled is not called, so this
     * view's own enabled state is unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (binding != null) {
            binding.getRoot().setEnabled(enabled);
            binding.btn.setEnabled(enabled);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(View v);
    }
}
