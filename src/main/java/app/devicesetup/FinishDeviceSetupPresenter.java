/*
 * Creates a native finish-device-setup view model at construction and seeds one LiveData per
 * view-state field from its initial state. onActivate registers three handlers (view-state change,
 * back, feature setup), activates the model and binds the device setup table to the recycler view
 * held at that moment. deactivate clears those handlers and unbinds the table. When the view state
 * changes, every field is re-posted; back emits on navigator, and feature setup posts its id to
 * featureNavigator. setRecyclerView therefore has to be called before onActivate for the table to
 * reach a view.
 */
package app.devicesetup;

import app.external.ScopedViewModel;

import app.settings.TableViewController;

import app.startup.LiveEventHolder;
import app.startup.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.app.vm.FinishDeviceSetupViewModelIntf;
import com.garmin.android.apps.app.vm.FinishDeviceSetupViewState;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMInt32EventHandlerIntf;

import app.events.EventHandlerAdapter;
import app.handlers.Int32EventHandlerAdapter;

import java.lang.ref.WeakReference;

/**
 * Wraps the native finish-device-setup view model: mirrors its view state into
 * observable values, binds the device setup table to a recycler view and
 * forwards back and feature-setup events to the UI.
 */
public final class FinishDeviceSetupPresenter extends ScopedViewModel {

	private final FinishDeviceSetupViewModelIntf viewModel;
	private final TableViewController deviceSetupAdapter;
	/**
	 * A weak reference, so the presenter does not keep the view alive. It starts empty, so get()
	 * returns null until setRecyclerView is called or after the view is collected.
	 */
	private WeakReference<RecyclerView> recyclerView;
	/**
	 * The three handlers are built once, so the same instances are registered on activation and
	 * cleared on deactivation.
	 */
	private final VMEventHandlerIntf viewStateHandler;
	private final VMEventHandlerIntf backHandler;
	private final VMInt32EventHandlerIntf showFeatureHandler;
	private final MutableLiveData navBar;
	private final MutableLiveData backgroundView;
	private final MutableLiveData backgroundImage;
	private final MutableLiveData titleLabel;
	private final MutableLiveData subtitleLabel;
	private final MutableLiveData backCommand;
	private final LiveEventHolder navigator;
	private final SingleLiveEvent featureNavigator;

	public FinishDeviceSetupPresenter() {
		FinishDeviceSetupViewModelIntf viewModel = FinishDeviceSetupViewModelIntf.createInstance();
		// Throws NullPointerException if the native factory returns null.
		Intrinsics.checkNotNull(viewModel);
		this.viewModel = viewModel;
		this.deviceSetupAdapter = new TableViewController();
		this.recyclerView = new WeakReference<>(null);
		this.viewStateHandler = new EventHandlerAdapter(new UpdateViewStateFunction(this));
		this.backHandler = new EventHandlerAdapter(new BackFunction(this));
		this.showFeatureHandler = new Int32EventHandlerAdapter(new ShowFeatureFunction(this));
		MutableLiveData mutableLiveData = new MutableLiveData();
		// setValue rather than postValue makes the initial values visible right away, but LiveData
		// then requires the constructor to run on the main thread.
		mutableLiveData.setValue(getViewState().getNavBar());
		this.navBar = mutableLiveData;
		MutableLiveData mutableLiveData2 = new MutableLiveData();
		mutableLiveData2.setValue(getViewState().getBackgroundView());
		this.backgroundView = mutableLiveData2;
		MutableLiveData mutableLiveData3 = new MutableLiveData();
		mutableLiveData3.setValue(getViewState().getBackgroundImage());
		this.backgroundImage = mutableLiveData3;
		MutableLiveData mutableLiveData4 = new MutableLiveData();
		mutableLiveData4.setValue(getViewState().getTitleLabel());
		this.titleLabel = mutableLiveData4;
		MutableLiveData mutableLiveData5 = new MutableLiveData();
		mutableLiveData5.setValue(getViewState().getSubtitleLabel());
		this.subtitleLabel = mutableLiveData5;
		MutableLiveData mutableLiveData6 = new MutableLiveData();
		// Read only here; refreshViewState does not update the back command.
		mutableLiveData6.setValue(this.viewModel.getBackButtonClickedCommand());
		this.backCommand = mutableLiveData6;
		this.navigator = new LiveEventHolder();
		this.featureNavigator = new SingleLiveEvent();
	}

