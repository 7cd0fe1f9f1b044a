/*
 * Abstract binding for the fragment_wifi_connections_finished layout. Its final fields hold a
 * Button, an ImageView, three TextViews, two Guidelines, the root ConstraintLayout and the
 * included default nav bar binding. Two protected slots hold a WifiConnectionsFinishedViewModel
 * and a WifiCommonViewModel. The static inflate methods build an instance through inflateInternal;
 * the abstract setters are how a concrete subclass receives the view models, and the getters read
 * the stored slots back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.onboarding.WifiCommonViewModel;
import app.onboarding.WifiConnectionsFinishedViewModel;

public abstract class ItemLayoutBinding extends ViewDataBinding {
    public final Button actionButton;
    public final Guideline endGuideline;
    public final ImageView imageView3;
    /**
     * This holds the binding of an included layout, not a plain view, so it has its own variables
     * and pending bindings.
     */
    public final DefaultNavBarBinding navBarBinding;
    public final ConstraintLayout rootLayout;
    protected WifiConnectionsFinishedViewModel primaryViewModel;
    public final TextView statusText;
    public final Guideline startGuideline;
    public final TextView subtitleText;
    protected WifiCommonViewModel secondaryViewModel;
    public final TextView titleText;

    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed on as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This throws ClassCastException if R.layout.fragment_wifi_connections_finished does not inflate to an
        // ItemLayoutBinding.
        return (ItemLayoutBinding)inflateInternal(inflater, R.layout.fragment_wifi_connections_finished, root, attachToRoot, component);
    }

    /**
     * The argument order differs from the field order, and a caller must keep it: two Guidelines
     * and three TextViews would accept a swap without any error.
     */
    protected ItemLayoutBinding(Object dataBindingComponent, View view, int numUIFieldsSetAtCompileTime, ImageView imageView3, TextView titleText, Guideline startGuideline, DefaultNavBarBinding navBarBinding, Button actionButton, Guideline endGuideline, TextView subtitleText, TextView statusText, ConstraintLayout rootLayout) {
        super(dataBindingComponent, view, numUIFieldsSetAtCompileTime);
        this.imageView3 = imageView3;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.navBarBinding = navBarBinding;
        this.actionButton = actionButton;
        this.endGuideline = endGuideline;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.rootLayout = rootLayout;
    }

    /**
     * Both setters are abstract, so any binding of the view models happens in a concrete subclass.
     * The getters below return null until something assigns the fields.
     */
    public abstract void setSecondaryViewModel(@Nullable WifiCommonViewModel viewModel);

    public abstract void setPrimaryViewModel(@Nullable WifiConnectionsFinishedViewModel viewModel);

    @Nullable
    public WifiConnectionsFinishedViewModel getPrimaryViewModel() {
        return primaryViewModel;
    }

    @Nullable
    public WifiCommonViewModel getSecondaryViewModel() {
        return secondaryViewModel;
    }
}
