/*
 * Declares the abstract data binding for a card layout. Each view the layout exposes is held in a
 * public final field, set once by the constructor. The layout's view model is kept in a protected
 * bindable field. Subclasses supply the model through setListModel, and the binding runtime works
 * out when bound views need refreshing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.onboarding.LegacyBtcPairingViewModel;

public abstract class CardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Barrier contentBarrier;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final Guideline rightGuideline;
    @NonNull
    public final DefaultNavBarBinding footerContent;
    @NonNull
    public final Space footerSpacer;
    @NonNull
    public final Button secondaryAction;
    @Bindable
    protected LegacyBtcPairingViewModel dataModel;

    /**
     * The first three arguments go unchanged to ViewDataBinding, and each view argument is stored
     * in its matching field. Subclasses must pass the views in exactly this parameter order,
     * because several share a type and a swap would still compile.
     */
    protected CardLayoutBinding(Object bindingComponent, View root, int localFieldCount, Barrier contentBarrier, TextView headerText, Guideline leftGuideline, Button actionButton, ImageView thumbnailImage, TextView captionText, ProgressBar loadingBar, Guideline rightGuideline, DefaultNavBarBinding footerContent, Space footerSpacer, Button secondaryAction) {
        super(bindingComponent, root, localFieldCount);
        this.contentBarrier = contentBarrier;
        this.headerText = headerText;
        this.leftGuideline = leftGuideline;
        this.actionButton = actionButton;
        this.thumbnailImage = thumbnailImage;
        this.captionText = captionText;
        this.loadingBar = loadingBar;
        this.rightGuideline = rightGuideline;
        this.footerContent = footerContent;
        this.footerSpacer = footerSpacer;
        this.secondaryAction = secondaryAction;
    }

    /**
     * A null model is allowed, so a caller can detach the current model from the card.
     */
    public abstract void setListModel(@Nullable LegacyBtcPairingViewModel legacyBtcPairingViewModel);
}
