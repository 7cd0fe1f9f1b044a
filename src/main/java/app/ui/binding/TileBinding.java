/*
 * Declares the field layout for tile bindings: an icon, a title and a divider view supplied by a
 * subclass, plus a DashboardPresenter that the subclass's setItemData sets and binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;

/**
 * Data binding for dashboard tile views.
 */
public abstract class TileBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final View divider;
    /**
     * Not assigned here; each subclass's setItemData is the place that sets it.
     */
    protected DashboardPresenter itemData;

    /**
     * Stores each view as given, and passes localFieldCount on to ViewDataBinding.
     */
    protected TileBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.divider = divider;
    }

    /**
     * Sets the view's data.
     */
    public abstract void setItemData(DashboardPresenter itemData);
}
