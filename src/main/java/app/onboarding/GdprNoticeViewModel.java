/*
 * AndroidX ViewModel that mirrors the shared GDPR notice view model singleton into one LiveData
 * per view element and command. Each LiveData is seeded in the constructor and refreshed by
 * updateLiveData. As a lifecycle observer it attaches through its GdprNoticeDelegate in onResume
 * and detaches in onPause, so property-change callbacks arrive only while the owner is resumed.
 * Privacy policy requests pass through to a weakly held GdprNoticeViewModelListener. The singleton
 * is cleaned up when this ViewModel is cleared.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.GdprNoticeViewModelIntf;
import com.garmin.android.apps.app.vm.GdprNoticeViewState;

import java.lang.ref.WeakReference;

public final class GdprNoticeViewModel extends ViewModel implements DefaultLifecycleObserver, GdprNoticeDelegate.GdprNoticeListener {
    private final GdprNoticeDelegate delegate;
    /**
     * Weak so the ViewModel, which can outlive its screen, does not keep that screen alive.
     */
    private WeakReference listener;
    private final MutableLiveData androidNavBarLiveData;
    private final MutableLiveData pageBodyLiveData;
    private final MutableLiveData gdprTitleLiveData;
    private final MutableLiveData gdprBodyLiveData;
    private final MutableLiveData privacyPolicyButtonLiveData;
    private final MutableLiveData continueButtonLiveData;
    private final MutableLiveData privacyPolicyCommandLiveData;
    private final MutableLiveData continueCommandLiveData;
    private final MutableLiveData cancelCommandLiveData;
    private final GdprNoticeViewModelIntf viewModel;

    /**
     * Seeds every LiveData with setValue, so construction must happen on the main thread. Bound
     * views then have content before the first onResume.
     */
    public GdprNoticeViewModel() {
        GdprNoticeViewModelIntf singleton = GdprNoticeViewModelIntf.getSingleton();
        Intrinsics.checkNotNull(singleton);
        this.viewModel = singleton;
        this.delegate = new GdprNoticeDelegate();
        this.listener = new WeakReference(null);
        MutableLiveData liveData = new MutableLiveData();
        liveData.setValue(this.viewModel.getViewState().getAndroidNavBar());
        this.androidNavBarLiveData = liveData;
        liveData = new MutableLiveData();
        liveData.setValue(this.viewModel.getViewState().getPageBody());
        this.pageBodyLiveData = liveData;
        liveData = new MutableLiveData();
        liveData.setValue(this.viewModel.getViewState().getGdprTitle());
        this.gdprTitleLiveData = liveData;
        liveData = new MutableLiveData();
        liveData.setValue(this.viewModel.getViewState().getGdprBody());
        this.gdprBodyLiveData = liveData;
        liveData = new MutableLiveData();
        liveData.setValue(this.viewModel.getViewState().getPrivacyPolicyButton());
        this.privacyPolicyButtonLiveData = liveData;
        liveData = new MutableLiveData();
        liveData.setValue(this.viewModel.getViewState().getContinueButton());
        this.continueButtonLiveData = liveData;
        liveData = new MutableLiveData();
        liveData.setValue(this.viewModel.getPrivacyPolicyCommand());
        this.privacyPolicyCommandLiveData = liveData;
        liveData = new MutableLiveData();
        liveData.setValue(this.viewModel.getContinueCommand());
        this.continueCommandLiveData = liveData;
        liveData = new MutableLiveData();
        liveData.setValue(this.viewModel.getCancelCommand());
        this.cancelCommandLiveData = liveData;
    }

    public final MutableLiveData getCancelCommand() {
        return this.cancelCommandLiveData;
    }

    public final MutableLiveData getContinueButton() {
        return this.continueButtonLiveData;
    }

    public final MutableLiveData getContinueCommand() {
        return this.continueCommandLiveData;
    }

    public final MutableLiveData getGdprBody() {
        return this.gdprBodyLiveData;
    }

    public final MutableLiveData getGdprTitle() {
        return this.gdprTitleLiveData;
    }

    public final MutableLiveData getAndroidNavBar() {
        return this.androidNavBarLiveData;
    }

    public final MutableLiveData getPageBody() {
        return this.pageBodyLiveData;
    }

    public final MutableLiveData getPrivacyPolicyButton() {
        return this.privacyPolicyButtonLiveData;
    }

    public final MutableLiveData getPrivacyPolicyCommand() {
        return this.privacyPolicyCommandLiveData;
    }

    public final void setListener(GdprNoticeViewModel.GdprNoticeViewModelListener listener) {
        this.listener = new WeakReference(listener);
    }

    @Override
    public void onGdprPropertiesChanged() {
        this.updateLiveData();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        this.viewModel.deactivate();
        this.viewModel.clearDelegate();
        this.delegate.setListener((GdprNoticeDelegate.GdprNoticeListener)null);
    }

    @Override
    public void onPrivacyPolicyRequested() {
        GdprNoticeViewModel.GdprNoticeViewModelListener mView = (GdprNoticeViewModel.GdprNoticeViewModelListener)this.listener.get();
        if (mView != null) {
            mView.onPrivacyPolicyRequested();
        }

    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        this.delegate.setListener(this);
        this.viewModel.setDelegate(this.delegate);
        this.viewModel.activate();
        this.updateLiveData();
    }

    @Override
    protected void onCleared() {
        // Cleanup runs only when the ViewModel is cleared for good, not on each pause.
        super.onCleared();
        this.viewModel.cleanup();
    }

    /**
     * Uses postValue, so it may run on any thread. Values reach observers later on the main
     * thread, and when several posts land before dispatch only the last value of each LiveData is
     * delivered.
     */
    private final void updateLiveData() {
        GdprNoticeViewState viewState = this.viewModel.getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        this.androidNavBarLiveData.postValue(viewState.getAndroidNavBar());
        this.pageBodyLiveData.postValue(viewState.getPageBody());
        this.gdprTitleLiveData.postValue(viewState.getGdprTitle());
        this.gdprBodyLiveData.postValue(viewState.getGdprBody());
        this.privacyPolicyButtonLiveData.postValue(viewState.getPrivacyPolicyButton());
        this.continueButtonLiveData.postValue(viewState.getContinueButton());
        this.privacyPolicyCommandLiveData.postValue(this.viewModel.getPrivacyPolicyCommand());
        this.continueCommandLiveData.postValue(this.viewModel.getContinueCommand());
        this.cancelCommandLiveData.postValue(this.viewModel.getCancelCommand());
    }

    /**
     * Implemented by the screen; this is the only event passed on from the GDPR notice.
     */
    public interface GdprNoticeViewModelListener {
        void onPrivacyPolicyRequested();
    }
}
