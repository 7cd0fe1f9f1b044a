/*
 * Holds a row's layouts, icon, title and subtitle views, plus two protected model fields for
 * subclasses to assign.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.savedlocations.SavedLocationClickListener;
import app.savedlocations.SavedLocationItemViewModel;

/**
 * RowItemBinding holds a row layout with an icon, a title and a subtitle text.
 */
public abstract class RowItemBinding extends ViewDataBinding {

    public final RelativeLayout rowLayout;
    public final RelativeLayout dividerLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RelativeLayout contentLayout;
    /**
     * mSubtitleModel holds a SavedLocationClickListener and mTitleModel a
     * SavedLocationItemViewModel; this class has no setter for either, so subclasses assign them.
     */
    protected SavedLocationClickListener mSubtitleModel;
    protected SavedLocationItemViewModel mTitleModel;

    /**
     * Stores the child views of the layout.
     */
    protected RowItemBinding(Object bindingComponent, View root, int localFieldCount,
                             RelativeLayout rowLayout, RelativeLayout dividerLayout,
                             ImageView iconView, TextView titleView, TextView subtitleView,
                             RelativeLayout contentLayout) {
        // Forwards localFieldCount so the base binding reserves that many observable slots, then
        // stores the child views as given.
        super(bindingComponent, root, localFieldCount);
        this.rowLayout = rowLayout;
        this.dividerLayout = dividerLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
    }
}
