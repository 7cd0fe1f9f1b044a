/*
 * Holds the LiveData a web-view screen observes. That is navigation-bar and progress-bar state
 * pulled from the shared static view-state provider, plus a command that emits a navigation event
 * through the LiveEventHolder when executed. The constructor wires everything once; refresh must
 * be called to fill the nav bar and progress values, which start empty.
 */
package app.locale;

import app.startup.LiveEventHolder;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.apps.app.ui.WebViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public final class WebViewModel {
    private final StaticViewStateProviderIntf provider;
    private final VMCommandIntf command;
    private final MutableLiveData navBarData;
    private final MutableLiveData progressData;
    private final MutableLiveData commandData;
    private final LiveEventHolder navigator;

    public WebViewModel() {
        StaticViewStateProviderIntf staticViewStateProviderIntf = StaticViewStateProviderIntf.getSingleton();
        // The singleton goes through Intrinsics.checkNotNull before being stored in the provider field.
        Intrinsics.checkNotNull(staticViewStateProviderIntf);
        this.provider = staticViewStateProviderIntf;
        // The anonymous command reaches back into the enclosing instance, so executing it emits on
        // this model's navigator. It is both kept in command and published as commandData's
        // initial value, so observers receive it without a separate set.
        VMCommandIntf vMCommandIntf = new VMCommandIntf() {
            @Override
            public void execute() {
                WebViewModel.this.getNavigator().emitValue();
            }
        };
        this.command = vMCommandIntf;
        this.navBarData = new MutableLiveData();
        this.progressData = new MutableLiveData();
        this.commandData = new MutableLiveData(vMCommandIntf);
        this.navigator = new LiveEventHolder();
    }

    public final LiveEventHolder getNavigator() {
        return this.navigator;
    }

    public final MutableLiveData getCommandData() {
        return this.commandData;
    }

    public final MutableLiveData getNavBarData() {
        return this.navBarData;
    }

    public final void refresh() {
        // LiveData.setValue must run on the main thread, so refresh has to be called from there.
        WebViewState webViewState = this.provider.getWebView();
        // setValue(...) is the LiveData setter used here; observers see the new nav bar and progress
        // values.
        this.navBarData.setValue(webViewState.getAndroidNavBar());
        this.progressData.setValue(webViewState.getProgressBar());
    }
}
