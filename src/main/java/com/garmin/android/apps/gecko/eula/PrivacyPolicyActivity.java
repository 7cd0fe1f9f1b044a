package com.garmin.android.apps.gecko.eula;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.garmin.android.apps.app.UrlManager;

/**
 * Shows the privacy policy in a webview.
 */
public class PrivacyPolicyActivity extends WebViewActivity {

    /**
     * @param context the calling context.
     * @return the intent that this activity should be started with.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PrivacyPolicyActivity.class);
        // The WebViewActivity base class reads the URL from this "url" extra and throws if it is
        // missing.
        intent.putExtra("url", UrlManager.getPrivacyPolicyUrl());
        return intent;
    }

    @Override
    protected void configureWebView(WebView webview)
    {
        // JavaScript is enabled only for the privacy policy page; the base hook leaves WebView
        // defaults.
        webview.getSettings().setJavaScriptEnabled(true);
    }
}
