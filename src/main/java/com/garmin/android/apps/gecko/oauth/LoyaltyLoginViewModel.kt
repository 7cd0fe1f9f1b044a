/*
 * Connects a loyalty login view model created from the OAuth flow's service key to Android
 * LiveData for a login screen. At construction the registered delegate turns goBack and
 * startAuthentication into one-shot events. It also turns viewStateChanged into fresh LiveData
 * values. handleRedirect takes the code and state from a redirect URI and exchanges them through
 * the flow in viewModelScope. It then reports credentials or failure back to the inner model.
 * onCleared reports that the login was closed and detaches the delegate.
 */
package com.garmin.android.apps.gecko.oauth

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.oauth.OAuthFlow
import app.startup.LiveEventHolder
import com.garmin.android.apps.app.vm.LoyaltyLoginViewModelDelegateIntf
import com.garmin.android.apps.app.vm.LoyaltyLoginViewModelIntf
import com.garmin.android.apps.app.vm.LoyaltyLoginViewState
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.userinterface.Label
import com.garmin.android.lib.userinterface.NavigationBar
import com.garmin.android.lib.userinterface.TextButton
import com.garmin.android.lib.userinterface.View
import com.garmin.android.lib.userinterface.VMCommandIntf
import kotlinx.coroutines.launch

class LoyaltyLoginViewModel(mHelper: OAuthFlow) : ViewModel() {
    private val helper = mHelper

    /**
     * A null result from create throws here, so construction fails.
     */
    private val viewModel = LoyaltyLoginViewModelIntf.create(mHelper.serviceKey)!!

    class ViewModelFactory(mHelper: OAuthFlow) : ViewModelProvider.Factory {
        private val helper = mHelper
        /**
         * Ignores modelClass and always builds a LoyaltyLoginViewModel through an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoyaltyLoginViewModel(helper) as T
        }
    }

    private val currentViewState: LoyaltyLoginViewState
        get() = viewModel.getViewState()

    private val delegate = object : LoyaltyLoginViewModelDelegateIntf() {
        override fun goBack() {
            goBackEvent.emitValue()
        }

        override fun startAuthentication() {
            startAuthenticationEvent.emitValue()
        }

        override fun viewStateChanged() {
            refreshLiveData()
        }

    }

    val startAuthenticationEvent = LiveEventHolder()
    val goBackEvent = LiveEventHolder()

    /**
     * Seeded from the view state at construction, so observers get a value before any change
     * callback.
     */
    private val _backgroundView = MutableLiveData(currentViewState.backgroundView)
    private val _loginStatusLabel = MutableLiveData(currentViewState.loginStatusLabel)
    private val _loginLogoutButton = MutableLiveData(currentViewState.loginLogoutButton)
    /**
     * Read only once here, because refreshLiveData never updates it.
     */
    val loginLogoutCommand = MutableLiveData(viewModel.getLoginLogoutCommand())
    private val _navBar = MutableLiveData(currentViewState.navBar)

    val backgroundView: LiveData<View>
        get() {
            return this._backgroundView
        }
    val loginLogoutButton: LiveData<TextButton>
        get() {
            return this._loginLogoutButton
        }
    val loginStatusLabel: LiveData<Label>
        get() {
            return this._loginStatusLabel
        }
    val navBar: LiveData<NavigationBar>
        get() {
            return this._navBar
        }
    val goBackCommand: VMCommandIntf =  object : VMCommandIntf() {
        override fun execute() {
            goBackEvent.emitValue()
        }
    }

    /**
     * Any exception, including a failed HashMap cast, is logged and sent to loginFailed, and
     * credentialsReceived is skipped.
     */
    private suspend fun fetchAccessToken(code: String, state: String) {

        val map = try {
            (helper.fetchAccessToken(code, state) as HashMap<String, String>)
        } catch (error: Exception) {
            AppLogger.errorWithThrowable(TAG, "Error retrieving access token", error)
            viewModel.loginFailed()
            return
        }

        viewModel.credentialsReceived(map)
    }


    override fun onCleared() {
        viewModel.userClosedLogin()
        // Runs after userClosedLogin, so later callbacks no longer reach this cleared instance.
        viewModel.setDelegate(null)
        super.onCleared()
    }

    init {
        // Property initializers run first, so the delegate and every LiveData already exist when
        // callbacks can start.
        viewModel.setDelegate(delegate)
    }

    /**
     * postValue works from any thread. Several posts before dispatch deliver only the last value.
     */
    private fun refreshLiveData() {
        _backgroundView.postValue(currentViewState.backgroundView)
        _loginStatusLabel.postValue(currentViewState.loginStatusLabel)
        _loginLogoutButton.postValue(currentViewState.loginLogoutButton)
        _navBar.postValue(currentViewState.navBar)
    }

    // Exchanges the code and state of an OAuth redirect for credentials
    fun handleRedirect(aUri: Uri) {
        val queryParams = aUri.queryParameterNames
        // Returns silently unless both parameters exist. For example, ?code=abc&state=xyz passes
        // this check.
        if (!queryParams.contains("code") || !queryParams.contains("state")) {
            return
        }

        val code = aUri.getQueryParameter("code")
        val state = aUri.getQueryParameter("state")
        if (code!=null && state!=null) {
            // Called synchronously, before the asynchronous exchange starts.
            viewModel.redirectReceived()
            viewModelScope.launch {
                fetchAccessToken(code, state)
            }
        }
    }

    companion object {
        private val TAG = LoyaltyLoginViewModel::class.simpleName!!
    }
}
