/*
 * Relays every callback that the model side invokes on this WhereToDelegateIntf subclass to a
 * DelegateListener, held only through a WeakReference so the proxy never keeps that listener
 * alive. setListener replaces the reference outright, and passing null detaches, after which every
 * callback does nothing. Each override reads the reference once, checks the result for null, and
 * passes its arguments unchanged to the matching listener method.
 */
package whereto;

import com.garmin.android.apps.app.spkvm.PlaceRecord;
import com.garmin.android.apps.app.spkvm.WhereToDelegateIntf;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Forwards delegate callbacks to a weakly held listener.
public final class WhereToDelegateProxy extends WhereToDelegateIntf {
    /**
     * Starts out referring to nothing, so callbacks that arrive before setListener is called are
     * dropped instead of throwing.
     */
    private WeakReference viewListener = new WeakReference<>(null);

    public final void setListener(@Nullable DelegateListener listener) {
        // A fresh WeakReference is built on each call; once the listener is garbage collected,
        // get() returns null and the proxy acts exactly as after setListener(null).
        this.viewListener = new WeakReference(listener);
    }

    @Override
    public void requestLocationPermission() {
        // The referent is copied into a local so it cannot be cleared between the null check and
        // the call; every override below follows the same pattern.
        DelegateListener listener = (DelegateListener) this.viewListener.get();
        if (listener != null) {
            listener.onRequestLocationPermission();
        }

    }

    @Override
    public void resetMap(int width, int height) {
        DelegateListener listener = (DelegateListener) this.viewListener.get();
        if (listener != null) {
            listener.onResetMap(width, height);
        }

    }

    @Override
    public void updateCandidateLocations(@NotNull ArrayList aPlaces) {
        DelegateListener listener = (DelegateListener) this.viewListener.get();
        if (listener != null) {
            listener.onUpdateCandidateLocations(aPlaces);
        }

    }

    @Override
    public void updateRecentLocations(@NotNull ArrayList aPlaces) {
        DelegateListener listener = (DelegateListener) this.viewListener.get();
        if (listener != null) {
            listener.onUpdateRecentLocations(aPlaces);
        }

    }

    @Override
    public void updateSearchResults(@NotNull ArrayList aPlaces, @Nullable Integer aMaxResults) {
        DelegateListener listener = (DelegateListener) this.viewListener.get();
        if (listener != null) {
            listener.onUpdateSearchResults(aPlaces, aMaxResults);
        }

    }

    @Override
    public void updateSearchFieldText(@NotNull String aText) {
        DelegateListener listener = (DelegateListener) this.viewListener.get();
        if (listener != null) {
            listener.onUpdateSearchFieldText(aText);
        }

    }

    @Override
    public void displaySearchResultOnMap(@NotNull PlaceRecord aPlace) {
        DelegateListener listener = (DelegateListener) this.viewListener.get();
        if (listener != null) {
            listener.onDisplaySearchResultOnMap(aPlace);
        }

    }

    @Override
    public void close() {
        DelegateListener listener = (DelegateListener) this.viewListener.get();
        if (listener != null) {
            listener.close();
        }

    }

    @Override
    public void viewStateChanged() {
        DelegateListener listener = (DelegateListener) this.viewListener.get();
        if (listener != null) {
            listener.onViewStateChanged();
        }

    }

    /**
     * Mirrors the delegate callbacks one for one; close keeps its name and the rest gain an on
     * prefix.
     */
    public interface DelegateListener {
        public void onRequestLocationPermission();

        public void onResetMap(int width, int height);

        public void onUpdateCandidateLocations(ArrayList aPlaces);

        public void onUpdateRecentLocations(ArrayList aPlaces);

        public void onUpdateSearchResults(ArrayList aPlaces, Integer aMaxResults);

        public void onUpdateSearchFieldText(String aText);

        public void onDisplaySearchResultOnMap(PlaceRecord aPlace);

        public void close();

        public void onViewStateChanged();
    }
}
