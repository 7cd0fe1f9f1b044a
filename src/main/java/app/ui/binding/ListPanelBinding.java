package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import app.dalreria.ui.SettingsViewModel;

/**
 * Abstract base holding the views of the settings list panel. A concrete subclass binds them from
 * viewModel.
 */
public abstract class ListPanelBinding extends androidx.databinding.ViewDataBinding {
    protected SettingsViewModel viewModel;
    @NonNull
    public final Button backButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final Guideline leftGuide;
    @NonNull
    public final Guideline rightGuide;
    @NonNull
    public final Button footerButton;
    @NonNull
    public final Guideline topGuide;
    @NonNull
    public final Guideline bottomGuide;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;

    /**
     * Four Guidelines, four Buttons and four TextViews arrive by position only, so the order must
     * match the generated subclass exactly. Java types cannot catch a swap.
     */
    protected ListPanelBinding(Object obj, View view, int i, Button button, ImageView imageView, TextView textView, Guideline guideline, Guideline guideline2, Button button2, Guideline guideline3, Guideline guideline4, Button button3, TextView textView2, Button button4, TextView textView3, View view2, TextView textView4) {
        super(obj, view, i);
        this.backButton = button;
        this.logoImage = imageView;
        this.captionText = textView;
        this.leftGuide = guideline;
        this.rightGuide = guideline2;
        this.footerButton = button2;
        this.topGuide = guideline3;
        this.bottomGuide = guideline4;
        this.secondaryButton = button3;
        this.subtitleText = textView2;
        this.thirdButton = button4;
        this.footerText = textView3;
        this.divider = view2;
        this.titleText = textView4;
    }

    /**
     * Implementations store the model in viewModel and schedule a rebind. A null model leaves the
     * bound views with their null defaults.
     */
    abstract public void setViewModel(@Nullable SettingsViewModel settingsViewModel);
}
