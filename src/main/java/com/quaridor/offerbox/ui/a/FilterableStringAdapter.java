/*
 * An ArrayAdapter of strings whose filter keeps the items that contain the typed text, ignoring
 * case. The constructor keeps a copy of the full list in allItems, so each filter run searches the
 * whole set rather than the subset currently shown. publishResults then clears the adapter and
 * re-adds the matches. items is the list handed to the ArrayAdapter, so clear and add change what
 * getView reads.
 */
package com.quaridor.offerbox.ui.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.quaridor.offerbox.R;

import java.util.ArrayList;

public class FilterableStringAdapter extends ArrayAdapter<String> {

    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results;

            // A null constraint yields empty results with a count of 0, which publishResults
            // ignores, so the shown list stays as it was.
            if (charSequence != null) {
                // Each run builds its own list, so results.values never refers to a list that
                // another run is changing.
                ArrayList<String> filteredItems = new ArrayList<>();

                for (String item : allItems) {
                    // Both sides are lowercased before the substring check. For example, with
                    // Apple and Banana, typing AN keeps only Banana.
                    if (item.toLowerCase().contains(charSequence.toString().toLowerCase()))
                        filteredItems.add(item);
                }

                results = new FilterResults();
                results.values = filteredItems;
                results.count = filteredItems.size();
            } else {

                results = new FilterResults();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            ArrayList<String> filterResults = (ArrayList<String>) results.values;
            // Only a non-empty match list replaces the shown items. For example, typing x against
            // Apple and Banana gives a count of 0, and the previous list stays visible.
            if (results != null && results.count > 0) {
                clear();
                for (String items : filterResults) {
                    add(items);
                }

                // refresh the list with filtered data
                notifyDataSetChanged();
            }
        }
    };

    private ArrayList<String> items, allItems;

    public FilterableStringAdapter(Context context, ArrayList<String> objects) {
        super(context, R.layout.layout_spinner_dropdown_item, objects);
        items = objects;
        // The shallow copy is never cleared by the adapter, so later filter runs still see every
        // original string.
        allItems = (ArrayList<String>) objects.clone();
    }

    public View getView(int position, View view, ViewGroup parent) {
        View v = view;
        // A recycled view is reused as it is. Otherwise the same dropdown layout given to the
        // super constructor is inflated.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.layout_spinner_dropdown_item, null);
        }
        String p = items.get(position);
        if (p != null) {
            TextView tt = (TextView) v.findViewById(R.id.spinner_item_text);
            if (tt != null) {
                tt.setText(p);
            }
        }
        return v;
    }


    @Override
    public Filter getFilter() {
        return filter;
    }
}
