/*
 * Holds typed references to the views of a detail panel, plus a protected MediaItemBinder slot for
 * its bound model. A concrete subclass passes the views to the constructor, which hands
 * bindingComponent, root and the observed-field count to ViewDataBinding and stores each view in
 * its final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.vault.MediaItemBinder;

public abstract class DetailPanelBinding extends ViewDataBinding {
    public final TextView actionText;
    public final Button actionButton;
    public final ImageView badgeView;
    public final ImageView chevronIcon;
    public final View divider;
    public final View footerDivider;
    public final TextView statusText;
    public final ProgressBar loadingBar;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final ProgressBar sectionProgress;
    public final TextView subtitleView;
    /**
     * This class declares no setter for this slot.
     */
    protected MediaItemBinder viewModel;
    public final TextView titleView;

    /**
     * The view parameters follow a different order from the field declarations, and several share
     * a type, so a subclass that swaps two of them still compiles but wires the wrong views.
     */
    protected DetailPanelBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, ImageView iconView, ImageView badgeView, View divider, ConstraintLayout rootLayout, TextView statusText, ImageView chevronIcon, ProgressBar loadingBar, View footerDivider, TextView actionText, Button actionButton, ProgressBar sectionProgress) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.chevronIcon = chevronIcon;
        this.loadingBar = loadingBar;
        this.footerDivider = footerDivider;
        this.actionText = actionText;
        this.actionButton = actionButton;
        this.sectionProgress = sectionProgress;
    }
}
