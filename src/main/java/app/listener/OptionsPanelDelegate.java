/*
 * Receives events from the options panel base class and forwards each one to a Callbacks object
 * held through a weak reference. Until setCallbacks is called, or after that object is collected,
 * every event is dropped without error. The two show methods check their required arguments before
 * looking up the callbacks, so a null there throws even when no callbacks are set.
 */
package app.listener;

import com.garmin.android.lib.userinterface.ListOptionViewState;
import com.garmin.android.lib.userinterface.OptionsPanelDelegateIntf;
import com.garmin.android.lib.userinterface.TimeGranularity;

import java.lang.ref.WeakReference;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class OptionsPanelDelegate extends OptionsPanelDelegateIntf {
    /**
     * Starts as an empty reference so events arriving before setCallbacks find null and are
     * ignored.
     */
    private WeakReference callbackRef = new WeakReference(null);

    public interface Callbacks {
        void onDateTimeSelectionRequested(String pickerId, Date date, Date minDate, Date maxDate, TimeGranularity granularity);

        void onListSelectionRequested(String listId, ListOptionViewState viewState);

        void onOptionChanged(int index);

        void onOptionsChanged();

        void onViewStateChanged();
    }

    /**
     * Replaces any earlier callbacks; passing null turns forwarding off.
     */
    public final void setCallbacks(Callbacks callbacks) {
        this.callbackRef = new WeakReference(callbacks);
    }

    @Override
    public void optionChanged(int aIndex) {
        Callbacks viewModelCallbacks = (Callbacks) this.callbackRef.get();
        if (viewModelCallbacks != null) {
            viewModelCallbacks.onOptionChanged(aIndex);
        }
    }

    @Override
    public void optionsChanged() {
        Callbacks viewModelCallbacks = (Callbacks) this.callbackRef.get();
        if (viewModelCallbacks != null) {
            viewModelCallbacks.onOptionsChanged();
        }
    }

    /**
     * aId, aStartingTime and aGranularity must be non-null; the minimum and maximum dates may be
     * null and are passed on as they are.
     */
    @Override
    public void showDateTimeSelection(String aId, Date aStartingTime, Date aMinDate, Date aMaxDate, TimeGranularity aGranularity) {
        Intrinsics.checkNotNullParameter(aId, "aId");
        Intrinsics.checkNotNullParameter(aStartingTime, "aStartingTime");
        Intrinsics.checkNotNullParameter(aGranularity, "aGranulatrity");
        Callbacks viewModelCallbacks = (Callbacks) this.callbackRef.get();
        if (viewModelCallbacks != null) {
            viewModelCallbacks.onDateTimeSelectionRequested(aId, aStartingTime, aMinDate, aMaxDate, aGranularity);
        }
    }

    /**
     * Both arguments must be non-null; the list id and view state are forwarded unchanged.
     */
    @Override
    public void showListSelection(String aId, ListOptionViewState aViewState) {
        Intrinsics.checkNotNullParameter(aId, "aId");
        Intrinsics.checkNotNullParameter(aViewState, "aViewState");
        Callbacks viewModelCallbacks = (Callbacks) this.callbackRef.get();
        if (viewModelCallbacks != null) {
            viewModelCallbacks.onListSelectionRequested(aId, aViewState);
        }
    }

    @Override
    public void viewStateChanged() {
        Callbacks viewModelCallbacks = (Callbacks) this.callbackRef.get();
        if (viewModelCallbacks != null) {
            viewModelCallbacks.onViewStateChanged();
        }
    }
}
