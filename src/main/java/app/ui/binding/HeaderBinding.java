/*
 * Holds the views of a card in a ConstraintLayout (two buttons, a progress bar, a space,
 * guidelines and text views) and a nullable VoiceDownloadCardViewModel that subclasses receive
 * through the abstract setViewModel. The constructor forwards the binding component, root view and
 * local field count to ViewDataBinding, then stores each view, so the final fields are fixed from
 * construction on.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dashboard.VoiceDownloadCardViewModel;

public abstract class HeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView footerText;
    // variables
    @Nullable
    protected VoiceDownloadCardViewModel viewModel;

    /**
     * The view arguments follow a fixed order, so a subclass must pass its views matching this
     * signature position by position.
     */
    protected HeaderBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount,
        @NonNull final ConstraintLayout rootLayout,
        @NonNull final TextView titleText,
        @NonNull final Guideline startGuideline,
        @NonNull final Button primaryButton,
        @NonNull final ProgressBar progressBar,
        @NonNull final Guideline endGuideline,
        @NonNull final Button secondaryButton,
        @NonNull final Space spacer,
        @NonNull final TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.primaryButton = primaryButton;
        this.progressBar = progressBar;
        this.endGuideline = endGuideline;
        this.secondaryButton = secondaryButton;
        this.spacer = spacer;
        this.footerText = footerText;
    }

    /**
     * Abstract, so the concrete subclass decides how a new or null model reaches the views; this
     * class only declares the slot for it.
     */
    public abstract void setViewModel(@Nullable VoiceDownloadCardViewModel viewModel);
}
