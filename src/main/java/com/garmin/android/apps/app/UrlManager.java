/*
 * Each public static getter forwards to a same-named static native method on the nested proxy and
 * returns its string unchanged, with no Java-side caching, fallback or validation. Apart from the
 * device help lookup, which takes one string argument, every getter takes no arguments.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides the URLs used by the app; each value is resolved in native code on request.
 */
@Keep
public abstract class UrlManager {
    /**
     * s is passed through untouched; the native method alone decides how the returned URL depends
     * on it.
     */
    public static String getDeviceHelpUrl(String s) {
        return CppProxy.getDeviceHelpUrl(s);
    }

    public static String getPrivacyPolicyUrl() {
        return CppProxy.getPrivacyPolicyUrl();
    }

    /**
     * Like the other no-argument getters, repeated calls re-enter native code rather than reusing
     * an earlier result.
     */
    public static String getTermsOfUseUrl() {
        return CppProxy.getTermsOfUseUrl();
    }

    /**
     * The license agreement getters from here through the traffic services one differ only in
     * which native method they reach.
     */
    public static String getHerePrivacyPolicyLicenseAgreementUrl() {
        return CppProxy.getHerePrivacyPolicyLicenseAgreementUrl();
    }

    public static String getHereServiceTermsLicenseAgreementUrl() {
        return CppProxy.getHereServiceTermsLicenseAgreementUrl();
    }

    public static String getIntelematicsLicenseAgreementUrl() {
        return CppProxy.getIntelematicsLicenseAgreementUrl();
    }

    public static String getNavteqTrafficLicenseAgreementUrl() {
        return CppProxy.getNavteqTrafficLicenseAgreementUrl();
    }

    public static String getTrafficServicesLicenseAgreementUrl() {
        return CppProxy.getTrafficServicesLicenseAgreementUrl();
    }

    /**
     * The support center, app support center, subscription and map-error form getters likewise
     * return the native string directly.
     */
    public static String getSupportCenterUrl() {
        return CppProxy.getSupportCenterUrl();
    }

    public static String getAppSupportCenterUrl() {
        return CppProxy.getAppSupportCenterUrl();
    }

    public static String getManageSubscriptionsUrl() {
        return CppProxy.getManageSubscriptionsUrl();
    }

    public static String getSupportFormMapErrorUrl() {
        return CppProxy.getSupportFormMapErrorUrl();
    }

    public static String getAppleReviewUrl() {
        return CppProxy.getAppleReviewUrl();
    }

    /**
     * The companion app link getters below follow the same pass-through pattern.
     */
    public static String getDezlAppUrl() {
        return CppProxy.getDezlAppUrl();
    }

    public static String getDriveAppUrl() {
        return CppProxy.getDriveAppUrl();
    }

    public static String getTreadAppUrl() {
        return CppProxy.getTreadAppUrl();
    }

    public static String getCatalystAppUrl() {
        return CppProxy.getCatalystAppUrl();
    }

    @Keep
    private static final class CppProxy extends UrlManager
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so the proxy never holds a null native reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long _nativeRef);
        public void _djinni_private_destroy()
        {
            // The flag is set before the native release runs, so a second destroy call returns
            // without touching the handle.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * These static natives need no handle and are what the public getters call. Renaming one
         * changes the native symbol it links to, so the call fails at run time unless the native
         * side matches.
         */
        public static native String getDeviceHelpUrl(String s);

        public static native String getPrivacyPolicyUrl();

        public static native String getTermsOfUseUrl();

        public static native String getHerePrivacyPolicyLicenseAgreementUrl();

        public static native String getHereServiceTermsLicenseAgreementUrl();

        public static native String getIntelematicsLicenseAgreementUrl();

        public static native String getNavteqTrafficLicenseAgreementUrl();

        public static native String getTrafficServicesLicenseAgreementUrl();

        public static native String getSupportCenterUrl();

        public static native String getAppSupportCenterUrl();

        public static native String getManageSubscriptionsUrl();

        public static native String getSupportFormMapErrorUrl();

        public static native String getAppleReviewUrl();

        public static native String getDezlAppUrl();

        public static native String getDriveAppUrl();

        public static native String getTreadAppUrl();

        public static native String getCatalystAppUrl();
    }
}
