/*
 * A spinner adapter over a list of strings that it keeps in its own items field rather than in
 * ArrayAdapter's storage. The super constructor gets no objects, and getCount and getItem are
 * overridden to read items instead. The closed spinner shows the chosen item in Roboto-Regular at
 * textSize sp. Dropdown rows use a separate layout with the same font but keep that layout's text
 * size and color.
 */
package com.quaridor.offerbox.ui.a;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

import java.util.List;

public class SpinnerItemAdapter extends ArrayAdapter implements SpinnerAdapter {
    /**
     * The text size is in scaled pixels, applied through TypedValue.COMPLEX_UNIT_SP in getView.
     */
    private int textSize = 14;
    private boolean coloredText = false;
    private List<String> items;

    public SpinnerItemAdapter(Context context, int resource, List<String> objects) {
        super(context, resource);
        items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            itemView = inflater.inflate(R.layout.layout_spinner_item, parent, false);
        }
        TextView tv = (TextView) itemView.findViewById(R.id.spinner_item_text);
        tv.setText(items.get(position));
        // The size is set on every bind, so a recycled view never keeps a stale size.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        FontHelper.applyFont(tv, "Roboto-Regular.ttf");

        if (coloredText) {
            // Position 0 gets text_grey and every other position gets primary_black. Because the
            // color is set on each bind, reused views switch correctly.
            tv.setTextColor(getContext().getResources().getColor(position == 0 ? R.color.text_grey : R.color.primary_black));
        }

        return itemView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            itemView = inflater.inflate(R.layout.layout_spinner_dropdown_item, parent, false);
        }
        TextView tv = (TextView) itemView.findViewById(R.id.spinner_item_text);
        tv.setText(items.get(position));
        FontHelper.applyFont(tv, "Roboto-Regular.ttf");
        return itemView;
    }

    @Override
    public int getCount() {
        // Counting items instead of ArrayAdapter's own empty storage is what makes the spinner
        // show any rows at all.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
}
