package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.vault.MediaItemBinder;

/**
 * Abstract binding for a detail panel row whose views are bound from a MediaItemBinder. This class
 * declares no setter for it.
 */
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
    protected MediaItemBinder viewModel;
    public final TextView titleView;

    /**
     * Argument order here is not the field declaration order. For example, textView maps to
     * titleView, textView3 to statusText, and progressBar2 to sectionProgress. Subclasses must
     * keep this mapping.
     */
    protected DetailPanelBinding(Object obj, View view, int i, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2, View view2, ConstraintLayout constraintLayout, TextView textView3, ImageView imageView3, ProgressBar progressBar, View view3, TextView textView4, Button button, ProgressBar progressBar2) {
        super(obj, view, i);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.iconView = imageView;
        this.badgeView = imageView2;
        this.divider = view2;
        this.rootLayout = constraintLayout;
        this.statusText = textView3;
        this.chevronIcon = imageView3;
        this.loadingBar = progressBar;
        this.footerDivider = view3;
        this.actionText = textView4;
        this.actionButton = button;
        this.sectionProgress = progressBar2;
    }
}
