/*
 * Supplies the open-source notices screen with view state. loadOpenSourceText asks the shared
 * view-state provider to build a state for the given text and pushes its nav bar, background and
 * label into LiveData with setValue, so it has to run on the main thread. Executing the back
 * command emits an event through backCommandSource for whoever observes it.
 */
package app.settings;

import app.startup.LiveEventHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import com.garmin.android.apps.app.ui.OpenSourceViewState;
import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public final class OpenSourceViewModel {

    private final StaticViewStateProviderIntf viewStateProvider = StaticViewStateProviderIntf.getSingleton();
    {
        // Construction fails with a NullPointerException when the provider singleton is not
        // available.
        Intrinsics.checkNotNull(viewStateProvider);
    }
    private final VMCommandIntf backCommand = new VMCommandIntf() {
        @Override
        public void execute() {
            OpenSourceViewModel.this.getBackCommandSource().emitValue();
        }
    };
    private final MutableLiveData androidNavBarLiveData = new MutableLiveData<>();
    private final MutableLiveData backgroundLiveData = new MutableLiveData<>();
    private final MutableLiveData openSourceLabelLiveData = new MutableLiveData<>();
    /**
     * Declared after backCommand, whose initializer has already run, so this LiveData starts out
     * holding the command rather than null.
     */
    private final MutableLiveData backCommandLiveData = new MutableLiveData<>(this.backCommand);
    private final LiveEventHolder backCommandSource = new LiveEventHolder();

    public final LiveEventHolder getBackCommandSource() {
        return this.backCommandSource;
    }

    public final MutableLiveData getBackCommandLiveData() {
        return this.backCommandLiveData;
    }

    public final MutableLiveData getBackgroundLiveData() {
        return this.backgroundLiveData;
    }

    public final MutableLiveData getAndroidNavBarLiveData() {
        return this.androidNavBarLiveData;
    }

    public final MutableLiveData getOpenSourceLabelLiveData() {
        return this.openSourceLabelLiveData;
    }

    public final void loadOpenSourceText(String aOpenSourceText) {
        Intrinsics.checkNotNullParameter(aOpenSourceText, "aOpenSourceText");
        // Nothing is published until this is called; the three LiveData stay empty before then.
        OpenSourceViewState openSourceView = this.viewStateProvider.getOpenSourceView(aOpenSourceText);
        this.androidNavBarLiveData.setValue(openSourceView.getAndroidNavBar());
        this.backgroundLiveData.setValue(openSourceView.getBackgroundView());
        this.openSourceLabelLiveData.setValue(openSourceView.getOpenSourceLabel());
    }
}
