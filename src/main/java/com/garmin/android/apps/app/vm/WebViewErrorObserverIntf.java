package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Native code calls this to notify the UI about WebView errors.
 */
@Keep
public abstract class WebViewErrorObserverIntf {
    /**
     * Opens the WebView page in the Play Store.
     */
    public abstract void openWebViewPlayStorePage();
}
