/*
 * Splits a troubleshooter attachment view state into separate observable values for a view:
 * background, static image, text label, progress indicator and the list of dynamic images. One
 * call to onAttachmentStateChanged refreshes all of them together, and the getters expose the
 * holders for observation.
 */
package app.trouble;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.SingleLiveEvent;

import com.garmin.android.apps.app.trouble.TroubleshooterAttachmentViewState;
import com.garmin.android.apps.app.trouble.TroubleshooterHeader;

import java.util.List;

public final class TroubleshooterAttachmentViewModel extends ViewModel implements AttachmentStateListener {
    private final MutableLiveData textLabelLiveData = new MutableLiveData();
    private final MutableLiveData progressIndicatorLiveData = new MutableLiveData();
    private final MutableLiveData backgroundViewLiveData = new MutableLiveData();
    private final MutableLiveData staticImageLiveData = new MutableLiveData();
    /**
     * Holds the dynamic image list in a SingleLiveEvent, while the other values use
     * MutableLiveData.
     */
    private final SingleLiveEvent dynamicImageListLiveData = new SingleLiveEvent();

    public final SingleLiveEvent getDynamicImageListLiveData() {
        return this.dynamicImageListLiveData;
    }

    public final MutableLiveData getBackgroundViewLiveData() {
        return this.backgroundViewLiveData;
    }

    public final MutableLiveData getStaticImageLiveData() {
        return this.staticImageLiveData;
    }

    public final MutableLiveData getProgressIndicatorLiveData() {
        return this.progressIndicatorLiveData;
    }

    public final MutableLiveData getTextLabelLiveData() {
        return this.textLabelLiveData;
    }

    /**
     * A null header gives a null background and a null static image, while the label and progress
     * indicator come straight from the state. MutableLiveData.setValue must run on the main
     * thread, so this method must be called there.
     */
    @Override
    public void onAttachmentStateChanged(TroubleshooterAttachmentViewState attachmentViewState) {
        Intrinsics.checkNotNullParameter(attachmentViewState, "attachmentViewState");
        TroubleshooterHeader backgroundHeader = attachmentViewState.getHeader();
        this.backgroundViewLiveData.setValue(backgroundHeader != null ? backgroundHeader.getBackgroundView() : null);
        TroubleshooterHeader staticImageHeader = attachmentViewState.getHeader();
        this.staticImageLiveData.setValue(staticImageHeader != null ? staticImageHeader.getStaticImage() : null);
        this.textLabelLiveData.setValue(attachmentViewState.getTextLabel());
        this.progressIndicatorLiveData.setValue(attachmentViewState.getProgressIndicator());
        TroubleshooterHeader dynamicImageHeader = attachmentViewState.getHeader();
        List dynamicImageList;
        // Falls back to an empty list when either the header or its dynamic image list is null, so
        // this holder never receives null; a state with no header publishes [].
        if (dynamicImageHeader == null || (dynamicImageList = dynamicImageHeader.getDynamicImageList()) == null) {
            dynamicImageList = CollectionsKt.emptyList();
        }
        this.dynamicImageListLiveData.setValue(dynamicImageList);
    }
}
