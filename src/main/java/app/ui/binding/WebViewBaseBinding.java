/*
 * Plain holder of final view references that a subclass passes in once, in the constructor's
 * parameter order; it adds no variables, dirty bits or rebind logic to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the things-to-try web page: background, nav bar strip with back button and
 * title, the web view and the action button. The screen binds them itself; there are no variables.
 */
public abstract class WebViewBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ConstraintLayout background;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Guideline leftGuideline;
    /**
     * Typed as plain View, so the nav bar strip can be any view class in the layout.
     */
    @NonNull
    public final View navBar;
    @NonNull
    public final TextView title;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final WebView webView;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass may register.
     */
    protected WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ImageButton backButton, ConstraintLayout background, Guideline bottomGuideline, Guideline leftGuideline, View navBar, TextView title, Guideline topGuideline, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.background = background;
        this.bottomGuideline = bottomGuideline;
        this.leftGuideline = leftGuideline;
        this.navBar = navBar;
        this.title = title;
        this.topGuideline = topGuideline;
        this.webView = webView;
    }
}
