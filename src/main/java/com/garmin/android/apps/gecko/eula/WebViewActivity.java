/*
 * Shows a web page whose URL arrives in the "url" intent extra, with a progress bar that tracks
 * loading. onCreate binds a fresh view model to the layout, wires progress updates, loads the URL,
 * and closes the screen through a back press whenever the view model's navigator emits. Subclasses
 * adjust the WebView through the configureWebView hook, which runs last, after loading has already
 * started.
 */
package com.garmin.android.apps.gecko.eula;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.ActivityWebviewBinding;

import app.locale.WebViewModel;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.main.BaseActivity;

/**
 * A simple display for showing the contents of a given web URL.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * The emitted value is ignored; any emission triggers back navigation, which by default
     * finishes this activity.
     */
    private void closeOnResult(Object rsltEvent) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebViewModel viewModel = new WebViewModel();
        final ActivityWebviewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                ProgressBar progressBar = binding.progressBar;
                // Example: progress 40 shows the bar at 40; progress 100 sets it to 100 and then
                // hides it, so the bar is gone once loading ends.
                if (progress < 100 && progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String url = extras.getString("url");
            // Extras present without a url fail fast; with no extras at all nothing is loaded and
            // no error is raised.
            if (url == null) {
                throw new IllegalArgumentException("Could not get URL from extras");
            }
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            binding.webView.setWebViewClient(new WebViewClient());
            binding.webView.loadUrl(url);
        }

        viewModel.getNavigator().observe(this,this::closeOnResult);
        viewModel.refresh();
        configureWebView(binding.webView);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

    /**
     * Hook for configuring the embedded WebView.
     * @param webview the web view to configure
     */
	protected void configureWebView(WebView webview) {
	}

    @Override
    protected void onCleanUp() {

    }
}
