/*
 * A spinner-like row: a label in a LinearLayout that opens an AlertDialog list of string items
 * when clicked. Picking an item stores its index, shows it on the label and calls onItemSelected;
 * closing the dialog without a pick calls onNothingSelected. The label shows the hint or the
 * chosen item, and the inner adapter reads items and selectedPosition directly, so each newly
 * opened dialog reflects the current state.
 */
package com.quaridor.offerbox.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.SpinnerDialogTitleBinding;
import com.quaridor.offerbox.databinding.SpinnerDropdownItemBinding;
import com.quaridor.offerbox.databinding.SpinnerItemBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class MySpinner extends LinearLayout implements View.OnClickListener {

    /**
     * Starts empty, and setItems ignores null, so this is never null and the null checks below
     * always pass.
     */
    private String[] items = new String[0];

    private ListAdapter adapter;

    private String hint,dialogTitle;

    /**
     * -1 means no selection; the dialog list highlights the row at this index.
     */
    private int selectedPosition = -1;

    private SpinnerItemBinding binding;

    OnItemSelectedListener itemSelectedListener;

    public MySpinner(Context context) {
        super(context);
        initView();
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @SuppressLint("NewApi")
    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        binding = SpinnerItemBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(this);
        // Holds no data of its own; it reads items and selectedPosition from this view.
        adapter = new SpinnerItemAdapter();
    }

    /**
     * Copies the list into a new array and clears the selection. With a hint the label shows it;
     * otherwise item 0 is chosen, so ["A","B"] gives label "A" and position 0. An empty list keeps
     * the old label with position -1.
     */
    public void setItems(List<String> items) {
        if (items != null) {
            this.items = new String[items.size()];
            this.items = items.toArray(this.items);
            selectedPosition = -1;
            if (hint != null) {
                binding.label.setText(hint);
            } else {
                setSelection(0);
            }
        }
    }

    public void setSelection(int index) {
        // Out-of-range indexes change nothing: with two items, index 2 or -1 is ignored.
        if (items != null && index >= 0 && index < items.length) {
            selectedPosition = index;
            binding.label.setText(items[index]);
        }
    }

    /**
     * Without a hint only lists of two or more items go back to item 0; a single-item list keeps
     * its old label while the position is -1.
     */
    public void resetSelection() {
        selectedPosition = -1;
        if (hint != null) {
            binding.label.setText(hint);
        } else if (items != null && items.length > 1) {
            setSelection(0);
        }
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setHint(String hint) {
        this.hint = hint;
        // A null hint is stored, but the label is left as it is.
        if (hint != null) {
            binding.label.setText(hint);
        }
    }

    public void setText(String text) {
        if (text != null) {
            binding.label.setText(text);
        }
    }

    /**
     * Returns the label text, which may be the hint rather than an item.
     */
    public String getText() {
        return binding.label.getText().toString();
    }

    public void setDialogTitle(String title) {
        this.dialogTitle = title;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    /**
     * Builds a new dialog on every click, each with its own flag shared by the item click and
     * dismiss listeners.
     */
    @Override
    public void onClick(View v) {
        if (items != null) {
            final boolean[] clicked = {false};
            AlertDialog spinnerDialog = new AlertDialog.Builder(getContext())
                    .setAdapter(adapter, SpinnerClickListener.create(this,clicked)).create();
            if (!TextUtils.isEmpty(dialogTitle)) {
                SpinnerDialogTitleBinding titleBinding = SpinnerDialogTitleBinding.inflate(LayoutInflater.from(getContext()));
                titleBinding.titleText.setText(dialogTitle);
                spinnerDialog.setCustomTitle(titleBinding.getRoot());
            }
            // Keeps the list's scrollbar always visible and swaps in the app's thumb drawable.
            spinnerDialog.getListView().setScrollbarFadingEnabled(false);
            setScrollBar(spinnerDialog.getListView());
            spinnerDialog.setOnDismissListener(SpinnerDismissListener.create(this,clicked));
            spinnerDialog.show();
        }
    }

    static void onItemClicked(MySpinner spinner, boolean[] clicked, DialogInterface dialog, int which) {
        spinner.setSelection(which);
        if (spinner.itemSelectedListener != null) {
            spinner.itemSelectedListener.onItemSelected(which);
            // The flag is set before dismiss so the dismiss listener skips onNothingSelected;
            // without a listener it stays false, and the dismiss check also needs a listener, so
            // nothing is reported.
            clicked[0] = true;
        }
        dialog.dismiss();
    }

    static void onDialogDismissed(MySpinner spinner, boolean[] clicked, DialogInterface dialog) {
        // Runs after an item click as well as after back or an outside tap; only the last two
        // report nothing selected.
        if (!clicked[0] && spinner.itemSelectedListener != null) {
            spinner.itemSelectedListener.onNothingSelected();
        }
    }

    // replaces the list's scrollbar thumb through reflection
    private void setScrollBar(ListView scrollBar) {
        // Reads View's private mScrollCache and its scrollBar, then calls setVerticalThumbDrawable
        // on it. Any failure, such as a missing field or a null cache, is printed and the default
        // thumb stays.
        try {
            Field scrollCacheField = View.class.getDeclaredField("mScrollCache");
            scrollCacheField.setAccessible(true);
            Object scrollCache = scrollCacheField.get(scrollBar);
            Field scrollBarField = scrollCache.getClass().getDeclaredField("scrollBar");
            scrollBarField.setAccessible(true);
            Object scrollBars = scrollBarField.get(scrollCache);
            Method method = scrollBars.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
            method.setAccessible(true);
            method.invoke(scrollBars, ContextCompat.getDrawable(getContext(), R.drawable.scrollbar_style));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as setOnItemSelectedListener, but visible only inside the package.
     */
    void setOnItemClickListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    private class SpinnerItemAdapter implements ListAdapter {

        private ItemViewHolder holder;

        /**
         * Observers are not kept, so an open dialog does not hear of item changes; each click
         * builds a new dialog instead.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Reuses a row's holder through its tag. The selected row gets a grey background, and
         * every other row gets the dropdown item drawable, since a reused view may carry the
         * highlight.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                holder = new ItemViewHolder();
                convertView = holder.binding.getRoot();
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            holder.binding.labelText.setText(items[i]);

            if (i == selectedPosition) {
                holder.binding.rootLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_350));
            } else {
                holder.binding.rootLayout.setBackgroundResource(R.drawable.spinner_dropdown_item);
            }
            return convertView;
        }

        @Override
        public int getItemViewType(int i) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        /**
         * Reports non-empty even when there are no items.
         */
        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        class ItemViewHolder {
            SpinnerDropdownItemBinding binding = SpinnerDropdownItemBinding.inflate(LayoutInflater.from(getContext()));
        }
    }

    public interface OnItemSelectedListener {
        void onNothingSelected();

        void onItemSelected(int position);
    }
}
