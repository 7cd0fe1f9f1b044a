/*
 * Shows a page described by a shared view model, with a web view, a nav bar, a title and an action
 * button. onCreate sets the data-binding layout, wires both buttons and fetches the view model
 * singleton. onResume attaches the delegate and draws the current view state; onPause clears the
 * delegate, so the view model reaches the delegate only while the activity is in the foreground.
 * The action button runs the view model's command, and the back button acts as a system back
 * press.
 */
package com.garmin.android.apps.gecko.dashboard;

import app.bindingadapters.ViewBinder;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.WebViewBaseBinding;

import com.garmin.android.apps.app.vm.ThingsToTryWebviewViewModelDelegateIntf;
import com.garmin.android.apps.app.vm.ThingsToTryWebviewViewModelIntf;
import com.garmin.android.apps.app.vm.ThingsToTryWebviewViewState;
import com.garmin.android.apps.gecko.main.BaseActivity;
import com.garmin.android.apps.gecko.main.GeckoApplication;

/**
 * Shows the things-to-try page in a web view.
 */
public class ThingsToTryWebActivity extends BaseActivity {

    private ThingsToTryWebviewViewModelIntf viewModel;
    private WebViewBaseBinding binding;

    /**
     * Read by the action-button listener at click time, so it sees the view model assigned at the
     * end of onCreate.
     */
    static ThingsToTryWebviewViewModelIntf getViewModel(final ThingsToTryWebActivity aSelf) {
        return aSelf.viewModel;
    }

    /**
     * Reaches the application object to use its app launcher; it is attached only from onResume to
     * onPause.
     */
    private ThingsToTryWebviewViewModelDelegateIntf viewModelDelegate = new ThingsToTryWebviewViewModelDelegateIntf() {
        @Override
        public void launchAlexaApp() {
            ((GeckoApplication)getApplication()).getAppLauncher().launchAlexaApp();
        }
    };

    private void updateViews() {
        // Draws nothing when there is no view model or no state yet, leaving the layout's own
        // defaults in place.
        if (viewModel == null || viewModel.getViewState() == null) {
            return;
        }

        // Update all views of the things to try page
        ThingsToTryWebviewViewState vs = viewModel.getViewState();
        ViewBinder.bindViewPlain(binding.background, vs.getBackground());
        ViewBinder.bindViewPlain(binding.navBar, vs.getNavBar());
        ViewBinder.bindImageButton(binding.backButton, vs.getAndroidBackButton());
        ViewBinder.bindLabel(binding.title, vs.getAndroidTitle());
        ViewBinder.bindTextButton(binding.actionButton, vs.getActionButton());
        // Hidden buttons are set to GONE, so they take no space in the layout.
        binding.actionButton.setVisibility(vs.getActionButton().getIsVisible() ? View.VISIBLE : View.GONE);

        String url = "file://" + vs.getWebviewUrl();
        // WebView file access has to be enabled for the file URL to load.
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.loadUrl(url);
        // Color 0 is fully transparent, so the bound background view shows through the page.
        binding.webView.setBackgroundColor(0);
        binding.webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_things_to_try_webview);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ThingsToTryWebActivity.getViewModel(ThingsToTryWebActivity.this) != null) {
                    ThingsToTryWebActivity.getViewModel(ThingsToTryWebActivity.this).getActionButtonCommand().execute();
                }
            }
        });

        // Assigned after the listeners are set; they read it only when a button is clicked.
        viewModel = ThingsToTryWebviewViewModelIntf.getSingleton();
    }

    @Override
    protected void onCleanUp() {

    }

    @Override
    protected void onPause() {
        super.onPause();

        if (viewModel != null) {
            // Detached while paused so the view model cannot call back into this activity.
            viewModel.clearDelegate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (viewModel != null) {
            viewModel.setDelegate(viewModelDelegate);
        }
        // Runs on every resume, so the page is reloaded and all views are redrawn each time.
        updateViews();
    }
}
