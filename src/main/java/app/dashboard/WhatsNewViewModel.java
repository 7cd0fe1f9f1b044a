/*
 * Adapts the what's-new core view model to LiveData for a paged feature view. The constructor
 * fills the page-level fields with setValue, reading the core's view state again for each field,
 * and stores the five command objects; header image, header label, link button and next button
 * start empty. activateViewModel installs a view-state handler that calls updateViewState and a
 * close handler that fires dismissHandler, then activates the core. deactivateViewModel removes
 * both handlers before it deactivates the core.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.WhatsNewViewModelIntf;
import com.garmin.android.apps.app.vm.WhatsNewViewState;

import app.startup.LiveEventHolder;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.events.EventHandlerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class WhatsNewViewModel extends ViewModel {
    private final MutableLiveData closeButton;
    private final MutableLiveData closeButtonClickedCommand;
    /**
     * A one-shot dismiss signal that dismissView emits when the core's close handler runs.
     */
    private final LiveEventHolder dismissHandler;
    private final MutableLiveData dialogSoftDismissCommand;
    private final MutableLiveData dynamicPageIndex;
    private final MutableLiveData featureList;
    private final MutableLiveData headerImage;
    private final MutableLiveData headerLabel;
    private final MutableLiveData linkButton;
    private final MutableLiveData linkButtonClickedCommand;
    private final MutableLiveData nextButton;
    private final MutableLiveData nextButtonClickedCommand;
    private final MutableLiveData pageBackground;
    private final MutableLiveData pageIndicatorColor;
    private final MutableLiveData progressBar;
    private final MutableLiveData userScrolledToLabelCommand;
    private final WhatsNewViewModelIntf viewModel;
    private final MutableLiveData veilBackground;

    public WhatsNewViewModel(WhatsNewViewModelIntf mViewModel) {
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        this.viewModel = mViewModel;
        this.dismissHandler = new LiveEventHolder();
        this.veilBackground = new MutableLiveData();
        this.pageBackground = new MutableLiveData();
        this.progressBar = new MutableLiveData();
        this.headerImage = new MutableLiveData();
        this.headerLabel = new MutableLiveData();
        this.featureList = new MutableLiveData();
        this.linkButton = new MutableLiveData();
        this.nextButton = new MutableLiveData();
        this.closeButton = new MutableLiveData();
        this.dynamicPageIndex = new MutableLiveData();
        this.pageIndicatorColor = new MutableLiveData();
        this.linkButtonClickedCommand = new MutableLiveData();
        this.nextButtonClickedCommand = new MutableLiveData();
        this.closeButtonClickedCommand = new MutableLiveData();
        this.dialogSoftDismissCommand = new MutableLiveData();
        this.userScrolledToLabelCommand = new MutableLiveData();
        WhatsNewViewState viewState = this.viewModel.getViewState();
        // setValue requires the main thread, so this constructor must run there; each field falls
        // back to null when the core has no view state yet.
        this.veilBackground.setValue(viewState != null ? viewState.getVeilBackground() : null);
        WhatsNewViewState viewState2 = this.viewModel.getViewState();
        this.pageBackground.setValue(viewState2 != null ? viewState2.getPageBackground() : null);
        WhatsNewViewState viewState3 = this.viewModel.getViewState();
        this.progressBar.setValue(viewState3 != null ? viewState3.getProgressBar() : null);
        WhatsNewViewState viewState4 = this.viewModel.getViewState();
        this.featureList.setValue(viewState4 != null ? viewState4.getFeatureList() : null);
        WhatsNewViewState viewState5 = this.viewModel.getViewState();
        this.closeButton.setValue(viewState5 != null ? viewState5.getCloseButton() : null);
        WhatsNewViewState viewState6 = this.viewModel.getViewState();
        // The page index is boxed to Integer so that, like the other fields, it can be null when
        // there is no state.
        this.dynamicPageIndex.setValue(viewState6 != null ? Integer.valueOf(viewState6.getDynamicPageIndex()) : null);
        WhatsNewViewState viewState7 = this.viewModel.getViewState();
        this.pageIndicatorColor.setValue(viewState7 != null ? viewState7.getPageIndicatorColor() : null);
        this.linkButtonClickedCommand.setValue(this.viewModel.getLinkButtonClickedCommand());
        this.nextButtonClickedCommand.setValue(this.viewModel.getNextButtonClickedCommand());
        this.closeButtonClickedCommand.setValue(this.viewModel.getCloseButtonClickedCommand());
        this.dialogSoftDismissCommand.setValue(this.viewModel.getDialogSoftDismissCommand());
        this.userScrolledToLabelCommand.setValue(this.viewModel.getUserScrolledToLabelCommand());
    }

    // Lets the view-state handler reach the private update from outside this class.
    public static final void onUpdateViewState(WhatsNewViewModel model) {
        // UpdateViewStateFunction calls this when its receiver is a WhatsNewViewModel.
        model.updateViewState();
    }

    private final void updateViewState() {
        WhatsNewViewState viewState = this.viewModel.getViewState();
        // With no view state nothing is posted, and every field keeps its previous value.
        if (viewState == null) {
            return;
        }
        this.dynamicPageIndex.postValue(viewState.getDynamicPageIndex());
        // veilBackground comes from a second getViewState call while the other fields use the
        // first snapshot, so it can differ if the core changed in between.
        WhatsNewViewState viewState2 = this.viewModel.getViewState();
        this.veilBackground.postValue(viewState2 != null ? viewState2.getVeilBackground() : null);
        this.pageBackground.postValue(viewState.getPageBackground());
        this.closeButton.postValue(viewState.getCloseButton());
        int dynamicPageIndex = viewState.getDynamicPageIndex();
        // Per-page fields are posted only for a valid page. For example, with three features,
        // index 2 posts the third entry, while index 3 skips this block and leaves the previous
        // header and link in place.
        if (dynamicPageIndex < viewState.getFeatureList().size()) {
            this.headerImage.postValue(viewState.getFeatureList().get(dynamicPageIndex).getHeaderImage());
            this.headerLabel.postValue(viewState.getFeatureList().get(dynamicPageIndex).getHeaderLabel());
            this.linkButton.postValue(viewState.getFeatureList().get(dynamicPageIndex).getLinkButton());
        }
        // postValue lets the handler run on any thread, and several posts made before the main
        // thread runs deliver only the last value for each field.
        this.nextButton.postValue(viewState.getNextButton());
        this.pageIndicatorColor.postValue(viewState.getPageIndicatorColor());
    }

    public final void dismissView() {
        // Runs when the core asks to close, through the DismissViewFunction installed in
        // activateViewModel.
        this.dismissHandler.emitValue();
    }

    public final MutableLiveData getCloseButton() {
        return this.closeButton;
    }

    public final MutableLiveData getCloseButtonClickedCommand() {
        return this.closeButtonClickedCommand;
    }

    public final LiveEventHolder getDismissHandler() {
        return this.dismissHandler;
    }

    public final MutableLiveData getDialogSoftDismissCommand() {
        return this.dialogSoftDismissCommand;
    }

    public final MutableLiveData getDynamicPageIndex() {
        return this.dynamicPageIndex;
    }

    public final MutableLiveData getFeatureList() {
        return this.featureList;
    }

    public final MutableLiveData getLinkButton() {
        return this.linkButton;
    }

    public final MutableLiveData getLinkButtonClickedCommand() {
        return this.linkButtonClickedCommand;
    }

    public final MutableLiveData getNextButton() {
        return this.nextButton;
    }

    public final MutableLiveData getNextButtonClickedCommand() {
        return this.nextButtonClickedCommand;
    }

    public final MutableLiveData getPageBackground() {
        return this.pageBackground;
    }

    public final MutableLiveData getProgressBar() {
        return this.progressBar;
    }

    public final MutableLiveData getUserScrolledToLabelCommand() {
        return this.userScrolledToLabelCommand;
    }

    public final MutableLiveData getVeilBackground() {
        return this.veilBackground;
    }

    /**
     * Neither activateViewModel nor deactivateViewModel calls this, so the owner of this ViewModel
     * must call it to tear down the core.
     */
    public final void cleanUpViewModel() {
        this.viewModel.cleanUp();
    }

    public final void deactivateViewModel() {
        // The handlers are cleared before deactivate, so from this point on callbacks reach
        // neither this object nor the dismiss signal.
        this.viewModel.setViewStateChangedHandler(null);
        this.viewModel.setCloseViewHandler(null);
        this.viewModel.deactivate();
    }

    public final void activateViewModel() {
        // Each activation wraps new function references bound to this instance, and the handlers
        // are installed before activate so they are in place as soon as the core is active.
        this.viewModel.setViewStateChangedHandler(new EventHandlerAdapter(new UpdateViewStateFunction(this)));
        this.viewModel.setCloseViewHandler(new EventHandlerAdapter(new DismissViewFunction(this)));
        this.viewModel.activate();
    }
}
