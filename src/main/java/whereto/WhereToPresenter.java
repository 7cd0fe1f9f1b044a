/*
 * Mirrors the view state of the shared WhereToViewModelIntf singleton into one MutableLiveData per
 * UI element, plus three visibility flags derived from display mode and spinner state, and the
 * back command. As a lifecycle observer it activates the model between onStart and onStop, and
 * attaches its WhereToDelegateProxy only between onResume and onPause, so model callbacks reach it
 * only while resumed. onViewStateChanged re-reads the whole state and posts it; the other
 * callbacks go straight to a weakly held ViewListener. cleanUp hands off to the model's cleanup.
 */
package whereto;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.spkvm.PlaceRecord;
import com.garmin.android.apps.app.spkvm.WhereToDisplayMode;
import com.garmin.android.apps.app.spkvm.WhereToViewModelIntf;
import com.garmin.android.apps.app.spkvm.WhereToViewState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class WhereToPresenter extends ViewModel implements DefaultLifecycleObserver, WhereToDelegateProxy.DelegateListener {
    private final MutableLiveData androidNavBar;
    /**
     * One proxy for the presenter's whole life; only its listener and its registration with the
     * model change.
     */
    private final WhereToDelegateProxy delegate = new WhereToDelegateProxy();
    private final MutableLiveData displayMode;
    private final MutableLiveData pageBackground;
    private final MutableLiveData searchBarBackground;
    private final MutableLiveData searchBarIcon;
    private final MutableLiveData searchBarInput;
    private final MutableLiveData searchBarClearButton;
    private final MutableLiveData androidSearchBarSpinner;
    private final MutableLiveData resultsSpinner;
    private final MutableLiveData resultsButton;
    private final MutableLiveData searchOverlayView;
    private final MutableLiveData searchOverlaySpinner;
    private final MutableLiveData searchOverlayMessage;
    private final MutableLiveData recentTableHeaderLabel;
    private final MutableLiveData savedTableHeaderLabel;
    private final MutableLiveData myLocationImageResource;
    private final MutableLiveData savedAndRecentVisible;
    private final MutableLiveData candidateLocationsVisible;
    private final MutableLiveData searchResultsVisible;
    private final MutableLiveData backCommand;
    private final WhereToViewModelIntf model;
    /**
     * Weak so that the presenter does not keep the view alive; when the view is gone, forwarded
     * callbacks are silently dropped.
     */
    private WeakReference viewListener = new WeakReference<>(null);

    /**
     * Every LiveData is seeded with setValue so that observers attaching before the first resume
     * already see current state; this means construction has to happen on the main thread. Note
     * getViewState is called again for each field rather than once for a single snapshot.
     */
    public WhereToPresenter() {
        this.model = WhereToViewModelIntf.getSingleton();
        this.displayMode = new MutableLiveData();
        this.displayMode.setValue(this.model.getViewState().getDisplayMode());
        this.androidNavBar = new MutableLiveData();
        this.androidNavBar.setValue(this.model.getViewState().getAndroidNavBar());
        this.pageBackground = new MutableLiveData();
        this.pageBackground.setValue(this.model.getViewState().getPageBackground());
        this.searchBarBackground = new MutableLiveData();
        this.searchBarBackground.setValue(this.model.getViewState().getSearchBarBackground());
        this.searchBarIcon = new MutableLiveData();
        this.searchBarIcon.setValue(this.model.getViewState().getSearchBarIcon());
        this.searchBarInput = new MutableLiveData();
        this.searchBarInput.setValue(this.model.getViewState().getSearchBarInput());
        this.searchBarClearButton = new MutableLiveData();
        this.searchBarClearButton.setValue(this.model.getViewState().getSearchBarClearButton());
        this.androidSearchBarSpinner = new MutableLiveData();
        this.androidSearchBarSpinner.setValue(this.model.getViewState().getAndroidSearchBarSpinner());
        this.resultsSpinner = new MutableLiveData();
        this.resultsSpinner.setValue(this.model.getViewState().getResultsSpinner());
        this.resultsButton = new MutableLiveData();
        this.resultsButton.setValue(this.model.getViewState().getResultsButton());
        this.searchOverlayView = new MutableLiveData();
        this.searchOverlayView.setValue(this.model.getViewState().getSearchOverlayView());
        this.searchOverlaySpinner = new MutableLiveData();
        this.searchOverlaySpinner.setValue(this.model.getViewState().getSearchOverlaySpinner());
        this.searchOverlayMessage = new MutableLiveData();
        this.searchOverlayMessage.setValue(this.model.getViewState().getSearchOverlayMessage());
        this.recentTableHeaderLabel = new MutableLiveData();
        this.recentTableHeaderLabel.setValue(this.model.getViewState().getRecentTableHeaderLabel());
        this.savedTableHeaderLabel = new MutableLiveData();
        this.savedTableHeaderLabel.setValue(this.model.getViewState().getSavedTableHeaderLabel());
        this.myLocationImageResource = new MutableLiveData();
        this.myLocationImageResource.setValue(this.model.getViewState().getMyLocationImageResource());
        this.savedAndRecentVisible = new MutableLiveData();
        // The derived flags use the same helpers as refreshState, so initial and later values
        // follow identical rules.
        this.savedAndRecentVisible.setValue(this.isSavedAndRecentVisible(this.model.getViewState()));
        this.candidateLocationsVisible = new MutableLiveData();
        this.candidateLocationsVisible.setValue(this.isCandidateLocationsVisible(this.model.getViewState()));
        this.searchResultsVisible = new MutableLiveData();
        this.searchResultsVisible.setValue(this.isSearchResultsVisible(this.model.getViewState()));
        this.backCommand = new MutableLiveData();
        this.backCommand.setValue(this.model.backCommand());
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Undoes onResume in reverse order: the model drops the delegate first, then the proxy
        // forgets this presenter, so no callback reaches it after pausing.
        DefaultLifecycleObserver.super.onPause(owner);
        this.model.removeDelegate();
        this.delegate.setListener(null);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        // The listener is set before the delegate is registered, so a callback fired during
        // registration already arrives here; refreshState then catches up on anything that changed
        // while paused.
        this.delegate.setListener(this);
        this.model.setDelegate(this.delegate);
        this.refreshState();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // activate and deactivate bracket the started period, which is wider than the resumed
        // window in which the delegate is attached.
        this.model.activate();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        this.model.deactivate();
    }

    public final MutableLiveData getDisplayMode() {
        return this.displayMode;
    }

    public final MutableLiveData getAndroidNavBar() {
        return this.androidNavBar;
    }

    public final MutableLiveData getPageBackground() {
        return this.pageBackground;
    }

    public final MutableLiveData getSearchBarBackground() {
        return this.searchBarBackground;
    }

    public final MutableLiveData getSearchBarIcon() {
        return this.searchBarIcon;
    }

    public final MutableLiveData getSearchBarInput() {
        return this.searchBarInput;
    }

    public final MutableLiveData getSearchBarClearButton() {
        return this.searchBarClearButton;
    }

    public final MutableLiveData getAndroidSearchBarSpinner() {
        return this.androidSearchBarSpinner;
    }

    public final MutableLiveData getSearchOverlayMessage() {
        return this.searchOverlayMessage;
    }

    public final MutableLiveData getResultsSpinner() {
        return this.resultsSpinner;
    }

    public final MutableLiveData getResultsButton() {
        return this.resultsButton;
    }

    public final MutableLiveData getSearchOverlayView() {
        return this.searchOverlayView;
    }

    public final MutableLiveData getSearchOverlaySpinner() {
        return this.searchOverlaySpinner;
    }

    public final MutableLiveData getRecentTableHeaderLabel() {
        return this.recentTableHeaderLabel;
    }

    public final MutableLiveData getSavedTableHeaderLabel() {
        return this.savedTableHeaderLabel;
    }

    public final MutableLiveData<String> getMyLocationImageResource() {
        return this.myLocationImageResource;
    }

    public final WhereToViewModelIntf getModel() {
        return this.model;
    }

    @NotNull
    public final MutableLiveData getSavedAndRecentVisible() {
        return this.savedAndRecentVisible;
    }

    @NotNull
    public final MutableLiveData getCandidateLocationsVisible() {
        return this.candidateLocationsVisible;
    }

    @NotNull
    public final MutableLiveData getSearchResultsVisible() {
        return this.searchResultsVisible;
    }

    @NotNull
    public final MutableLiveData getBackCommand() {
        return this.backCommand;
    }

    // Saved/recent list shows only while no overlay spinner is visible.
    private final boolean isSavedAndRecentVisible(WhereToViewState vs) {
        WhereToDisplayMode displayMode = vs.getDisplayMode();
        // Any other display mode yields false; since each helper is true only in its own mode, at
        // most one of the three flags is true for a given state.
        switch (displayMode) {
            case SAVEDANDRECENTLOCATIONS:
                return !vs.getSearchOverlaySpinner().getIsVisible();
            default:
                return false;
        }
    }

    private final boolean isCandidateLocationsVisible(WhereToViewState vs) {
        WhereToDisplayMode displayMode = vs.getDisplayMode();
        switch (displayMode) {
            case CANDIDATELOCATIONS:
                return !vs.getSearchOverlaySpinner().getIsVisible();
            default:
                return false;
        }
    }

    /**
     * Unlike the other two, this one keys on the results spinner rather than the overlay spinner:
     * in SEARCHRESULTS with the results spinner showing, the list is hidden even when the overlay
     * spinner is off.
     */
    private final boolean isSearchResultsVisible(WhereToViewState vs) {
        WhereToDisplayMode displayMode = vs.getDisplayMode();
        switch (displayMode) {
            case SEARCHRESULTS:
                return !vs.getResultsSpinner().getIsVisible();
            default:
                return false;
        }
    }

    private final void refreshState() {
        // One snapshot feeds every field. postValue may be called from any thread and delivers on
        // the main thread later; if several posts occur before delivery, observers see only the
        // last value.
        WhereToViewState viewState = this.model.getViewState();
        this.displayMode.postValue(viewState.getDisplayMode());
        this.androidNavBar.postValue(viewState.getAndroidNavBar());
        this.pageBackground.postValue(viewState.getPageBackground());
        this.searchBarBackground.postValue(viewState.getSearchBarBackground());
        this.searchBarIcon.postValue(viewState.getSearchBarIcon());
        this.searchBarInput.postValue(viewState.getSearchBarInput());
        this.searchBarClearButton.postValue(viewState.getSearchBarClearButton());
        this.androidSearchBarSpinner.postValue(viewState.getAndroidSearchBarSpinner());
        this.resultsSpinner.postValue(viewState.getResultsSpinner());
        this.resultsButton.postValue(viewState.getResultsButton());
        this.searchOverlayView.postValue(viewState.getSearchOverlayView());
        this.searchOverlaySpinner.postValue(viewState.getSearchOverlaySpinner());
        this.recentTableHeaderLabel.postValue(viewState.getRecentTableHeaderLabel());
        this.searchOverlayMessage.postValue(viewState.getSearchOverlayMessage());
        this.savedTableHeaderLabel.postValue(viewState.getSavedTableHeaderLabel());
        this.myLocationImageResource.postValue(viewState.getMyLocationImageResource());
        this.savedAndRecentVisible.postValue(this.isSavedAndRecentVisible(viewState));
        this.candidateLocationsVisible.postValue(this.isCandidateLocationsVisible(viewState));
        this.searchResultsVisible.postValue(this.isSearchResultsVisible(viewState));
        // backCommand alone uses setValue, so it is assigned immediately and needs the main
        // thread; refreshState, including when reached through onViewStateChanged, therefore has
        // to run there.
        this.backCommand.setValue(this.model.backCommand());
    }

    @Override
    public void onResetMap(int width, int height) {
        // Forwarded only while the view is still referenced; otherwise the reset is dropped, not
        // queued, and the same holds for each forwarding callback below.
        ViewListener listener = (ViewListener) this.viewListener.get();
        if (listener != null) {
            listener.resetMap(width, height);
        }
    }

    @Override
    public void onRequestLocationPermission() {
        ViewListener listener = (ViewListener) this.viewListener.get();
        if (listener != null) {
            listener.requestLocationPermission();
        }
    }

    @Override
    public void onUpdateRecentLocations(ArrayList aPlaces) {
        ViewListener listener = (ViewListener) this.viewListener.get();
        if (listener != null) {
            listener.updateRecentLocations(aPlaces);
        }
    }

    @Override
    public void onUpdateSearchFieldText(String aText) {
        ViewListener listener = (ViewListener) this.viewListener.get();
        if (listener != null) {
            listener.updateSearchFieldText(aText);
        }
    }

    @Override
    public void onUpdateSearchResults(ArrayList aPlaces, Integer aMaxResults) {
        ViewListener listener = (ViewListener) this.viewListener.get();
        if (listener != null) {
            listener.updateSearchResults(aPlaces, aMaxResults);
        }
    }

    @Override
    public void onViewStateChanged() {
        // Republishes everything from a fresh state rather than only what changed; LiveData
        // notifies observers even when a value is unchanged.
        this.refreshState();
    }

    @Override
    public void close() {
        ViewListener listener = (ViewListener) this.viewListener.get();
        if (listener != null) {
            listener.close();
        }
    }

    @Override
    public void onUpdateCandidateLocations(ArrayList aPlaces) {
        ViewListener listener = (ViewListener) this.viewListener.get();
        if (listener != null) {
            listener.updateCandidateLocations(aPlaces);
        }
    }

    @Override
    public void onDisplaySearchResultOnMap(PlaceRecord aPlace) {
        ViewListener listener = (ViewListener) this.viewListener.get();
        if (listener != null) {
            listener.displaySearchResultOnMap(aPlace);
        }
    }

    /**
     * onCleared is not overridden here, so the model's cleanup runs only when the owner calls
     * this.
     */
    public final void cleanUp() {
        this.model.cleanup();
    }

    public final void setViewListener(ViewListener listener) {
        // Replaces any previous view; only one ViewListener is notified at a time.
        this.viewListener = new WeakReference(listener);
    }

    /**
     * The view-side counterpart of DelegateListener, minus onViewStateChanged, which the presenter
     * handles itself by republishing LiveData.
     */
    public interface ViewListener {
        public void requestLocationPermission();

        public void resetMap(int width, int height);

        public void updateCandidateLocations(ArrayList<PlaceRecord> aPlaces);

        public void updateRecentLocations(ArrayList<PlaceRecord> aPlaces);

        public void updateSearchResults(ArrayList<PlaceRecord> aPlaces, Integer aMaxResults);

        public void updateSearchFieldText(String aText);

        public void displaySearchResultOnMap(PlaceRecord aPlace);

        public void close();
    }
}
