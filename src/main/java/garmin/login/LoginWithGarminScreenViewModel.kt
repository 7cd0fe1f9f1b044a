/*
 * Adapts a LoginWithGarminViewModelIntf to Android UI bindings. It copies pieces of the wrapped
 * view state into LiveData fields and forwards screen actions such as back, sign-in, URL loads and
 * WebView errors. One-shot navigation and Play Store requests go out through LiveEventHolder
 * events. The init block registers observers on the wrapped model, and cleanUp removes them under
 * the same ssoEnabled condition. loginInProgress is true while the current ssoUrl is non-empty.
 */
package garmin.login

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.OnboardingStateListener
import app.startup.LiveEventHolder
import com.garmin.android.apps.app.vm.Environment
import com.garmin.android.apps.app.vm.GarminSsoLoginError
import com.garmin.android.apps.app.vm.LoginWithGarminObserverIntf
import com.garmin.android.apps.app.vm.LoginWithGarminViewModelIntf
import com.garmin.android.apps.app.vm.LoginWithGarminViewState
import com.garmin.android.apps.app.vm.SsoObserverIntf
import com.garmin.android.apps.app.vm.WebViewErrorObserverIntf
import com.garmin.android.lib.userinterface.VMCommandIntf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginWithGarminScreenViewModel(
  private val mViewModel: LoginWithGarminViewModelIntf,
  private val mOnboardingBackEnabledProviderIntf: OnboardingStateListener,
  private val ssoEnabled: Boolean,
  aSsoLoginCredentialId: String,
  private var cancellable: Boolean,
  initFlag: Boolean
) : ViewModel() {
  companion object {
    private val TAG = LoginWithGarminScreenViewModel::class.java.simpleName
    /**
     * Used as the hidden visibility value; it equals the value of View.GONE.
     */
    const val GONE = 8

  }

  enum class WebViewErrorType {
    OLD_WEBVIEW_VERSION,
    HOST_LOOKUP_ERROR,
    OTHER_ERROR
  }

  //event
  val navigateBackEvent = LiveEventHolder()
  val playStoreEvent = LiveEventHolder()

  /**
   * Exposed through backCommandData, so a bound view can trigger navigateBackEvent without calling
   * this class.
   */
  private val backCommand = object : VMCommandIntf() {
    override fun execute() {
      navigateBackEvent.emitValue()
    }
  }

  val closeEvent = LiveEventHolder()

  //observable
  val background = MutableLiveData(viewState.background)
  val androidNavBar = MutableLiveData(viewState.androidNavBar)
  val garminLogo = MutableLiveData(viewState.garminLogo)
  val infoText = MutableLiveData(viewState.infoText)
  val createAccountButton = MutableLiveData(viewState.createAccountButton)
  val signInButton = MutableLiveData(viewState.signInButton)


  private val signInEvent = LiveEventHolder()
  val ssoUrl = MutableLiveData(viewState.ssoUrl)

  /**
   * Starts false. It is recomputed from ssoUrl whenever signInEvent fires or ssoUrl changes, and
   * syncViewState also posts it directly.
   */
  val loginInProgress = MediatorLiveData<Boolean>().apply { value = false }
  /**
   * Assigned only in the init block.
   */
  private val backButtonVisible = MediatorLiveData<Boolean>()

  val progressBar = MutableLiveData(viewState.progressBar)
  private val productionToggleEnabled =
    MutableLiveData(viewState.useProductionEnvironment)
  val productionEnvironmentVisibility = MutableLiveData(computeProductionEnvironmentVisibility())
  val veilView = MutableLiveData(viewState.veilView)
  val productionEnvironmentLabel = MutableLiveData(viewState.productionEnvironmentLabel)
  val productionToggleVisible = MutableLiveData(viewState.useProductionEnvironment)


  val backCommandData = MutableLiveData(backCommand)

  /**
   * Callbacks may arrive off the main thread, which is why every update uses postValue rather than
   * setValue.
   */
  private val lwgObserver = object : LoginWithGarminObserverIntf() {
    override fun dismissWebView() {
      syncViewState()
    }

    override fun displayWebView() {
      syncViewState()
    }

    override fun veilViewVisibilityChanged() {
      veilView.postValue(mViewModel.viewState.veilView)
    }

    override fun progressBarChanged() {
      progressBar.postValue(mViewModel.viewState.progressBar)
    }

    override fun displayCountrySelection() {
    }

  }

  private val ssoObserver = object : SsoObserverIntf() {
    // Sets cancellable to true before emitting navigateBackEvent, so a later onBackPressed with no
    // login running calls cancelSso.
    override fun ssoComplete() {
      viewModelScope.launch {
        setCancellable(true)
        navigateBackEvent.emitValue()
      }
    }
  }

  private val webViewErrorObserver = object : WebViewErrorObserverIntf() {
    override fun openWebViewPlayStorePage() {
      viewModelScope.launch {
        playStoreEvent.emitValue()
      }
    }
  }

  init {
    loginInProgress.addSource(signInEvent.events) {
      loginInProgress.value = viewState.ssoUrl.isNotEmpty()
    }
    loginInProgress.addSource(ssoUrl) {
      loginInProgress.value = viewState.ssoUrl.isNotEmpty()
    }
    // The LiveData fields above were seeded before this call, so veilView and androidNavBar are
    // reassigned from the state afterwards.
    mViewModel.init(aSsoLoginCredentialId, cancellable, initFlag)
    veilView.value = viewState.veilView
    androidNavBar.value = viewState.androidNavBar

    // due to backButtonVisible can have different sources:
    if (mViewModel.viewState.androidNavBar.leftIconButton?.isVisible == true) {
      backButtonVisible.addSource(loginInProgress) {
        backButtonVisible.value = mOnboardingBackEnabledProviderIntf.isEnabled() || it == true
      }
    } else {
      backButtonVisible.value = false
    }

    mViewModel.addLwgObserver(lwgObserver)
    mViewModel.addWebViewErrorObserver(webViewErrorObserver)
    if (ssoEnabled) {
      mViewModel.addSsoObserver(ssoObserver)
    }
  }

  fun activate() {
    mViewModel.activate()
  }

  fun deactivate() {
    mViewModel.deactivate()
  }


  fun cleanUp() {
    mViewModel.removeLwgObserver(lwgObserver)
    mViewModel.removeWebViewErrorObserver(webViewErrorObserver)
    if (ssoEnabled) {
      mViewModel.removeSsoObserver(ssoObserver)
    }
    mViewModel.cleanup()
  }

  /**
   * Always emits closeEvent. A running login is stopped and the method returns true. Otherwise a
   * cancellable screen calls cancelSso and returns false, and a non-cancellable one returns true
   * without further calls.
   */
  fun onBackPressed(): Boolean {
    closeEvent.emitValue()
    return if (loginInProgress.value == true) {
      mViewModel.stopLogin()
      true
    } else {
      if (cancellable) {
        mViewModel.cancelSso()
        false
      } else {
        true
      }
    }
  }

  fun onCreateAccountClicked() {
    mViewModel.createAccount()
  }

  fun onSignInClicked() {
    mViewModel.signIn()
  }

  fun onProgressChanged(progress: Int) {
    mViewModel.progressChanged(progress)
  }

  /**
   * Branch order matters. A URL containing both "https" and "signin" only emits signInEvent and is
   * never passed to urlLoaded. URLs matching neither branch are ignored.
   */
  fun onUrlLoaded(aUrl: String) {
    when {
      aUrl.contains("signin") || aUrl.contains("createNewAccount") -> {
        signInEvent.emitValue()
      }

      aUrl.contains("https") -> {
        // Forwarded on the main dispatcher, whatever thread reported the load.
        viewModelScope.launch(Dispatchers.Main) {
          mViewModel.urlLoaded(aUrl)
        }
      }
    }
  }

  /**
   * A host lookup failure is reported as a missing internet connection.
   */
  fun onWebViewError(aErrorType: WebViewErrorType) {
    mViewModel.loginErrorReceived(
      when (aErrorType) {
        WebViewErrorType.OLD_WEBVIEW_VERSION -> GarminSsoLoginError.OLDWEBVIEWVERSION
        WebViewErrorType.HOST_LOOKUP_ERROR -> GarminSsoLoginError.NOINTERNETCONNECTION
        WebViewErrorType.OTHER_ERROR -> GarminSsoLoginError.OTHERWEBVIEWERROR
      }
    )
  }

  /**
   * The getter and setter both delegate, so no copy is kept here.
   */
  var environment: Environment
    get() = mViewModel.environment
    set(aEnvironment) = mViewModel.setEnvironment(aEnvironment)
  val viewState: LoginWithGarminViewState
    get() = mViewModel.viewState

  val supportedEnvironments: HashMap<Environment, String>
    get() = mViewModel.viewState.supportedEnvironments

  fun setCancellable(aCancellable: Boolean) {
    cancellable = aCancellable
  }

  /**
   * Unlike the initial seeding, this reads the latest state after the web view is shown or
   * dismissed. An empty or null ssoUrl posts false for loginInProgress.
   */
  private fun syncViewState() {
    ssoUrl.postValue(mViewModel.viewState.ssoUrl)
    androidNavBar.postValue(mViewModel.viewState.androidNavBar)
    loginInProgress.postValue(!mViewModel.viewState.ssoUrl.isNullOrEmpty())
  }

  /**
   * Evaluated once, while productionEnvironmentVisibility is initialized, and not recomputed
   * afterwards.
   */
  private fun computeProductionEnvironmentVisibility() =
    if (mViewModel.viewState.useProductionEnvironment.isVisible) View.VISIBLE else GONE
}
