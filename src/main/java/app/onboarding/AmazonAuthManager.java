/*
 * Runs a PKCE authorization-code sign-in through the Login with Amazon SDK and exchanges the
 * returned code for tokens. startAuthorization generates a fresh challenge and sends the request;
 * the SDK's result reaches authListener, whose onSuccess calls requestTokens with the verifier
 * from the same pkceHelper. On success it passes the client ID and refresh token to the observer
 * and may restart the host activity. Failures show an error dialog on the UI thread through the
 * fragment's activity, and detach turns dialogs, restarts and new authorizations into no-ops.
 */
package app.onboarding;

import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dialog.ActionDialogFragment;

import app.external.AmazonTokens;
import app.external.ExternalAppLauncher;
import app.external.PkceChallenge;
import app.external.TokenRequestClient;

import app.startup.AppForegroundUtil;
import app.startup.DialogHelper;

import com.amazon.identity.auth.device.AuthError;
import com.garmin.android.apps.app.ui.ThemedDialogProviderIntf;
import com.garmin.android.apps.gecko.main.LWAException;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.userinterface.AlertDialog;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class AmazonAuthManager {

    public static final Companion Companion = new Companion();
    private static final String TAG = AmazonAuthManager.class.getSimpleName();
    // Models on which the activity is restarted after a successful login
    private static final List<String> supportedModels = Arrays.asList("Pixel", "Pixel 2", "moto x4");
    /**
     * Receives the client ID and refresh token once the exchange succeeds; the constructor rejects
     * null.
     */
    private final AmazonLoginCallback observer;
    /**
     * Set by requestTokens and read in onSuccess for the refresh token; it can still be null after
     * requestTokens returns true, and a failed exchange leaves the earlier value in place.
     */
    private AmazonTokens tokens;
    /**
     * Nullable: when null, startAuthorization only logs. detach clears it.
     */
    private com.amazon.identity.auth.device.api.workflow.RequestContext requestContext;
    /**
     * Only source of the activity used for dialogs and restarts; once null, both are skipped.
     */
    private Fragment fragment;
    private final ExternalAppLauncher appLauncher;
    /**
     * Static, so it is shared by every instance: it holds the last authorization code handled and
     * is used to ignore a repeated onSuccess for the same code. It starts empty, so the first real
     * code is processed.
     */
    private static String accessToken = "";
    /**
     * The challenge sent by startAuthorization and the verifier sent by requestTokens both come
     * from this object, so generate must run before the token exchange.
     */
    private final PkceChallenge pkceHelper;

    /**
     * SDK callbacks: an error shows the dialog, a cancel is only logged, and a success is
     * deduplicated, then exchanged for tokens.
     */
    public final com.amazon.identity.auth.device.api.authorization.AuthorizeListener authListener = new com.amazon.identity.auth.device.api.authorization.AuthorizeListener() {

        private final String tag = com.amazon.identity.auth.device.api.authorization.AuthorizeListener.class.getSimpleName();
        @Override
        public void onError(AuthError authError) {
            Intrinsics.checkNotNullParameter(authError, "authError");
            AppLogger.errorWithThrowable(tag, "AuthError during authorization", authError);
            // showErrorDialog posts to the UI thread, so it can be called from whichever thread
            // delivers this callback.
            showErrorDialog();
        }

        @Override
        public void onCancel(com.amazon.identity.auth.device.api.authorization.AuthCancellation authCancellation) {
            Intrinsics.checkNotNullParameter(authCancellation, "authCancellation");
            // A cancel shows no dialog and does not notify the observer.
            AppLogger.error(tag, "User cancelled authorization");
        }

        public void onSuccess(com.amazon.identity.auth.device.api.authorization.AuthorizeResult aAuthorizeResult) {
            Intrinsics.checkNotNullParameter(aAuthorizeResult, "aAuthorizeResult");
            String authorizationCode = aAuthorizeResult.getAuthorizationCode();
            // If the same code arrives twice, for example "abc" then "abc", the second call only
            // logs, so tokens are exchanged and the observer notified once; a new code "def" is
            // processed again.
            if (!authorizationCode.equals(accessToken)) {
                // Recorded before the exchange, so the code counts as handled even if
                // requestTokens fails.
                accessToken = authorizationCode;

                String redirectUri = aAuthorizeResult.getRedirectURI();
                String clientId = aAuthorizeResult.getClientId();

                AppLogger.debug(tag, "---- Login With Amazon Authorization Successful ----");
                AppLogger.debug(tag, "redirectUri = " + redirectUri);
                AppLogger.debug(tag, "clientId = " + clientId);

                // requestTokens returns only after the token request finishes, on the thread
                // running this callback.
                if (requestTokens(authorizationCode, redirectUri, clientId)) {
                    AmazonLoginCallback amazonLoginCallback = observer;
                    String refreshToken = "";
                    // Falls back to an empty string when tokens or its refresh token is null, so
                    // the observer never gets null.
                    AmazonTokens amazonTokens = tokens;
                    if (amazonTokens != null) {
                        refreshToken = amazonTokens.getRefreshToken();
                    }
                    amazonLoginCallback.onLoginComplete(clientId, refreshToken != null ? refreshToken : "");
                    // Runs after the observer is notified, so the restart cannot come before it.
                    restartActivity();
                } else {
                    showErrorDialog();
                }
            } else {
                AppLogger.debug(tag, "---- Already received onSuccess for this authorization code ---- ");
            }

        }
    };

    /**
     * Observer and launcher are required; requestContext and fragment may be null.
     */
    public AmazonAuthManager(AmazonLoginCallback mObserver, com.amazon.identity.auth.device.api.workflow.RequestContext requestContext, ExternalAppLauncher mAppLauncher, Fragment fragment) {
        Intrinsics.checkNotNullParameter(mObserver, "mObserver");
        Intrinsics.checkNotNullParameter(mAppLauncher, "mAppLauncher");

        this.observer = mObserver;
        this.requestContext = requestContext;
        this.appLauncher = mAppLauncher;
        this.fragment = fragment;
        pkceHelper = PkceChallenge.getInstance();
    }

    /**
     * Restarts only when the fragment still has an activity, the shop app is not installed and
     * Build.MODEL is in supportedModels; the restart is posted to the UI thread.
     */
    private final void restartActivity() {
        FragmentActivity activity;
        Fragment fragment = this.fragment;
        if (fragment != null) {
            activity = fragment.getActivity();
        } else {
            activity = null;
        }
        if (activity != null) {
            if (!this.appLauncher.isAmazonShopInstalled()) {
                if (supportedModels.contains(Build.MODEL)) {
                    FragmentActivity targetActivity = activity;
                    activity.runOnUiThread(() -> restartActivityWithTransition(targetActivity));
                }
            }
        }
    }

    /**
     * Relaunches the activity with its own intent, so it returns with the same extras. Transitions
     * are overridden before finish and again before start, using overrideActivityTransition from
     * API 34 and overridePendingTransition below it.
     */
    private static final void restartActivityWithTransition(FragmentActivity activity) {
        Intent activityIntent = activity.getIntent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(1, 0, 0, 0);
        } else {
            activity.overridePendingTransition(0, 0);
        }
        activityIntent.addFlags(65536);
        activity.finish();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(0, 0, 0, 0);
        } else {
            activity.overridePendingTransition(0, 0);
        }
        activity.startActivity(activityIntent);
    }

    private final void showErrorDialog() {
        FragmentActivity activity;
        Fragment fragment = this.fragment;
        if (fragment != null) {
            activity = fragment.getActivity();
        } else {
            activity = null;
        }
        if (activity != null) {
            FragmentActivity targetActivity = activity;
            activity.runOnUiThread(() -> showErrorDialogOnUi(AmazonAuthManager.this, targetActivity));
        }
    }

    /**
     * Skipped when the fragment is detached, the app is not in the foreground, or the fragment's
     * state is saved. Showing a fragment dialog after state is saved would throw
     * IllegalStateException.
     */
    private static final void showErrorDialogOnUi(AmazonAuthManager amazonAuthManager, FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(amazonAuthManager, "this$0");
        Fragment fragment = amazonAuthManager.fragment;
        if (fragment != null && AppForegroundUtil.isAppInForeground(activity) && !fragment.isStateSaved()) {
            ThemedDialogProviderIntf dialogProvider = ThemedDialogProviderIntf.getSingleton();
            // Throws if no themed dialog provider singleton exists.
            Intrinsics.checkNotNull(dialogProvider);

            String string = fragment.getString(R.string.TEXT_AMAZON_AUTH_UNABLE_TO_LOGIN_TITLE);
            String string2 = fragment.getString(R.string.TEXT_AMAZON_AUTH_UNABLE_TO_LOGIN_BODY);
            String string3 = fragment.getString(R.string.TEXT_GENERIC_OK);

            AlertDialog themedDialog = dialogProvider.getThemedDialog(string, string2, true, null, string3);
            Intrinsics.checkNotNullExpressionValue(themedDialog, "getThemedDialog(...)");
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            // The same tag is used to create and to show the dialog; DismissCallback closes the
            // dialog on any action.
            DialogHelper.createAlertDialog(ActionDialogFragment.TAG, themedDialog, null, new DismissCallback())
                    .show(supportFragmentManager, ActionDialogFragment.TAG);
        }
    }

    /**
     * For example, device "SN1" and product "P1" give scope data
     * {"productInstanceAttributes":{"deviceSerialNumber":"SN1"},"productID":"P1"} under the
     * alexa:all scope.
     */
    public final void startAuthorization(String aDeviceId, String aProductId) {
        Intrinsics.checkNotNullParameter(aDeviceId, "aDeviceId");
        Intrinsics.checkNotNullParameter(aProductId, "aProductId");

        if (requestContext != null) {
            try {
                JSONObject scopeData = new JSONObject()
                        .put("productInstanceAttributes", new JSONObject()
                                .put("deviceSerialNumber", aDeviceId))
                        .put("productID", aProductId);

                Intrinsics.checkNotNull(scopeData);

                // A new pair is generated on each call, before the challenge is read;
                // requestTokens later sends the matching verifier.
                pkceHelper.generate();
                String codeChallenge = pkceHelper.getCodeChallenge();
                Intrinsics.checkNotNullExpressionValue(codeChallenge, "getCodeChallenge(...)");
                String codeChallengeMethod = pkceHelper.getCodeChallengeMethod();
                Intrinsics.checkNotNullExpressionValue(codeChallengeMethod, "getCodeChallengeMethod(...)");

                AppLogger.debug(TAG, "       Code Challenge: " + codeChallenge);
                AppLogger.debug(TAG, "Code Challenge Method: " + codeChallengeMethod);

                com.amazon.identity.auth.device.api.authorization.AuthorizeRequest authReq = (new com.amazon.identity.auth.device.api.authorization.AuthorizeRequest.Builder(requestContext))
                        .addScope(com.amazon.identity.auth.device.api.authorization.ScopeFactory.scopeNamed("alexa:all", scopeData))
                        .forGrantType(com.amazon.identity.auth.device.api.authorization.AuthorizeRequest.GrantType.AUTHORIZATION_CODE)
                        .withProofKeyParameters(codeChallenge, codeChallengeMethod)
                        .build();

                try {
                    // The outcome is not returned here; success or failure arrives through the
                    // listener callbacks.
                    com.amazon.identity.auth.device.api.authorization.AuthorizationManager.authorize(authReq);
                } catch (IllegalArgumentException e) {
                    showErrorDialog();
                    AppLogger.errorWithThrowable(TAG, "Error performing Amazon authorization: ", e);
                }
            } catch (JSONException e) {
                // Wrapped as unchecked, so a JSON failure propagates to the caller instead of
                // showing the dialog.
                throw new RuntimeException(e);
            }
        } else {
            // A missing context is only logged; there is no dialog and no observer call.
            AppLogger.error(TAG, "displayLoginForDevice: mRequestContext is null");
        }
    }

    /**
     * Exchanges the code, redirect URI, client ID and PKCE verifier for tokens and stores them. It
     * returns true whenever the exchange returns, even with null, and false on LWAException or
     * IOException; any other exception propagates.
     */
    public final boolean requestTokens(String aAuthorizationCode, String aRedirectUri, String aClientId) {
        Intrinsics.checkNotNullParameter(aAuthorizationCode, "aAuthorizationCode");
        Intrinsics.checkNotNullParameter(aRedirectUri, "aRedirectUri");
        Intrinsics.checkNotNullParameter(aClientId, "aClientId");

        AppLogger.debug(TAG, "---- Requesting Tokens ----");

        TokenRequestClient client = null;

        try {
            client = new TokenRequestClient(new URL("https://api.amazon.com"));
        } catch (MalformedURLException e) {
            // The URL is a constant literal, so this path is not expected to run.
            throw new AssertionError(e);
        }

        try {
            tokens = client.exchangeAuthorizationCode(aAuthorizationCode, aRedirectUri, aClientId, pkceHelper.getCodeVerifier());

            if (tokens != null) {
                AppLogger.debug(TAG, "---- Tokens Request Succeeded ----");
                // getExpiresAt is passed to Date, which reads it as epoch milliseconds.
                AppLogger.debug(TAG, "  Expire Time: " + new Date(tokens.getExpiresAt()));
            }

            return true;
        } catch (LWAException e) {
            AppLogger.error(TAG, "---- Tokens Request FAILED ----");
            AppLogger.error(TAG, e.getMessage());
            return false;
        } catch (IOException e)  {
            AppLogger.errorWithThrowable(TAG, "exchangeAuthCodeForTokens failed", e);
            return false;
        }
    }

    /**
     * Leaves the observer, the tokens and the shared accessToken unchanged.
     */
    public final void detach() {
        fragment = null;
        requestContext = null;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
