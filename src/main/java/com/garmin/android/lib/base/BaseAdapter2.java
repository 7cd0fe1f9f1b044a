/*
 * Adapts a list of arbitrary objects to data-binding rows. Each row's layout id is also its view
 * type, so onCreateViewHolder inflates the view type directly. onBindItem then puts the item into
 * variableId of that binding. The add, remove and replace methods change the list and send the
 * matching RecyclerView notification.
 */
package com.garmin.android.lib.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter whose rows are data-binding layouts: each item is set as the binding
 * variable variableId of the layout that getLayoutId names for its position.
 */
public abstract class BaseAdapter2 extends RecyclerView.Adapter<ItemViewHolder> {
    private final int variableId;
    private final List<Object> items;

    public BaseAdapter2(int variableId, Object[] items) {
        this.variableId = variableId;
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
        // addItem and removeItem would fail on it. Later changes to the passed array don't reach
        // the adapter.
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Layout resource id of the row at the given position; it is also the view type of the row.
     */
    public abstract int getLayoutId(int position);

    /**
     * Returns the live list; changes made through it send no notification, so the caller has to
     * notify.
     */
    public List<Object> getItems() {
        return items;
    }

    public Object getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutId(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getLayoutId, so it can be inflated as it is.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Sends the plain bind to the payload version with no payloads, so a subclass only needs
        // to override onBindItem.
        onBindItem(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        onBindItem(holder, position, payloads);
    }

    /**
     * Sets the item as the row's binding variable and runs the bindings at once.
     */
    protected void onBindItem(ItemViewHolder holder, int position, List<Object> payloads) {
        holder.binding.setVariable(variableId, items.get(position));
        // Applies the bindings now rather than on the next frame, so the row is measured with its
        // data in place.
        holder.binding.executePendingBindings();
    }

    public void addItem(Object item) {
        items.add(item);
        // The new item is last; for example, with 3 items already present it is inserted at index
        // 3.
        notifyItemInserted(items.size() - 1);
    }

    public void removeItem(Object item) {
        // Only the first equal item is removed, and an item that isn't in the list changes
        // nothing.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void replaceAll(Object[] newItems) {
        items.clear();
        items.addAll(Arrays.asList(newItems));
        // Every row is rebound, because which rows changed isn't known.
        notifyDataSetChanged();
    }
}
