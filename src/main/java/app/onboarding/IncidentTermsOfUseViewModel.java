/*
 * Exposes the parts of a terms-of-use screen taken from a view state fetched once at construction.
 * It turns the accept and back commands into one-shot events that observers collect.
 */
package app.onboarding;

import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.vm.IncidentMessagingTermsOfUseViewModel;
import com.garmin.android.apps.app.vm.IncidentMessagingTermsOfUseViewState;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.WebView;

public final class IncidentTermsOfUseViewModel extends ViewModel {

    /**
     * Field initializers run before the constructor body, so viewState is already set when the
     * constructor reads from it.
     */
    private final IncidentMessagingTermsOfUseViewState viewState = IncidentMessagingTermsOfUseViewModel.getViewState();

    private final TextButton acceptButton;
    private final IconTextButton backButton;
    private final NavigationBar navBar;
    private final WebView webView;
    private final ProgressBar progressBar;

    /**
     * Copies each part once; later changes to the view state's references are not followed.
     */
    public IncidentTermsOfUseViewModel() {
        acceptButton = viewState.getAcceptButton();
        backButton = viewState.getBackButton();
        navBar = viewState.getNavBar();
        webView = viewState.getWebView();
        progressBar = viewState.getProgress();
    }

    /**
     * Reads acceptEvent through its getter at execute time, so the event field being declared
     * below does not matter. Each execute emits one accept event.
     */
    private final VMCommandIntf acceptCommand = new VMCommandIntf() {
        @Override
        public void execute() {
            getAcceptEvent().emitValue();
        }
    };

    private final LiveEventHolder acceptEvent = new LiveEventHolder();

    public final VMCommandIntf getAcceptCommand() {
        return this.acceptCommand;
    }

    public final LiveEventHolder getAcceptEvent() {
        return this.acceptEvent;
    }

    /**
     * Emits one back event on each execute, in the same way as acceptCommand.
     */
    private final VMCommandIntf backCommand = new VMCommandIntf() {
        @Override
        public void execute() {
            getBackEvent().emitValue();
        }
    };

    private final LiveEventHolder backEvent = new LiveEventHolder();

    public final VMCommandIntf getBackCommand() {
        return this.backCommand;
    }

    public final LiveEventHolder getBackEvent() {
        return this.backEvent;
    }

    public final NavigationBar getNavBar() {
        return navBar;
    }

    public final WebView getWebView() {
        return webView;
    }

    public final ProgressBar getProgressBar() {
        return progressBar;
    }
}
