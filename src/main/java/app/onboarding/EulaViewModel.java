/*
 * Adapts a EULA view model interface to data binding while holding both the view model and the
 * Android context weakly. The constructor registers an inner delegate on the view model. Its
 * viewStateChanged callback calls notifyChange so the binding re-reads the getters, and its
 * eulaFinished callback starts the onboarding screen. Each getter walks view model to view state
 * to element and returns null if any link is missing. The click handlers forward to the view
 * model, and openWebView and openPrivacyPolicy start activities from the context.
 */
package app.onboarding;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import com.garmin.android.apps.app.vm.EulaDelegateIntf;
import com.garmin.android.apps.app.vm.EulaDisplayMode;
import com.garmin.android.apps.app.vm.EulaViewModelIntf;
import com.garmin.android.apps.app.vm.EulaViewState;
import com.garmin.android.apps.gecko.eula.PrivacyPolicyActivity;
import com.garmin.android.apps.gecko.eula.WebViewActivity;
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.View;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.locale.LocaleMapping;

public final class EulaViewModel extends BaseObservable {
    public static final EulaViewModel.Companion Companion = new EulaViewModel.Companion((DefaultConstructorMarker)null);
    public static final int MAX_ITEMS;
    /**
     * Weak so this object does not keep the view model alive. Every getter and handler re-fetches
     * it and treats a cleared reference as "do nothing" or null.
     */
    private final WeakReference viewModelRef;
    /**
     * Weak for the same reason. When the context has been collected, openWebView,
     * openPrivacyPolicy and eulaFinished are silently skipped.
     */
    private final WeakReference contextRef;
    /**
     * May be null. When present, the whole bundle is copied onto the onboarding intent once the
     * EULA finishes.
     */
    private final Bundle arguments;
    private final VMCommandIntf backButtonCommand;
    private final EulaDelegate delegate;
    private final MutableLiveData backButtonCommandLiveData;

    static {
        MAX_ITEMS = 8;
    }

