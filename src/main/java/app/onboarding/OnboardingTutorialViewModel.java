/*
 * Bridges a platform onboarding tutorial view model to Android LiveData and lifecycle callbacks.
 * It registers a weakly held delegate through which the model reports view-state changes and play
 * requests. It mirrors background and button states into MutableLiveData and steps through the
 * animation sequence one entry at a time, posting each entry to currentAnimationFrame. Lifecycle
 * start and stop activate and deactivate the model, and destroy cleans it up and clears the
 * delegate.
 */
package app.onboarding;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.SingleLiveEvent;

import com.garmin.android.apps.app.spkvm.OnboardingTutorialViewModelIntf;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OnboardingTutorialViewModel
        extends ViewModel
        implements DefaultLifecycleObserver, OnboardingTutorialDelegateWrapper.OnboardingTutorialCallback {

    private final OnboardingTutorialViewModelIntf viewModel;
    private final OnboardingTutorialDelegateWrapper delegate;
    private final MutableLiveData background;
    private final MutableLiveData closeButton;
    private final MutableLiveData doneButton;
    private final MutableLiveData replayButton;
    private final MutableLiveData muteButton;
    private final SingleLiveEvent currentAnimationFrame;
    private final MutableLiveData doneButtonCommand;
    private final MutableLiveData closeButtonCommand;
    private final MutableLiveData replayButtonCommand;
    private final MutableLiveData muteButtonCommand;

    /**
     * currentIndex counts positions in this list from 0 and can run past its end once the sequence
     * completes. The list is replaced only when a view-state change brings a sequence that differs
     * by equals.
     */
    private ArrayList animationSequence;
    private int currentIndex;

    public OnboardingTutorialViewModel(@NonNull final OnboardingTutorialViewModelIntf mViewModel) {
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");

        this.viewModel = mViewModel;
        // Passing this works because this class implements the wrapper's callback interface, and
        // the wrapper keeps only a weak reference to it.
        this.delegate = new OnboardingTutorialDelegateWrapper(this);

        final ArrayList<String> animationSequence = mViewModel.getViewState().getAnimationSequence();
        Intrinsics.checkNotNullExpressionValue(animationSequence, "getAnimationSequence(...)");
        this.animationSequence = animationSequence;

        background = new MutableLiveData();
        background.setValue(mViewModel.getViewState().getBackground());
        closeButton = new MutableLiveData();
        closeButton.setValue(mViewModel.getViewState().getCloseButton());
        doneButton = new MutableLiveData();
        doneButton.setValue(mViewModel.getViewState().getDoneButton());
        replayButton = new MutableLiveData();
        replayButton.setValue(mViewModel.getViewState().getReplayButton());
        muteButton = new MutableLiveData();
        muteButton.setValue(mViewModel.getViewState().getMuteButton());
        currentAnimationFrame = new SingleLiveEvent();
        doneButtonCommand = new MutableLiveData();
        doneButtonCommand.setValue(mViewModel.getDoneButtonCommand());
        closeButtonCommand = new MutableLiveData();
        closeButtonCommand.setValue(mViewModel.getCloseButtonCommand());
        replayButtonCommand = new MutableLiveData();
        replayButtonCommand.setValue(mViewModel.getReplayButtonCommand());
        muteButtonCommand = new MutableLiveData();
        muteButtonCommand.setValue(mViewModel.getMuteButtonCommand());

        // The delegate is set last, after every field is assigned, so a callback arriving through
        // it finds the LiveData fields in place.
        mViewModel.setDelegate(this.delegate);
    }

    @NotNull
    public final MutableLiveData getBackground() {
        return background;
    }

    @NotNull
    public final MutableLiveData getCloseButton() {
        return closeButton;
    }

    @NotNull
    public final MutableLiveData getCloseButtonCommand() {
        return closeButtonCommand;
    }

    @NotNull
    public final MutableLiveData getDoneButton() {
        return doneButton;
    }

    @NotNull
    public final MutableLiveData getDoneButtonCommand() {
        return doneButtonCommand;
    }

    @NotNull
    public final MutableLiveData getMuteButton() {
        return muteButton;
    }

    @NotNull
    public final MutableLiveData getMuteButtonCommand() {
        return muteButtonCommand;
    }

    @NotNull
    public final SingleLiveEvent getCurrentAnimationFrame() {
        return currentAnimationFrame;
    }

    @NotNull
    public final MutableLiveData getReplayButton() {
        return replayButton;
    }

    @NotNull
    public final MutableLiveData getReplayButtonCommand() {
        return replayButtonCommand;
    }

    /**
     * Advances the animation.
     */
    public final void advanceAnimation() {
        // Increments first, then checks bounds. For example, with three entries and entry 0
        // already posted, three calls post entries 1 and 2 and then, at index 3, report
        // animationComplete. Every further call increments again and reports completion again.
        if (++currentIndex >= animationSequence.size()) {
            viewModel.animationComplete();
        } else {
            // getOrNull returns null instead of throwing for an index out of range.
            currentAnimationFrame.postValue(kotlin.collections.CollectionsKt.getOrNull(animationSequence, currentIndex));
        }
    }

    @Override
    public void onViewStateChanged() {
        // postValue lets the model call this on any thread, and only the latest posted value of
        // each field reaches observers.
        background.postValue(viewModel.getViewState().getBackground());
        closeButton.postValue(viewModel.getViewState().getCloseButton());
        doneButton.postValue(viewModel.getViewState().getDoneButton());
        replayButton.postValue(viewModel.getViewState().getReplayButton());
        muteButton.postValue(viewModel.getViewState().getMuteButton());

        // The comparison uses element equality, so a new list with the same entries keeps the
        // current position. On a real change the index resets to 0 but no frame is posted here;
        // the next onPlayAnimation starts the new sequence from its first entry.
        if (!Intrinsics.areEqual(animationSequence, viewModel.getViewState().getAnimationSequence())) {
            currentIndex = 0;

            final ArrayList<String> animationSequence = viewModel.getViewState().getAnimationSequence();
            Intrinsics.checkNotNullExpressionValue(animationSequence, "getAnimationSequence(...)");
            this.animationSequence = animationSequence;

        }
    }

    @Override
    public void onPlayAnimation() {
        // Restarts from the first entry. With an empty sequence, getOrNull posts null, and the
        // next advanceAnimation reports completion at once.
        currentIndex = 0;
        currentAnimationFrame.postValue(kotlin.collections.CollectionsKt.getOrNull(animationSequence, currentIndex));
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
        // The model's cleanup runs while the delegate is still set, and clearing the delegate
        // afterwards leaves the model nothing to call back.
        viewModel.cleanup();
        viewModel.clearDelegate();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStart(owner);
        // These lifecycle methods take effect only when this object is added as an observer to a
        // lifecycle. The model is then active only between onStart and onStop.
        viewModel.activate();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStop(owner);
        viewModel.deactivate();
    }

}