	/**
	 * Static bridges called by the function-reference classes, which hold this presenter as their
	 * receiver.
	 */
	public static final void handleBack(FinishDeviceSetupPresenter presenter) {
		presenter.onBack();
	}

	public static final void handleShowFeatureSetup(FinishDeviceSetupPresenter presenter, int featureId) {
		presenter.onShowDeviceFeatureSetupView(featureId);
	}

	public static final void handleUpdateViewState(FinishDeviceSetupPresenter presenter) {
		presenter.refreshViewState();
	}

	public final MutableLiveData getBackCommand() {
		return this.backCommand;
	}

	public final LiveEventHolder getNavigator() {
		return this.navigator;
	}

	public final MutableLiveData getBackgroundImage() {
		return this.backgroundImage;
	}

	public final MutableLiveData getBackgroundView() {
		return this.backgroundView;
	}

	public final String getDeviceId() {
		return this.viewModel.getDeviceId();
	}

	public final MutableLiveData getNavBar() {
		return this.navBar;
	}

	public final SingleLiveEvent getFeatureNavigator() {
		return this.featureNavigator;
	}

	public final MutableLiveData getSubtitleLabel() {
		return this.subtitleLabel;
	}

	public final MutableLiveData getTitleLabel() {
		return this.titleLabel;
	}

	private final FinishDeviceSetupViewState getViewState() {
		FinishDeviceSetupViewState viewState = this.viewModel.getViewState();
		// Fails with a NullPointerException naming the call if the native view state is null.
		Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
		return viewState;
	}

	@Override
	protected void onActivate() {
		// Handlers are set before activate(), so events the view model fires while activating
		// already reach this presenter.
		this.viewModel.setViewStateChangedHandler(this.viewStateHandler);
		this.viewModel.setBackHandler(this.backHandler);
		this.viewModel.setShowDeviceFeatureSetupViewHandler(this.showFeatureHandler);
		this.viewModel.activate();
		// The table binds to whatever view the weak reference holds now, which may be null; a
		// later setRecyclerView has no effect until the next activation.
		this.deviceSetupAdapter.attach(this.viewModel.getDeviceSetupTable(), this.recyclerView.get());
	}

	@Override
	protected void deactivate() {
		// Handlers are cleared before deactivating, so no callback reaches the presenter after
		// this point.
		this.viewModel.setViewStateChangedHandler(null);
		this.viewModel.setBackHandler(null);
		this.viewModel.setShowDeviceFeatureSetupViewHandler(null);
		this.viewModel.deactivate();
		this.deviceSetupAdapter.detach();
	}

	@Override
	protected void cleanUp() {
		// Only releases the native model; the handlers were already unregistered in deactivate.
		this.viewModel.cleanup();
	}

	public final boolean hasActiveVaultSubscription() {
		return this.viewModel.hasActiveVaultSubscription();
	}

	public final void setDeviceId(String aDeviceId) {
		Intrinsics.checkNotNullParameter(aDeviceId, "aDeviceId");
		this.viewModel.setDeviceId(aDeviceId);
	}

	public final void setRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = new WeakReference<>(recyclerView);
	}

	private final void onBack() {
		// Emits on navigator, which the UI observes to leave this screen.
		this.navigator.emitValue();
	}

	private final void onShowDeviceFeatureSetupView(int featureId) {
		// postValue may be called from any thread; the boxed feature id is delivered later on the
		// main thread.
		this.featureNavigator.postValue(featureId);
	}

	/**
	 * postValue lets native callbacks arrive on any thread. If several posts land before the main
	 * thread runs, each field delivers only its latest value. These reads call the view model
	 * directly, skipping the null check in getViewState.
	 */
	private final void refreshViewState() {
		this.navBar.postValue(this.viewModel.getViewState().getNavBar());
		this.backgroundView.postValue(this.viewModel.getViewState().getBackgroundView());
		this.backgroundImage.postValue(this.viewModel.getViewState().getBackgroundImage());
		this.titleLabel.postValue(this.viewModel.getViewState().getTitleLabel());
		this.subtitleLabel.postValue(this.viewModel.getViewState().getSubtitleLabel());
	}

	public final String getSsoCredentialId() {
		String ssoCredentialId = this.viewModel.ssoCredentialId();
		// Fails with a NullPointerException if the native model returns no credential id.
		Intrinsics.checkNotNullExpressionValue(ssoCredentialId, "ssoCredentialId(...)");
		return ssoCredentialId;
	}
}