    public EulaViewModel(EulaViewModelIntf aVm, Context aContext, Bundle arguments) {
        Intrinsics.checkNotNullParameter(aVm, "aVm");
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        this.viewModelRef = new WeakReference(aVm);
        this.contextRef = new WeakReference(aContext);
        this.arguments = arguments;
        // Reads the view model at click time, so a click after it has been collected is ignored.
        this.backButtonCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                EulaViewModelIntf viewModel = (EulaViewModelIntf)EulaViewModel.this.viewModelRef.get();
                if (viewModel != null) {
                    viewModel.backButtonClicked();
                }

            }
        };
        this.delegate = new EulaViewModel.EulaDelegate();
        // Registers the delegate on the view model, so view state changes and the finish event can
        // reach this object from construction onward.
        aVm.setDelegate(this.delegate);
        this.backButtonCommandLiveData = new MutableLiveData(this.backButtonCommand);
    }

    private final String getLocalizedEulaUrl() {
        Locale locale = Locale.getDefault();
        Object[] formatArgs = new Object[1];
        String languageCode = LocaleMapping.getLocaleInfo().languageCode;
        Intrinsics.checkNotNullExpressionValue(languageCode, "eulaLanguageCode");
        formatArgs[0] = languageCode.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(formatArgs[0], "toUpperCase(...)");
        String url = String.format(locale, "file:///android_asset/EULA/%1$s/EULA.html", formatArgs);
        Intrinsics.checkNotNullExpressionValue(url, "format(...)");
        return url;
    }

    public final NavigationBar getNavigationBar() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        NavigationBar result;
        // Returns null when the view model has been collected or has no view state, so bindings
        // must accept null. The other element getters below follow the same pattern.
        if (viewModel != null) {
            EulaViewState viewState = viewModel.getViewState();
            if (viewState != null) {
                result = viewState.getAndroidNavBar();
                return result;
            }
        }

        result = null;
        return result;
    }

    public final TextButton getNextButton() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        TextButton result;
        if (viewModel != null) {
            EulaViewState viewState = viewModel.getViewState();
            if (viewState != null) {
                result = viewState.getNextButton();
                return result;
            }
        }

        result = null;
        return result;
    }

    public final TextButton getPrivacyButton() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        TextButton result;
        if (viewModel != null) {
            EulaViewState viewState = viewModel.getViewState();
            if (viewState != null) {
                result = viewState.getPrivacyButton();
                return result;
            }
        }

        result = null;
        return result;
    }

    public final Label getPrivacyDescription() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        Label result;
        if (viewModel != null) {
            EulaViewState viewState = viewModel.getViewState();
            if (viewState != null) {
                result = viewState.getPrivacyDescription();
                return result;
            }
        }

        result = null;
        return result;
    }

    /**
     * Opens the localized EULA page, passing its URL under the "url" extra.
     */
    public final void openWebView() {
        Context context = (Context)this.contextRef.get();
        if (context != null) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", this.getLocalizedEulaUrl());
            ContextCompat.startActivity(context, intent, (Bundle)null);
        }

    }

    /**
     * Returns Unit when the click reached the view model and null when the view model was already
     * gone. Callers can tell the two apart this way.
     */
    public final Unit onNextClicked() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        Unit result = null;
        if (viewModel != null) {
            viewModel.nextButtonClicked();
            result = Unit.INSTANCE;
        }

        return result;
    }

    public final void openPrivacyPolicy() {
        Context context = (Context)this.contextRef.get();
        if (context != null) {
            ContextCompat.startActivity(context, PrivacyPolicyActivity.createIntent(context), (Bundle)null);
        }

    }

    /**
     * Same Unit-or-null contract as onNextClicked; the view model decides what toggling the box
     * does.
     */
    public final Unit onAgreementCheckBoxClicked() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        Unit result = null;
        if (viewModel != null) {
            viewModel.agreementCheckBoxClicked();
            result = Unit.INSTANCE;
        }

        return result;
    }

    public final Unit onAgreeDrivingWarningClicked() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        Unit result = null;
        if (viewModel != null) {
            viewModel.agreeDrivingWarningButtonClicked();
            result = Unit.INSTANCE;
        }

        return result;
    }

    public final ToggleButton getAgreementCheckBox() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        ToggleButton result;
        if (viewModel != null) {
            EulaViewState viewState = viewModel.getViewState();
            if (viewState != null) {
                result = viewState.getAgreementCheckBox();
                return result;
            }
        }

        result = null;
        return result;
    }

    public final MutableLiveData getBackButtonCommandLiveData() {
        return this.backButtonCommandLiveData;
    }

    public final View getBackground() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        View result;
        if (viewModel != null) {
            EulaViewState viewState = viewModel.getViewState();
            if (viewState != null) {
                result = viewState.getBackground();
                return result;
            }
        }

        result = null;
        return result;
    }

    /**
     * False both for other display modes and when the view model or its view state is missing,
     * because null never equals DEFAULT.
     */
    public final boolean isDefaultMode() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        EulaDisplayMode displayMode;
        if (viewModel != null) {
            EulaViewState viewState = viewModel.getViewState();
            if (viewState != null) {
                displayMode = viewState.getDisplayMode();
                return displayMode == EulaDisplayMode.DEFAULT;
            }
        }

        displayMode = null;
        return displayMode == EulaDisplayMode.DEFAULT;
    }

    public final TextButton getDrivingWarningButton() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        TextButton result;
        if (viewModel != null) {
            EulaViewState viewState = viewModel.getViewState();
            if (viewState != null) {
                result = viewState.getDrivingWarningButton();
                return result;
            }
        }

        result = null;
        return result;
    }

    public final Label getDrivingWarningDescription() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        Label result;
        if (viewModel != null) {
            EulaViewState viewState = viewModel.getViewState();
            if (viewState != null) {
                result = viewState.getDrivingWarningDescription();
                return result;
            }
        }

        result = null;
        return result;
    }

    public final Label getDrivingWarningHeader() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        Label result;
        if (viewModel != null) {
            EulaViewState viewState = viewModel.getViewState();
            if (viewState != null) {
                result = viewState.getDrivingWarningHeader();
                return result;
            }
        }

        result = null;
        return result;
    }

    /**
     * Same contract as isDefaultMode, checked against DRIVINGWARNING.
     */
    public final boolean isDrivingWarningMode() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        EulaDisplayMode displayMode;
        if (viewModel != null) {
            EulaViewState viewState = viewModel.getViewState();
            if (viewState != null) {
                displayMode = viewState.getDisplayMode();
                return displayMode == EulaDisplayMode.DRIVINGWARNING;
            }
        }

        displayMode = null;
        return displayMode == EulaDisplayMode.DRIVINGWARNING;
    }

    public final TextButton getLicenseButton() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        TextButton result;
        if (viewModel != null) {
            EulaViewState viewState = viewModel.getViewState();
            if (viewState != null) {
                result = viewState.getLicenseButton();
                return result;
            }
        }

        result = null;
        return result;
    }

    public final Label getLicenseDescription() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        Label result;
        if (viewModel != null) {
            EulaViewState viewState = viewModel.getViewState();
            if (viewState != null) {
                result = viewState.getLicenseDescription();
                return result;
            }
        }

        result = null;
        return result;
    }

    public final ImageView getLogo() {
        EulaViewModelIntf viewModel = (EulaViewModelIntf)this.viewModelRef.get();
        ImageView result;
        if (viewModel != null) {
            EulaViewState viewState = viewModel.getViewState();
            if (viewState != null) {
                result = viewState.getLogo();
                return result;
            }
        }

        result = null;
        return result;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Inner class so its callbacks can reach the outer instance's weak references and arguments.
     */
    private final class EulaDelegate extends EulaDelegateIntf {
        @Override
        public void eulaFinished() {
            // Starts the onboarding activity with the saved arguments. It then finishes the
            // current screen, but only when the context is an AppCompatActivity; any other context
            // just launches the next screen.
            Context context = (Context)EulaViewModel.this.contextRef.get();
            if (context != null) {
                Intent intent = new Intent(context, OnboardingActivity.class);
                if (EulaViewModel.this.arguments != null) {
                    intent.putExtras(EulaViewModel.this.arguments);
                }

                context.startActivity(intent);
                Activity activity;
                if (context instanceof AppCompatActivity) {
                    activity = (Activity)context;
                } else {
                    activity = null;
                }

                if (activity != null) {
                    activity.finish();
                }
            }

        }

        @Override
        public void viewStateChanged() {
            // Invalidates all bindable getters, which then re-read the current view state.
            EulaViewModel.this.notifyChange();
        }
    }
}
