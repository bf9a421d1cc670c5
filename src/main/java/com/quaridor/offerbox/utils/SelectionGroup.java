/*
 * Keeps at most one of a set of views selected. Clicking a view under root selects it, deselects
 * the previous one, and reports the change to an optional listener.
 */
package com.quaridor.offerbox.utils;

import android.view.View;

public class SelectionGroup {

    private int selectedId = View.NO_ID;

    public interface SelectionListener {
        void onSelectionChanged(int previousSelection, int newSelection);
    }

    SelectionListener listener;

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Every id must resolve to a view under root. With hasDefaultSelection the first id starts
     * selected, and the listener is not notified of it.
     */
    public SelectionGroup(View root, boolean hasDefaultSelection, int... ids) {
        if (hasDefaultSelection) {
            selectedId = ids[0];
        }
        for (final int id : ids) {
            final View view = root.findViewById(id);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (id != selectedId) {
                        View oldView = root.findViewById(selectedId);
                        if (oldView != null) {
                            oldView.setSelected(false);
                        }
                        view.setSelected(true);
                        if (listener != null) {
                            // The listener gets the old id, or View.NO_ID when nothing was
                            // selected, before selectedId is updated; clicking the already
                            // selected view does nothing.
                            listener.onSelectionChanged(selectedId, id);
                        }
                        selectedId = id;
                    }
                }
            });
        }
        if (hasDefaultSelection) {
            root.findViewById(selectedId).setSelected(true);
        }
    }

}
