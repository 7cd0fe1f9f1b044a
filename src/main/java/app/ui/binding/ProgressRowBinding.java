/*
 * Holds the views of a progress row (title, subtitle, icons, progress bar, separator and
 * containers) as public final fields for subclasses that bind a footage item model. The
 * constructor forwards the binding component, root and observable-slot count to ViewDataBinding,
 * then stores each view once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.medialibrary.footage.FootageItemBinder;

public abstract class ProgressRowBinding extends ViewDataBinding {

    public final View rowView;
    public final TextView titleView;
    public final LinearLayout contentLayout;
    public final View separatorView;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final TextView subtitleView;
    public final ImageView actionIcon;
    /**
     * Read and written by subclasses; nothing in this class assigns it, so it starts null.
     */
    protected FootageItemBinder progressViewModel;

    protected ProgressRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View rowView
        , TextView titleView
        , LinearLayout contentLayout
        , View separatorView
        , ImageView iconView
        , ProgressBar progressBar
        , TextView subtitleView
        , ImageView actionIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowView = rowView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.separatorView = separatorView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.actionIcon = actionIcon;
    }
}
