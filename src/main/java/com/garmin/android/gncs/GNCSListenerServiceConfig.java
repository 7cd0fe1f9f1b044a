/*
 * Carries the settings the listener service reads at init: the application context, the app
 * callback and which of the two features are on. Instances come only from the nested builder. Its
 * build checks that a context and a callback were given and that at least one feature is enabled
 * before calling the private constructor. The feature flags are readable only inside the package.
 */
package com.garmin.android.gncs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import remoteconfig.RemoteConfig;

public final class GNCSListenerServiceConfig {

    @Nullable
    private Context appContext;

    @Nullable
    private RemoteConfig remoteConfig;

    @Nullable
    private IGNCSAppCallback appCallback;

    private boolean smartNotificationsSupported;

    private boolean musicControlsSupported;

    private GNCSListenerServiceConfig() {
    }

    /**
     * Each setter returns the builder for chaining; calling one twice keeps the last value.
     */
    public static class GNCSListenerServiceConfigBuilder {

        @Nullable
        private Context appContext = null;

        @Nullable
        private RemoteConfig remoteConfig;

        @Nullable
        private IGNCSAppCallback appCallback = null;

        /**
         * Defaults to false like the music flag, so a builder that sets neither fails in build;
         * for example, context(c).appCallback(cb).build() throws UnsupportedOperationException.
         */
        private boolean smartNotificationsSupported;

        private boolean musicControlsSupported = false;

        public GNCSListenerServiceConfigBuilder appCallback(@NonNull final IGNCSAppCallback callback) {
            appCallback = callback;
            return this;
        }

        @NonNull
        public GNCSListenerServiceConfig build() {
            // Checks run in the order context, callback, features, so the first missing piece is
            // the one reported.
            if (appContext == null) {
                throw new NullPointerException("missing appContext, should call 'GNCSListenerServiceConfigBuilder.context'");
            }

            if (appCallback == null) {
                throw new NullPointerException("missing appCallback, should call 'GNCSListenerServiceConfigBuilder.appCallback'");
            }

            // A final check to make sure either SmartNotif or Media is supported.
            if (!smartNotificationsSupported && !musicControlsSupported) {
                throw new UnsupportedOperationException("at least one of 'GNCSListenerServiceConfigBuilder.smartNotificationsSupported(true)' or 'GNCSListenerServiceConfigBuilder.musicControlsSupported(true)' must be called");
            }

            // The remote config is not passed on.
            return new GNCSListenerServiceConfig(appContext, null, appCallback, smartNotificationsSupported, musicControlsSupported);
        }

        @NonNull
        public GNCSListenerServiceConfigBuilder context(@NonNull final Context context) {
            // Keeps the application context obtained from the argument, not the passed context
            // itself.
            appContext = context.getApplicationContext();
            return this;
        }

        @NonNull
        public GNCSListenerServiceConfigBuilder musicControlsSupported(final boolean musicControlsSupported) {
            this.musicControlsSupported = musicControlsSupported;
            return this;
        }

        // The given remote config is ignored.
        @NonNull
        public GNCSListenerServiceConfigBuilder remoteConfig(@NonNull final RemoteConfig remoteConfig) {
            return this;
        }

        @NonNull
        public GNCSListenerServiceConfigBuilder smartNotificationsSupported(final boolean smartNotificationsSupported) {
            this.smartNotificationsSupported = smartNotificationsSupported;
            return this;
        }
    }

    @Nullable
    public IGNCSAppCallback getAppCallback() {
        return appCallback;
    }

    @Nullable
    public Context getAppContext() {
        return appContext;
    }

    @Nullable
    RemoteConfig getRemoteConfig() {
        // Returns null whatever the builder received, so GNCSListenerService.init hands null to
        // the smart-notification and music setup calls.
        return null;
    }

    boolean isMusicControlsSupported() {
        return musicControlsSupported;
    }

    boolean isSmartNotificationsSupported() {
        return smartNotificationsSupported;
    }

    /**
     * Only build calls this, after rejecting a null context or callback, so built instances have
     * both set.
     */
    private GNCSListenerServiceConfig(@NonNull final Context appContext,
            @Nullable final RemoteConfig remoteConfig,
            @NonNull final IGNCSAppCallback appCallback,
            final boolean smartNotificationsSupported,
            final boolean musicControlsSupported) {

        this.appContext = appContext;
        this.appCallback = appCallback;
        this.smartNotificationsSupported = smartNotificationsSupported;
        this.musicControlsSupported = musicControlsSupported;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints remoteConfig as the literal null, matching getRemoteConfig.
        return "GNCSListenerServiceConfig{" +
                "appContext=" + appContext +
                ", remoteConfig=" + null +
                ", appCallback=" + appCallback +
                ", smartNotificationsSupported=" + smartNotificationsSupported +
                ", musicControlsSupported=" + musicControlsSupported +
                '}';
    }
}
