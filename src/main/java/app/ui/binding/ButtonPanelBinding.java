/*
 * Holds, as public final fields, the views of a card laid out in a ConstraintLayout (an image
 * button, title and subtitle text, two guidelines, a button and footer text), along with a
 * nullable CallerIdPermissionCardModel kept for subclasses. A subclass resolves the views and
 * passes them to the constructor. The constructor hands the binding component, root view and local
 * field count to ViewDataBinding, then stores each view, so the fields are set once and never
 * change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dashboard.CallerIdPermissionCardModel;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView footerText;
    // variables
    @Nullable
    protected CallerIdPermissionCardModel viewModel;

    /**
     * Every view argument is marked non-null and is stored exactly as given; the constructor does
     * no view lookup of its own.
     */
    protected ButtonPanelBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount,
        @NonNull final ConstraintLayout rootLayout,
        @NonNull final ImageButton actionButton,
        @NonNull final TextView titleText,
        @NonNull final TextView subtitleText,
        @NonNull final Guideline startGuideline,
        @NonNull final Guideline endGuideline,
        @NonNull final Button primaryButton,
        @NonNull final TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.primaryButton = primaryButton;
        this.footerText = footerText;
    }
}
