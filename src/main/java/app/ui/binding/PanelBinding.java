/*
 * Declares the field layout for panel bindings: three layout views, six icons and three text views
 * that a subclass supplies from its inflated layout, kept here as public final references. It also
 * holds a PlaceRecordItem and a PlaceActionListener as protected fields for the subclass to set
 * and bind; no code here sets or reads them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import whereto.PlaceActionListener;
import whereto.PlaceRecordItem;

/**
 * Data binding for panel views.
 */
public abstract class PanelBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final View divider;
    public final ConstraintLayout bottomBar;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    /**
     * Starts as null and is not assigned here.
     */
    protected PlaceRecordItem viewModel;

    /**
     * Starts as null and is not assigned here.
     */
    protected PlaceActionListener viewState;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observed-field slots the
     * subclass may use. Each view argument is stored as given.
     */
    protected PanelBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, View divider, ConstraintLayout bottomBar, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, TextView titleText, TextView subtitleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.divider = divider;
        this.bottomBar = bottomBar;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
