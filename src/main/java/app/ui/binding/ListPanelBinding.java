/*
 * Abstract data-binding base for a settings panel layout. A subclass constructor passes the
 * inflated views in, and this class keeps each one as a final public reference. The subclass
 * implements setViewModel to take a SettingsViewModel and drive the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import app.dalreria.ui.SettingsViewModel;

public abstract class ListPanelBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the SettingsViewModel variable for this layout; it is protected so the implementing
     * subclass can read it while binding.
     */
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

    protected ListPanelBinding(Object bindingComponent, View root, int localFieldCount, Button backButton, ImageView logoImage, TextView captionText, Guideline leftGuide, Guideline rightGuide, Button footerButton, Guideline topGuide, Guideline bottomGuide, Button secondaryButton, TextView subtitleText, Button thirdButton, TextView footerText, View divider, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.captionText = captionText;
        this.leftGuide = leftGuide;
        this.rightGuide = rightGuide;
        this.footerButton = footerButton;
        this.topGuide = topGuide;
        this.bottomGuide = bottomGuide;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.thirdButton = thirdButton;
        this.footerText = footerText;
        this.divider = divider;
        this.titleText = titleText;
    }

    /**
     * Accepts null; storing the model and scheduling a rebind are left to the subclass.
     */
    abstract public void setViewModel(@Nullable SettingsViewModel settingsViewModel);
}
