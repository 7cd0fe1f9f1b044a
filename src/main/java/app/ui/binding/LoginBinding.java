/*
 * Abstract data binding for a login layout that exposes an included nav bar binding, a submit
 * button and a status text view, plus a protected login view model that concrete subclasses set
 * through setModel. Both static inflate methods build it from activity_oauth_login through
 * ViewDataBinding.inflateInternal, with no parent and without attaching it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.oauth.LoyaltyLoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    public final NavBarNoRhsBinding headerBinding;

    public final Button submitButton;

    public final TextView statusText;

    protected LoyaltyLoginViewModel mModel;

    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, NavBarNoRhsBinding headerBinding, Button submitButton, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.submitButton = submitButton;
        this.statusText = statusText;
    }

    public abstract void setModel(LoyaltyLoginViewModel model);

    public static LoginBinding inflate(LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent() is called only on this path. The two-argument overload skips it.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static LoginBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a hierarchy itself.
        return (LoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_oauth_login, null, false, component);
    }
}
