/*
 * Declares the views of a web view screen (a progress bar, an included nav bar binding and the
 * WebView), which a subclass constructor passes in once. It also holds a protected WebViewModel
 * that the subclass's setViewModel stores for its own bindings.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.locale.WebViewModel;

/**
 * Holds the progress bar, included nav bar binding and web view for a screen driven by a
 * WebViewModel.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final DefaultNavBarBinding navBar;
    @NonNull
    public final WebView webView;
    protected WebViewModel viewModel;

    /**
     * The super call hands the binding component, root view and count of observed fields to
     * ViewDataBinding. The three views are then stored in final fields and never reassigned.
     */
    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, DefaultNavBarBinding navBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.navBar = navBar;
        this.webView = webView;
    }

    /**
     * Implemented by the subclass, which decides what a new model rebinds.
     */
    public abstract void setViewModel(@Nullable WebViewModel viewModel);
}
