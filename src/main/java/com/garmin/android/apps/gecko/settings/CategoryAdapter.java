/*
 * Feeds a RecyclerView one row per entry of the given list, and every entry must be a
 * NotificationCategory. Each bind reads the enabled state from the settings object by the category
 * key. It also gives the row a callback that writes the switch state back through
 * setCategoryEnabled.
 */
package com.garmin.android.apps.gecko.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.CategoryItemViewHolder;
import app.ui.binding.CategoryListItemBinding;

import com.garmin.android.apps.gecko.settings.SmartNotificationSettings.NotificationCategory;

import java.util.List;

import kotlin.Unit;

/**
 * The rows of the smart-notifications settings screen: one switchable row per notification
 * category, checked while the category is enabled; switching a row stores the choice at once.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryItemViewHolder> {
    private final SmartNotificationSettings settings;
    private final List<?> categories;

    public CategoryAdapter(SmartNotificationSettings settings, List<?> categories) {
        this.settings = settings;
        this.categories = categories;
    }

    @Override
    public CategoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryItemViewHolder(CategoryListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryItemViewHolder holder, int position) {
        // The list is untyped, so an element that is not a NotificationCategory fails here with a
        // ClassCastException.
        NotificationCategory category = (NotificationCategory) categories.get(position);
        holder.bind(position, category.getKey(), settings.isCategoryEnabled(category.getKey()), isChecked -> {
            settings.setCategoryEnabled(category, (Boolean) isChecked);
            // The callback is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
