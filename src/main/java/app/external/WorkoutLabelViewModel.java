/*
 * Exposes one label from the workout display controller's view state as LiveData, picked by the
 * index given to the constructor. The value is read once at construction and nothing here updates
 * it later. It is null when the state or its dynamic label list is null, or when that list is
 * empty.
 */
package app.external;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.WorkoutDisplayViewControllerIntf;
import com.garmin.android.apps.app.WorkoutViewState;
import com.garmin.android.lib.userinterface.Label;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutLabelViewModel extends ViewModel {
    private final int labelIndex;
    private final MutableLiveData<Label> label;
    private final WorkoutDisplayViewControllerIntf viewController;

    public WorkoutLabelViewModel(int labelIndex) {
        this.labelIndex = labelIndex;
        WorkoutDisplayViewControllerIntf singleton = WorkoutDisplayViewControllerIntf.getSingleton();
        // Throws if the controller singleton has not been set.
        Intrinsics.checkNotNull(singleton);
        this.viewController = singleton;
        Label label = null;
        MutableLiveData<Label> labelData = new MutableLiveData<>();
        WorkoutViewState viewState = this.viewController.getViewState();
        if (viewState != null) {
            ArrayList<Label> dynamicContentLabels = viewState.getDynamicContentLabels();
            if (dynamicContentLabels != null) {
                if (!dynamicContentLabels.isEmpty()) {
                    // Only emptiness is checked, so the index must be inside the list: index 3
                    // with two labels throws IndexOutOfBoundsException.
                    label = dynamicContentLabels.get(this.labelIndex);
                }
            }
        }
        labelData.setValue(label);
        this.label = labelData;
    }

    public final MutableLiveData<Label> getLabel() {
        return this.label;
    }
}
