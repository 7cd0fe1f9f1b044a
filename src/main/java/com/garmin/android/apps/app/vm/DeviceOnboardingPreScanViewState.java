/*
 * Immutable snapshot of the pre-scan onboarding screen: a background view and image, Android and
 * custom nav bars, a message label, an animation given as a String, and a progress bar.
 * DeviceOnboardingPreScanViewModelIntf.getViewState returns it. The constructor sets it once and
 * the getters read it. No equals or hashCode are defined, so comparisons fall back to identity.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class DeviceOnboardingPreScanViewState {
    @NonNull
    final View mBackground;
    @NonNull
    final ImageView mBackgroundImage;
    @NonNull
    final NavigationBar mAndroidNavBar;
    @NonNull
    final View mNavBar;
    @NonNull
    final Label mMessage;
    /**
     * Held as a plain String rather than a widget object; toString prints it as is, without
     * quotes.
     */
    @NonNull
    final String mPrescanAnimation;
    @NonNull
    final ProgressBar mProgressBar;

    public DeviceOnboardingPreScanViewState(@NonNull View background, @NonNull ImageView backgroundImage, @NonNull NavigationBar androidNavBar, @NonNull View navBar, @NonNull Label message, @NonNull String prescanAnimation, @NonNull ProgressBar progressBar) {
        this.mBackground = background;
        this.mBackgroundImage = backgroundImage;
        this.mAndroidNavBar = androidNavBar;
        this.mNavBar = navBar;
        this.mMessage = message;
        this.mPrescanAnimation = prescanAnimation;
        this.mProgressBar = progressBar;
    }

    @NonNull
    public NavigationBar getAndroidNavBar() {
        return this.mAndroidNavBar;
    }

    @NonNull
    public View getBackground() {
        return this.mBackground;
    }

    @NonNull
    public ImageView getBackgroundImage() {
        return this.mBackgroundImage;
    }

    @NonNull
    public Label getMessage() {
        return this.mMessage;
    }

    @NonNull
    public View getNavBar() {
        return this.mNavBar;
    }

    @NonNull
    public String getPrescanAnimation() {
        return this.mPrescanAnimation;
    }

    @NonNull
    public ProgressBar getProgressBar() {
        return this.mProgressBar;
    }

    /**
     * Concatenates each field's own toString in declaration order, with no separator after the
     * opening brace.
     */
    public String toString() {
        return "DeviceOnboardingPreScanViewState{mBackground=" + this.mBackground + ",mBackgroundImage=" + this.mBackgroundImage + ",mAndroidNavBar=" + this.mAndroidNavBar + ",mNavBar=" + this.mNavBar + ",mMessage=" + this.mMessage + ",mPrescanAnimation=" + this.mPrescanAnimation + ",mProgressBar=" + this.mProgressBar + "}";
    }
}
