/*
 * Declares the view fields and the bindable view model for a panel made of a root layout, an
 * included nav bar binding, a progress bar and a web view, leaving setViewModel to a subclass. The
 * static inflate overloads inflate the layout through the data binding runtime and cast the result
 * to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.onboarding.IncidentTermsOfUseViewModel;

public abstract class WebPanelBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final DefaultNavBarBinding navBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    @Bindable
    protected IncidentTermsOfUseViewModel viewModel;

    protected WebPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   @NonNull ConstraintLayout root, @NonNull DefaultNavBarBinding navBar
            , @NonNull ProgressBar progressBar
            , @NonNull WebView webView) {
        // The local field count goes straight to ViewDataBinding, which sizes its observer slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);

        this.root = root;
        this.navBar = navBar;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable IncidentTermsOfUseViewModel vm);


    @NonNull
    public static WebPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * bindingComponent may be null; it is forwarded unchanged to inflateInternal.
     */
    @NonNull
    public static WebPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
                                   @Nullable Object bindingComponent) {
        // The cast holds only if fragment_incident_messaging_terms_of_use is a data binding layout for this class.
        return (WebPanelBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_incident_messaging_terms_of_use, parent, attachToParent,
                        bindingComponent);
    }
}
