/*
 * Wraps another RecyclerView adapter and adds a header row at position 0 and/or a footer row at
 * the end. Each is added only when the wrapped adapter implements HeaderCallback or
 * FooterCallback. Two reserved view types mark those rows: Integer.MIN_VALUE for the header and
 * MIN_VALUE + 1 for the footer. Every wrapped view type is raised by 2 in getItemViewType and
 * lowered back in onCreateViewHolder. Positions shift by one while a header is shown.
 * setShowHeader can turn the header off, but the footer flag is fixed at construction.
 */
package com.quaridor.offerbox.ui.a;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class HeaderFooterAdapter extends RecyclerView.Adapter {


    private final RecyclerView.Adapter wrappedAdapter;
    private boolean showHeader;
    private boolean showFooter;

    public HeaderFooterAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        // Each flag starts true only when the wrapped adapter implements the matching callback.
        showHeader = supportsHeader();
        showFooter = supportsFooter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The reserved types are routed to the callbacks. Every other type belongs to the wrapped
        // adapter.
        if (viewType == Integer.MIN_VALUE && wrappedAdapter instanceof HeaderCallback) {
            return ((HeaderCallback) wrappedAdapter).createHeaderViewHolder(viewGroup, viewType);
        } else if (viewType == -2147483647 && wrappedAdapter instanceof FooterCallback) {
            return ((FooterCallback) wrappedAdapter).createFooterViewHolder(viewGroup, viewType);
        } else {
            // Subtracting 2 undoes the offset from getItemViewType. For example, wrapped type 0
            // arrives here as 2 and is passed on as 0.
            return wrappedAdapter.onCreateViewHolder(viewGroup, viewType - 2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Handle header and footer bindings ourselves
        if (position == 0 &&
                viewHolder.getItemViewType() == Integer.MIN_VALUE &&
                supportsHeader()) {
            ((HeaderCallback) wrappedAdapter).bindHeaderViewHolder(viewHolder, position);
        } else if (position == getItemCount() - 1 &&
                viewHolder.getItemViewType() == -2147483647 &&
                supportsFooter()) {
            ((FooterCallback) wrappedAdapter).bindFooterViewHolder(viewHolder, position);
        } else if (showHeader) {
            // With a header, adapter position 1 maps to wrapped position 0.
            wrappedAdapter.onBindViewHolder(viewHolder, position - (supportsHeader() ? 1 : 0));
        } else {
            wrappedAdapter.onBindViewHolder(viewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 wrapped items with both a header and a footer give 7 rows: the header at
        // 0, wrapped items at 1 to 5, and the footer at 6.
        int itemCount = wrappedAdapter.getItemCount();
        if (showHeader && supportsHeader()) {
            itemCount++;
        }
        if (showFooter && supportsFooter()) {
            itemCount++;
        }
        return itemCount;
    }

    private boolean supportsHeader() {
        return wrappedAdapter instanceof HeaderCallback;
    }

    private boolean supportsFooter() {
        return wrappedAdapter instanceof FooterCallback;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // Position 0 is the header only while the header is both enabled and supported. Otherwise
        // it belongs to the first wrapped item.
        if (position == 0 && showHeader && supportsHeader()) {
            itemViewType = Integer.MIN_VALUE;
        } else if (position == getItemCount() - 1 && showFooter && supportsFooter()) {
            itemViewType = -2147483647;
        } else {
            if (wrappedAdapter.getItemCount() >= 2147483645) {
                new IllegalStateException("HeaderRecyclerViewAdapter offsets your BasicItemType by 2.");
            }
            // For example, with a header, position 3 asks the wrapped adapter about its position 2
            // and returns that type plus 2.
            itemViewType = wrappedAdapter.getItemViewType(position - (showHeader && supportsHeader() ? 1 : 0)) + 2;
        }
        return itemViewType;
    }

    /**
     * getItemCount, getItemViewType and binding read this flag on every call, so the rows shift by
     * one as soon as it changes.
     */
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public interface HeaderCallback {
        void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

        RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType);
    }

    public interface FooterCallback {
        RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType);

        void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position);
    }
}
