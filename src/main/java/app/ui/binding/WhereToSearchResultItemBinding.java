/*
 * Abstract holder for a nearby place panel's views and its two binding variables; a subclass maps
 * the layout, passes the views to the constructor in its parameter order and writes listViewModel
 * and detailViewModel from its own setters. The constructor stores each view once in a final
 * field, and nothing here registers observers or binds data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import whereto.NearbyPlaceItem;
import whereto.PlaceActionListener;

/**
 * Base binding for a nearby place panel with two variables, a listener and an item, that
 * subclasses bind.
 */
public abstract class WhereToSearchResultItemBinding extends ViewDataBinding {
    /**
     * Public and final so screen code can reach the views directly once the binding exists.
     */
    public final Button actionButton;
    public final ConstraintLayout footerLayout;
    public final ImageView iconFifth;
    public final ImageView iconFirst;
    public final ImageView iconFourth;
    public final ImageView iconSecond;
    public final ImageView iconSixth;
    public final ImageView iconThird;
    /**
     * Protected and non-final so a subclass's setters can replace them; both start as null.
     */
    protected PlaceActionListener listViewModel;
    protected NearbyPlaceItem detailViewModel;
    public final View overlayView;
    public final ConstraintLayout panelLayout;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView unitText;
    public final TextView valueText;

    /**
     * Several parameters share a type, such as six ImageViews and four TextViews, so a reordered
     * argument compiles and silently puts views in the wrong fields.
     */
    protected WhereToSearchResultItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout2, View overlayView2, ConstraintLayout panelLayout2, TextView titleText2, ImageView iconFirst2, ImageView iconSecond2, ImageView iconThird2, ImageView iconFourth2, ImageView iconFifth2, ImageView iconSixth2, Button actionButton2, TextView subtitleText2, ConstraintLayout footerLayout2, TextView valueText2, TextView unitText2) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        // Assignments follow the parameter order, not the alphabetical field order above.
        this.rootLayout = rootLayout2;
        this.overlayView = overlayView2;
        this.panelLayout = panelLayout2;
        this.titleText = titleText2;
        this.iconFirst = iconFirst2;
        this.iconSecond = iconSecond2;
        this.iconThird = iconThird2;
        this.iconFourth = iconFourth2;
        this.iconFifth = iconFifth2;
        this.iconSixth = iconSixth2;
        this.actionButton = actionButton2;
        this.subtitleText = subtitleText2;
        this.footerLayout = footerLayout2;
        this.valueText = valueText2;
        this.unitText = unitText2;
    }
}
