/*
 * Keeps its own list of items, filled from an array, and binds each row by setting that row's item
 * on its binding. replaceItems swaps the whole list and redraws everything. Both platform bind
 * calls funnel into one protected method, which subclasses override to add their own binding after
 * the base one.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list adapter whose rows are data-bound layouts: a subclass's getItemViewType answers the layout
 * id of a row, and each row's item is handed to its binding under one variable id.
 */
public abstract class BaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int bindingId;
    private final List<Object> items = new ArrayList<>();

    protected BaseItemAdapter(int bindingId, Object[] items) {
        this.bindingId = bindingId;
        // The array's elements are copied into this adapter's own list, so later writes to the
        // array do not reach it.
        Collections.addAll(this.items, items);
    }

    /**
     * This is the live list, not a copy, and changes made through it are not announced to the list
     * view.
     */
    public List<Object> getItems() {
        return items;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Replaces all items at once and redraws the list. */
    public void replaceItems(Object[] newItems) {
        items.clear();
        Collections.addAll(items, newItems);
        notifyDataSetChanged();
    }

    /** The view type is the layout id of the row. */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Without payloads an empty list is passed, so overrides only need to handle one case.
        onBindViewHolder((ItemViewHolder) holder, position, new ArrayList<Object>());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder((ItemViewHolder) holder, position, payloads);
    }

    /** Binds the row's item under the adapter's variable id; subclasses add to this. */
    protected void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        holder.binding.setVariable(bindingId, getItem(position));
        // Runs the binding now, so a reused row shows its new item before it is drawn.
        holder.binding.executePendingBindings();
    }
}
