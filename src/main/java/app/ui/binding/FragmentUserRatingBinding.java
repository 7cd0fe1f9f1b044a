/*
 * Declares the views of a rating card: a button bar container, three buttons, a label, a caption
 * and an icon. FragmentUserRatingBindingImpl resolves them from the inflated layout and passes
 * them in, and it keeps the root layout and divider itself. The nullable model field is written
 * through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dashboard.UserRatingCardViewModel;

/**
 * Base class holding the views of a user rating card. Subclasses supply setViewModel and the
 * bindings that fill these fields.
 */
public abstract class FragmentUserRatingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final TextView label;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final TextView caption;
    @NonNull
    public final ImageView icon;
    // variables
    @Nullable
    protected UserRatingCardViewModel viewModel;

    /**
     * The parameter name repeats the type name. FragmentUserRatingBindingImpl stores the model,
     * sets its model dirty bit and requests a rebind. A null model is accepted and leads to every
     * view being bound with null values.
     */
    public abstract void setViewModel(@Nullable UserRatingCardViewModel UserRatingCardViewModel);

    /**
     * localFieldCount is handed straight to ViewDataBinding and must equal the number of
     * observable slots the subclass registers.
     */
    protected FragmentUserRatingBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , Button firstButton
        , TextView label
        , Button secondButton
        , Button thirdButton
        , TextView caption
        , ImageView icon
    ) {
        // The views are stored after super returns and are never reassigned.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.firstButton = firstButton;
        this.label = label;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.caption = caption;
        this.icon = icon;
    }
}
