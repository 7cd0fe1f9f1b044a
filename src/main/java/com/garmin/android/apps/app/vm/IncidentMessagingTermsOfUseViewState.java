/*
 * Immutable value holding the five widgets of the terms-of-use screen: an accept button, a back
 * button, a navigation bar, a web view and a progress bar. It is returned by
 * IncidentMessagingTermsOfUseViewModel.getViewState. equals, hashCode and toString walk the same
 * five fields in constructor order.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.WebView;

@Keep
public final class IncidentMessagingTermsOfUseViewState {
    @NonNull
    final TextButton mAcceptButton;

    @NonNull
    final IconTextButton mBackButton;

    @NonNull
    final NavigationBar mNavBar;

    @NonNull
    final WebView mWebView;

    @NonNull
    final ProgressBar mProgress;

    public IncidentMessagingTermsOfUseViewState(@NonNull TextButton acceptButton,
                                                @NonNull IconTextButton backButton,
                                                @NonNull NavigationBar navBar,
                                                @NonNull WebView webView,
                                                @NonNull ProgressBar progress) {
        this.mAcceptButton = acceptButton;
        this.mBackButton = backButton;
        this.mNavBar = navBar;
        this.mWebView = webView;
        this.mProgress = progress;
    }

    /**
     * Compares through each widget's own equals, so whether two states match depends on those
     * classes. A null field throws NullPointerException, while a null obj returns false.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof IncidentMessagingTermsOfUseViewState)) {
            return false;
        }
        IncidentMessagingTermsOfUseViewState other = (IncidentMessagingTermsOfUseViewState) obj;
        return this.mAcceptButton.equals(other.mAcceptButton)
                && this.mBackButton.equals(other.mBackButton)
                && this.mNavBar.equals(other.mNavBar)
                && this.mWebView.equals(other.mWebView)
                && this.mProgress.equals(other.mProgress);
    }

    /**
     * Returns the constructor's reference unchanged, as all the getters here do.
     */
    @NonNull
    public TextButton getAcceptButton() {
        return this.mAcceptButton;
    }

    @NonNull
    public IconTextButton getBackButton() {
        return this.mBackButton;
    }

    @NonNull
    public NavigationBar getNavBar() {
        return this.mNavBar;
    }

    @NonNull
    public ProgressBar getProgress() {
        return this.mProgress;
    }

    @NonNull
    public WebView getWebView() {
        return this.mWebView;
    }

    /**
     * Starting at 17, each step multiplies by 31 and adds the next field's hash. After step one
     * the value is 31*17 = 527 plus the accept button's hash, and overflow wraps silently.
     */
    public int hashCode() {
        int builder = 17;
        builder = 31 * builder + this.mAcceptButton.hashCode();
        builder = 31 * builder + this.mBackButton.hashCode();
        builder = 31 * builder + this.mNavBar.hashCode();
        builder = 31 * builder + this.mWebView.hashCode();
        builder = 31 * builder + this.mProgress.hashCode();
        return builder;
    }

    public String toString() {
        return "IncidentMessagingTermsOfUseViewState" + "{"
                + "mAcceptButton=" + this.mAcceptButton + ","
                + "mBackButton=" + this.mBackButton + ","
                + "mNavBar=" + this.mNavBar + ","
                + "mWebView=" + this.mWebView + ","
                + "mProgress=" + this.mProgress
                + "}";
    }
}
