/*
 * Wraps the text-to-speech settings view-model interface in an androidx ViewModel. The constructor
 * copies the current background, nav bar, text input, play and generate-audio buttons and toggle
 * from the view state into LiveData once. It does the same for the radio, play and generate-audio
 * click commands. Nothing in this class updates these LiveData afterwards, while getEngineTypes
 * reads the view state again on each call. The back command emits an event through
 * backCommandSource.
 */
package app.settings;

import app.startup.LiveEventHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.garmin.android.apps.app.vm.EngineType;
import com.garmin.android.apps.app.vm.TTSSettingsViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.ArrayList;

public final class TtsSettingsViewModel extends ViewModel {

    /**
     * Kept for getEngineTypes; the LiveData below are filled from it only in the constructor.
     */
    private final TTSSettingsViewModelIntf viewModel;
    private final VMCommandIntf backCommand;
    private final LiveEventHolder backCommandSource;
    private final MutableLiveData backgroundColorLiveData;
    private final MutableLiveData navBarLiveData;
    private final MutableLiveData ttsInputLiveData;
    private final MutableLiveData playButtonLiveData;
    private final MutableLiveData generateAudioFileButtonLiveData;
    /**
     * These three hold commands taken from the interface itself rather than from its view state.
     */
    private final MutableLiveData radioButtonClickedLiveData;
    private final MutableLiveData playButtonClickedLiveData;
    private final MutableLiveData generateAudioFileButtonClickedLiveData;
    private final MutableLiveData toggleLiveData;
    private final MutableLiveData backCommandLiveData;

    public TtsSettingsViewModel(TTSSettingsViewModelIntf mViewModel) {
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        this.viewModel = mViewModel;
        // getBackCommandSource is looked up only when the command executes, so it does not matter
        // that backCommandSource is assigned on the next statement.
        this.backCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                getBackCommandSource().emitValue();
            }
        };
        this.backCommandSource = new LiveEventHolder();
        // LiveData.setValue requires the main thread, so this ViewModel has to be constructed
        // there.
        MutableLiveData backgroundLiveData = new MutableLiveData<>();
        // getViewState is called again for each value, so every value comes from whatever state
        // the interface returns at that moment.
        backgroundLiveData.setValue(mViewModel.getViewState().getBackgroundColor());
        this.backgroundColorLiveData = backgroundLiveData;
        MutableLiveData navBarData = new MutableLiveData<>();
        navBarData.setValue(mViewModel.getViewState().getAndroidNavBar());
        this.navBarLiveData = navBarData;
        MutableLiveData ttsInputData = new MutableLiveData<>();
        ttsInputData.setValue(mViewModel.getViewState().getTtsInput());
        this.ttsInputLiveData = ttsInputData;
        MutableLiveData playButtonData = new MutableLiveData<>();
        playButtonData.setValue(mViewModel.getViewState().getPlayButton());
        this.playButtonLiveData = playButtonData;
        MutableLiveData generateAudioFileButtonData = new MutableLiveData<>();
        generateAudioFileButtonData.setValue(mViewModel.getViewState().getGenerateAudioFileButton());
        this.generateAudioFileButtonLiveData = generateAudioFileButtonData;
        MutableLiveData radioButtonData = new MutableLiveData<>();
        // The click commands come straight from the interface and are exposed unchanged for
        // binding.
        radioButtonData.setValue(mViewModel.getRadioButtonClickedCommand());
        this.radioButtonClickedLiveData = radioButtonData;
        MutableLiveData playButtonClickedData = new MutableLiveData<>();
        playButtonClickedData.setValue(mViewModel.getPlayButtonClickedCommand());
        this.playButtonClickedLiveData = playButtonClickedData;
        MutableLiveData generateAudioFileButtonClickedData = new MutableLiveData<>();
        generateAudioFileButtonClickedData.setValue(mViewModel.getGenerateAudioFileButtonClickedCommand());
        this.generateAudioFileButtonClickedLiveData = generateAudioFileButtonClickedData;
        MutableLiveData toggleData = new MutableLiveData<>();
        toggleData.setValue(mViewModel.getViewState().getToggle());
        this.toggleLiveData = toggleData;
        // Assigned after backCommand, so the LiveData starts with the command rather than null.
        this.backCommandLiveData = new MutableLiveData<>(backCommand);
    }

    public final MutableLiveData getBackCommandLiveData() {
        return this.backCommandLiveData;
    }

    public final LiveEventHolder getBackCommandSource() {
        return this.backCommandSource;
    }

    public final MutableLiveData getBackgroundColorLiveData() {
        return this.backgroundColorLiveData;
    }

    /**
     * Not cached: each call returns the engine list from the current view state and throws a
     * NullPointerException if it is null.
     */
    public final ArrayList<EngineType> getEngineTypes() {
        ArrayList<EngineType> engineTypes = viewModel.getViewState().getEngineTypes();
        Intrinsics.checkNotNullExpressionValue(engineTypes, "getEngineTypes(...)");
        return engineTypes;
    }

    public final MutableLiveData getGenerateAudioFileButtonLiveData() {
        return this.generateAudioFileButtonLiveData;
    }

    public final MutableLiveData getGenerateAudioFileButtonClickedLiveData() {
        return this.generateAudioFileButtonClickedLiveData;
    }

    public final MutableLiveData getNavBarLiveData() {
        return this.navBarLiveData;
    }

    public final MutableLiveData getPlayButtonLiveData() {
        return this.playButtonLiveData;
    }

    public final MutableLiveData getPlayButtonClickedLiveData() {
        return this.playButtonClickedLiveData;
    }

    public final MutableLiveData getRadioButtonClickedLiveData() {
        return this.radioButtonClickedLiveData;
    }

    public final MutableLiveData getToggleLiveData() {
        return this.toggleLiveData;
    }

    public final MutableLiveData getTtsInputLiveData() {
        return this.ttsInputLiveData;
    }
}
