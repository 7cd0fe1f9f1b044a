/*
 * Holds the views of a layout that hosts Compose content: a ComposeView, a divider, a title, an
 * icon and a button. It also keeps the view model that a subclass binds to them through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import app.onboarding.GarminExploreFeatureViewModel;

public abstract class ComposeHostBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ComposeView composeView;
    public final View divider;
    public final ImageView iconImage;
    public final TextView titleText;

    /**
     * Stays null until a subclass's setViewModel stores a model; getViewModel returns it as it is.
     */
    protected GarminExploreFeatureViewModel mViewModel;

    @Nullable
    public GarminExploreFeatureViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes bindable, the root view and fieldCount to ViewDataBinding, then keeps each child view
     * for direct access.
     */
    protected ComposeHostBinding(Object bindable, @NonNull View view, int fieldCount, ComposeView composeView, View divider, TextView titleText, ImageView iconImage, Button actionButton) {
        super(bindable, view, fieldCount);
        this.composeView = composeView;
        this.divider = divider;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable GarminExploreFeatureViewModel viewModel);
}
