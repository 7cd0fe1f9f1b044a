/*
 * Mirrors the workout display controller's view state into one LiveData per screen element, such
 * as labels, images, banner, timer and close button, so views can observe them. The constructor
 * seeds every field from the controller with setValue. refresh later reads the state once and
 * posts all state-derived values again, and onResume triggers refresh when a lifecycle this object
 * observes resumes. The close action and scroll command are taken from the controller only at
 * construction. dynamicLabelIndex is a plain int that readers must poll rather than observe.
 */
package app.external;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.WorkoutDisplayViewControllerIntf;
import com.garmin.android.apps.app.WorkoutViewState;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutStateViewModel extends ViewModel implements DefaultLifecycleObserver {
    /**
     * Untyped fields hold whatever the matching view-state getter returns; only dynamicImage,
     * dynamicLabels and mirrorImages declare an element type.
     */
    private final MutableLiveData bannerMessage;
    private final MutableLiveData bodyTitle;
    private final MutableLiveData brandLogo;
    /**
     * Holds the controller's close-button action object, read once in the constructor; refresh
     * never replaces it.
     */
    private final MutableLiveData closeAction;
    private final MutableLiveData closeButton;
    private final MutableLiveData contentBackground;
    private final MutableLiveData contentMirror;
    private final MutableLiveData contentSubTitle;
    private final MutableLiveData contentSupplement;
    private final MutableLiveData contentTitle;
    private final MutableLiveData<ImageView> dynamicImage;
    private final MutableLiveData<ArrayList<Label>> dynamicLabels;
    /**
     * Index of the dynamic label to display. It is set from the view state in the constructor,
     * where it is 0 if the state is null, and again in each refresh, with no notification to
     * observers.
     */
    private int dynamicLabelIndex;
    private final MutableLiveData imageBackground;
    private final MutableLiveData introImage;
    private final MutableLiveData introLabel;
    private final MutableLiveData<Boolean> mirrorImages;
    private final MutableLiveData secondaryIntroLabel;
    private final MutableLiveData timerLabel;
    private final MutableLiveData titleLabel;
    /**
     * Holds the controller's scroll command object, read once in the constructor and not updated
     * by refresh.
     */
    private final MutableLiveData userScrolledCommand;
    /**
     * Kept so refresh can read the latest view state after construction.
     */
    private final WorkoutDisplayViewControllerIntf viewController;

    /**
     * Calls setValue on each field, which LiveData allows only on the main thread, so the view
     * model must be created there. refresh uses postValue and may run on any thread.
     */
    public WorkoutStateViewModel(WorkoutDisplayViewControllerIntf workoutDisplayViewControllerIntf) {
        this.viewController = workoutDisplayViewControllerIntf;
        MutableLiveData titleLabelData = new MutableLiveData();
        // Every field re-reads getViewState and checks that result for null on its own; a null
        // state yields a null value rather than an exception.
        WorkoutViewState viewState = workoutDisplayViewControllerIntf.getViewState();
        titleLabelData.setValue(viewState != null ? viewState.getTitleLabel() : null);
        this.titleLabel = titleLabelData;
        MutableLiveData closeButtonData = new MutableLiveData();
        WorkoutViewState viewState2 = workoutDisplayViewControllerIntf.getViewState();
        closeButtonData.setValue(viewState2 != null ? viewState2.getCloseButton() : null);
        this.closeButton = closeButtonData;
        MutableLiveData imageBackgroundData = new MutableLiveData();
        WorkoutViewState viewState3 = workoutDisplayViewControllerIntf.getViewState();
        imageBackgroundData.setValue(viewState3 != null ? viewState3.getImageBackgroundView() : null);
        this.imageBackground = imageBackgroundData;
        MutableLiveData<ImageView> dynamicImageData = new MutableLiveData<>();
        WorkoutViewState viewState4 = workoutDisplayViewControllerIntf.getViewState();
        ArrayList<ImageView> dynamicContentImageViews;
        ImageView firstImageView;
        // Construction shows the first image regardless of the state's dynamic image display
        // index, and firstOrNull gives null for an empty list; refresh instead picks the image by
        // that index.
        if (viewState4 != null && (dynamicContentImageViews = viewState4.getDynamicContentImageViews()) != null) {
            firstImageView = kotlin.collections.CollectionsKt.firstOrNull(dynamicContentImageViews);
        } else {
            firstImageView = null;
        }
        dynamicImageData.setValue(firstImageView);
        this.dynamicImage = dynamicImageData;
        MutableLiveData bannerMessageData = new MutableLiveData();
        WorkoutViewState viewState5 = workoutDisplayViewControllerIntf.getViewState();
        bannerMessageData.setValue(viewState5 != null ? viewState5.getBannerMessageLabel() : null);
        this.bannerMessage = bannerMessageData;
        MutableLiveData bodyTitleData = new MutableLiveData();
        WorkoutViewState viewState6 = workoutDisplayViewControllerIntf.getViewState();
        bodyTitleData.setValue(viewState6 != null ? viewState6.getBodyTitleLabel() : null);
        this.bodyTitle = bodyTitleData;
        MutableLiveData contentTitleData = new MutableLiveData();
        WorkoutViewState viewState7 = workoutDisplayViewControllerIntf.getViewState();
        contentTitleData.setValue(viewState7 != null ? viewState7.getContentTitleLabel() : null);
        this.contentTitle = contentTitleData;
        MutableLiveData contentMirrorData = new MutableLiveData();
        WorkoutViewState viewState8 = workoutDisplayViewControllerIntf.getViewState();
        contentMirrorData.setValue(viewState8 != null ? viewState8.getContentMirrorLabel() : null);
        this.contentMirror = contentMirrorData;
        MutableLiveData contentSubTitleData = new MutableLiveData();
        WorkoutViewState viewState9 = workoutDisplayViewControllerIntf.getViewState();
        contentSubTitleData.setValue(viewState9 != null ? viewState9.getContentSubTitleLabel() : null);
        this.contentSubTitle = contentSubTitleData;
        MutableLiveData contentSupplementData = new MutableLiveData();
        WorkoutViewState viewState10 = workoutDisplayViewControllerIntf.getViewState();
        contentSupplementData.setValue(viewState10 != null ? viewState10.getContentSupplementLabel() : null);
        this.contentSupplement = contentSupplementData;
        MutableLiveData<ArrayList<Label>> dynamicLabelsData = new MutableLiveData<>();
        WorkoutViewState viewState11 = workoutDisplayViewControllerIntf.getViewState();
        // The state's list object is stored as is, so refresh's equality check compares later
        // lists against it.
        dynamicLabelsData.setValue(viewState11 != null ? viewState11.getDynamicContentLabels() : null);
        this.dynamicLabels = dynamicLabelsData;
        MutableLiveData timerLabelData = new MutableLiveData();
        WorkoutViewState viewState12 = workoutDisplayViewControllerIntf.getViewState();
        timerLabelData.setValue(viewState12 != null ? viewState12.getTimerLabel() : null);
        this.timerLabel = timerLabelData;
        MutableLiveData contentBackgroundData = new MutableLiveData();
        WorkoutViewState viewState13 = workoutDisplayViewControllerIntf.getViewState();
        contentBackgroundData.setValue(viewState13 != null ? viewState13.getContentBackgroundView() : null);
        this.contentBackground = contentBackgroundData;
        WorkoutViewState viewState14 = workoutDisplayViewControllerIntf.getViewState();
        // Falls back to 0 when there is no state.
        int dynamicLabelDisplayIndex = 0;
        if (viewState14 != null) {
            dynamicLabelDisplayIndex = viewState14.getDynamicLabelDisplayIndex();
        }
        this.dynamicLabelIndex = dynamicLabelDisplayIndex;
        MutableLiveData<Boolean> mirrorImagesData = new MutableLiveData<>();
        WorkoutViewState viewState15 = workoutDisplayViewControllerIntf.getViewState();
        // Boxed so that a missing state can be stored as null; refresh always posts a non-null
        // value here.
        mirrorImagesData.setValue(viewState15 != null ? Boolean.valueOf(viewState15.getMirrorImages()) : null);
        this.mirrorImages = mirrorImagesData;
        MutableLiveData userScrolledCommandData = new MutableLiveData();
        // The scroll command and close action come directly from the controller, so they are set
        // even when the view state is null.
        userScrolledCommandData.setValue(workoutDisplayViewControllerIntf.getUserScrolledToLabelCommand());
        this.userScrolledCommand = userScrolledCommandData;
        MutableLiveData closeActionData = new MutableLiveData();
        closeActionData.setValue(workoutDisplayViewControllerIntf.getCloseButtonAction());
        this.closeAction = closeActionData;
        MutableLiveData introImageData = new MutableLiveData();
        WorkoutViewState viewState16 = workoutDisplayViewControllerIntf.getViewState();
        introImageData.setValue(viewState16 != null ? viewState16.getIntroImage() : null);
        this.introImage = introImageData;
        MutableLiveData introLabelData = new MutableLiveData();
        WorkoutViewState viewState17 = workoutDisplayViewControllerIntf.getViewState();
        introLabelData.setValue(viewState17 != null ? viewState17.getIntroLabel() : null);
        this.introLabel = introLabelData;
        MutableLiveData secondaryIntroLabelData = new MutableLiveData();
        WorkoutViewState viewState18 = workoutDisplayViewControllerIntf.getViewState();
        secondaryIntroLabelData.setValue(viewState18 != null ? viewState18.getSecondaryIntroLabel() : null);
        this.secondaryIntroLabel = secondaryIntroLabelData;
        MutableLiveData brandLogoData = new MutableLiveData();
        WorkoutViewState viewState19 = workoutDisplayViewControllerIntf.getViewState();
        brandLogoData.setValue(viewState19 != null ? viewState19.getBrandLogo() : null);
        this.brandLogo = brandLogoData;
    }

    /**
     * Getters return the MutableLiveData objects themselves, so callers can observe them and can
     * also set values on them.
     */
    public final MutableLiveData getBannerMessage() {
        return this.bannerMessage;
    }

    public final MutableLiveData getBodyTitle() {
        return this.bodyTitle;
    }

    public final MutableLiveData getBrandLogo() {
        return this.brandLogo;
    }

    public final MutableLiveData getCloseButton() {
        return this.closeButton;
    }

    public final MutableLiveData getCloseAction() {
        return this.closeAction;
    }

    public final MutableLiveData getContentBackground() {
        return this.contentBackground;
    }

    public final MutableLiveData<ImageView> getDynamicImage() {
        return this.dynamicImage;
    }

    public final MutableLiveData getContentMirror() {
        return this.contentMirror;
    }

    public final MutableLiveData getContentSubTitle() {
        return this.contentSubTitle;
    }

    public final MutableLiveData getContentSupplement() {
        return this.contentSupplement;
    }

    public final MutableLiveData getContentTitle() {
        return this.contentTitle;
    }

    public final MutableLiveData<ArrayList<Label>> getDynamicLabels() {
        return this.dynamicLabels;
    }

    public final int getDynamicLabelIndex() {
        return this.dynamicLabelIndex;
    }

    public final MutableLiveData getImageBackground() {
        return this.imageBackground;
    }

    public final MutableLiveData getIntroImage() {
        return this.introImage;
    }

    public final MutableLiveData getIntroLabel() {
        return this.introLabel;
    }

    public final MutableLiveData getSecondaryIntroLabel() {
        return this.secondaryIntroLabel;
    }

    public final MutableLiveData<Boolean> getMirrorImages() {
        return this.mirrorImages;
    }

    public final MutableLiveData getTimerLabel() {
        return this.timerLabel;
    }

    public final MutableLiveData getTitleLabel() {
        return this.titleLabel;
    }

    public final MutableLiveData getUserScrolledCommand() {
        return this.userScrolledCommand;
    }

    /**
     * Does nothing when the state is null, leaving the last values in place. postValue hands each
     * value to the main thread; if several refreshes run before delivery, observers see only the
     * last value per field.
     */
    public final void refresh() {
        WorkoutViewState viewState = this.viewController.getViewState();
        if (viewState != null) {
            this.closeButton.postValue(viewState.getCloseButton());
            this.imageBackground.postValue(viewState.getImageBackgroundView());
            // Chooses the image at the display index when that index is below the list size, else
            // null: with three images, index 2 gives the third and index 3 gives null. The list
            // must be non-null here because size() is called on it. A negative index passes the
            // check and makes get throw.
            this.dynamicImage.postValue(viewState.getDynamicImageDisplayIndex() < viewState.getDynamicContentImageViews().size() ? viewState.getDynamicContentImageViews().get(viewState.getDynamicImageDisplayIndex()) : null);
            this.titleLabel.postValue(viewState.getTitleLabel());
            this.bannerMessage.postValue(viewState.getBannerMessageLabel());
            this.bodyTitle.postValue(viewState.getBodyTitleLabel());
            this.contentTitle.postValue(viewState.getContentTitleLabel());
            this.contentMirror.postValue(viewState.getContentMirrorLabel());
            this.contentSubTitle.postValue(viewState.getContentSubTitleLabel());
            this.contentSupplement.postValue(viewState.getContentSupplementLabel());
            // Assigned immediately while the other values are posted, so getDynamicLabelIndex can
            // change before observers receive the matching labels.
            this.dynamicLabelIndex = viewState.getDynamicLabelDisplayIndex();
            // Posts the list only when it is not equal to the current value, so observers are not
            // re-notified with the same labels. getValue returns only delivered values, so a list
            // still pending from an earlier post is not the one compared.
            if (!Intrinsics.areEqual(this.dynamicLabels.getValue(), viewState.getDynamicContentLabels())) {
                this.dynamicLabels.postValue(viewState.getDynamicContentLabels());
            }
            this.timerLabel.postValue(viewState.getTimerLabel());
            this.contentBackground.postValue(viewState.getContentBackgroundView());
            this.mirrorImages.postValue(viewState.getMirrorImages());
            this.introImage.postValue(viewState.getIntroImage());
            this.introLabel.postValue(viewState.getIntroLabel());
            this.secondaryIntroLabel.postValue(viewState.getSecondaryIntroLabel());
            this.brandLogo.postValue(viewState.getBrandLogo());
        }
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        // Runs the interface's default onResume before refresh, so every resume re-reads the
        // controller's state and republishes it.
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
        refresh();
    }
}
