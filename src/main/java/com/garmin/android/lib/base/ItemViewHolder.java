package com.garmin.android.lib.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a BaseAdapter2, holding the data binding of its layout.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public ItemViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
