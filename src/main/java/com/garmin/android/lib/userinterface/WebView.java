/*
 * An immutable value pairing a visibility flag with a URL; equals, hashCode and toString all use
 * both fields.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Web content shown in a view.
 */
@Keep
public final class WebView {
    final boolean mIsVisible;
    final String mUrl;

    public WebView(final boolean isVisible, final String url) {
        mIsVisible = isVisible;
        mUrl = url;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof WebView)) {
            return false;
        }

        final WebView that = (WebView)other;

        // Equal only when the flag and the URL text both match.
        return mIsVisible == that.mIsVisible &&
               mUrl.equals(that.mUrl);
    }

    public boolean getIsVisible() { return mIsVisible; }

    @NonNull
    public String getUrl() { return mUrl; }

    @Override
    public int hashCode() {
        int result = 17;

        // The flag adds 1 or 0 before the URL is folded in, so two objects differing only in
        // visibility get hashes that differ by 31.
        result = 31 * result + (mIsVisible ? 1 : 0);
        result = 31 * result + mUrl.hashCode();

        return result;
    }

    @Override
    public String toString() {
        String description = "WebView{";
        description += "mIsVisible=" + mIsVisible;
        description += ",mUrl=" + mUrl;
        description += "}";

        return description;
    }
}
