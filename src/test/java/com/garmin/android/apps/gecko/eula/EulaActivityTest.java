/*
 * Walks a first run from a quick-start link through the EULA screen. The splash activity is
 * started with the link, and the EULA activity is built from the intent the splash launched. The
 * form's buttons are then clicked in turn. For each button, the started intent is turned into its
 * web page activity so the loaded URL can be read. The engine answers and the inline AsyncTask
 * executor must be set before the splash starts. Teardown resets the engine and the process so no
 * answers leak into other tests.
 */
package com.garmin.android.apps.gecko.eula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.garmin.android.apps.app.UrlManager;
import com.garmin.android.apps.app.vm.EulaDelegateIntf;
import com.garmin.android.apps.app.vm.EulaViewModelIntf;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.main.SplashActivity;
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

import app.ui.binding.ScrollableFormBinding;
import stubs.engine.Engine;
import stubs.start.AppProcess;

/**
 * The EULA screen of a first run: its license and privacy-policy buttons open their documents in
 * a web page, and accepting moves on to onboarding with the device the start link named.
 */
@RunWith(RobolectricTestRunner.class)
public class EulaActivityTest {

    @After
    public void endTheProcess() throws Exception {
        Engine.reset();
        AppProcess.forget();
    }

    /** Opens the page the screen started, as the system would (the class its intent names). */
    private static WebView webPage(Intent intent) throws ClassNotFoundException {
        // Loads the started class by name and narrows it to WebViewActivity. A started activity
        // outside that hierarchy fails here with ClassCastException rather than at a later
        // assertion.
        Class<? extends WebViewActivity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(WebViewActivity.class);
        // Builds the activity with the same intent, so it loads what the intent carries. It then
        // returns the progress_placeholder view as the WebView that was loaded.
        return Robolectric.buildActivity(type, intent).setup().get().findViewById(R.id.progress_placeholder);
    }

    @Test
    public void theEulaAndPrivacyPolicyShowTheirDocumentsAndAcceptingMovesOnToOnboarding() throws Exception {
        // With shouldDisplayEula answering true, the splash sends the user to the EULA instead of
        // past it.
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", true);
        Engine.answerStatic(UrlManager.class, "getPrivacyPolicyUrl", "https://www.vendor.example/privacy");
        // Runs AsyncTasks inline, so the splash's background work finishes within setup and the
        // idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The partNumber in this link is what the onboarding intent must still carry at the very
        // end.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.automotive.vendor.example/onboard?partNumber=006-B0001-00"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The EULA activity is built from the intent the splash actually started, so it sees the
        // extras the splash passed on.
        EulaActivity eula = Robolectric.buildActivity(EulaActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Takes the binding already attached to the EULAFRAGMENT fragment's root view, so the
        // clicks below reach the live buttons.
        ScrollableFormBinding form = DataBindingUtil.getBinding(
                eula.getSupportFragmentManager().findFragmentByTag("EULAFRAGMENT").requireView());

        // The secondary button opens the licence page from the app's assets.
        form.secondaryButton.performClick();
        WebView license = webPage(shadowOf(eula).getNextStartedActivity());
        assertEquals("file:///android_asset/EULA/EN-US/EULA.html", shadowOf(license).getLastLoadedUrl());
        // The document is in the app's assets (a placeholder: the licence text is not in the tree).
        eula.getAssets().open("EULA/EN-US/EULA.html").close();

        // The confirm button opens the privacy policy at the URL that UrlManager answered above.
        form.confirmButton.performClick();
        WebView privacy = webPage(shadowOf(eula).getNextStartedActivity());
        assertEquals("https://www.vendor.example/privacy", shadowOf(privacy).getLastLoadedUrl());
        // The remote policy page loads with JavaScript enabled.
        assertTrue(privacy.getSettings().getJavaScriptEnabled());

        form.submitButton.performClick();
        // Takes the last view model created, since more than one may have been created during the
        // run.
        List<EulaViewModelIntf> viewModels = Engine.created(EulaViewModelIntf.class);
        EulaViewModelIntf viewModel = viewModels.get(viewModels.size() - 1);
        // Submitting only reports nextButtonClicked to the engine. The screen moves on only when
        // the delegate is called below.
        assertTrue(Engine.of(viewModel).callNames().contains("nextButtonClicked"));
        // The engine ends the EULA once the user agreed.
        ((EulaDelegateIntf) Engine.of(viewModel).kept("setDelegate")).eulaFinished();

        // eulaFinished starts onboarding with the link's part number and finishes the EULA screen.
        Intent next = shadowOf(eula).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("006-B0001-00", next.getStringExtra("QUICK_START_PART_NUMBER"));
        assertTrue(eula.isFinishing());
    }
}
