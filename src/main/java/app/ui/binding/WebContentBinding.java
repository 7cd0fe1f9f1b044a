/*
 * Abstract data binding for a screen that shows a WebView beneath a title, subtitle and included
 * DefaultNavBarBinding inside a ConstraintLayout. An AlsaTecViewModel is kept for subclasses to
 * bind through setModel. Instances come from the static inflate methods, which use one fixed
 * layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.alsatec.AlsaTecViewModel;

public abstract class WebContentBinding extends ViewDataBinding {
    public final DefaultNavBarBinding navBar;
    public final TextView title;
    public final TextView subtitle;
    public final ConstraintLayout root;
    public final WebView webView;
    protected AlsaTecViewModel model;

    /**
     * Two roots are involved: root is the inflated top-level View handed to ViewDataBinding, while
     * root2 is the ConstraintLayout stored in the public root field.
     */
    protected WebContentBinding(Object bindingComponent, View root, int localFieldCount, DefaultNavBarBinding navBar, TextView title, TextView subtitle, ConstraintLayout root2, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.navBar = navBar;
        this.title = title;
        this.subtitle = subtitle;
        this.root = root2;
        this.webView = webView;
    }

    /**
     * This overload inflates with the binding component from DataBindingUtil.getDefaultComponent().
     */
    public static WebContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the fixed layout with the given component and casts the result to this type.
     */
    public static WebContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (WebContentBinding) ViewDataBinding.inflateInternal(inflater, 2131493081, root, attachToRoot, component);
    }

    public abstract void setModel(AlsaTecViewModel model);
}
