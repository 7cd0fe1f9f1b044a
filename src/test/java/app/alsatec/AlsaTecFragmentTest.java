/*
 * Runs the wizard inside the started MainActivity against the Engine stub. The dashboard's
 * transition handler opens the fragment tagged "uac_wizard_frag_VAULT", and the wizard's own view
 * model supplies the page and the return address. The test then walks the web view to that
 * address. RunningApp.settle after each handler lets the fragment and view work finish before the
 * next check, and forget clears the started app after each test.
 */
package app.alsatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garmin.android.apps.app.vm.AlsaTecViewModelIntf;
import com.garmin.android.apps.app.vm.AlsaTecViewState;
import com.garmin.android.apps.app.vm.DashboardTransitionInfo;
import com.garmin.android.apps.app.vm.DashboardTransitionView;
import com.garmin.android.apps.app.vm.DashboardViewModelIntf;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;

/**
 * The vault subscription's web wizard as the dashboard opens it: the engine's page loads in the web
 * view, reaching the engine's return address tells the engine the wizard is done, and the engine's
 * finish closes the wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class AlsaTecFragmentTest {

    @After
    public void forget() {
        RunningApp.forget();
    }

    @Test
    public void theWizardLoadsItsPageAndCompletesAtTheReturnAddress() {
        MainActivity main = RunningApp.startMain();
        EngineObject dashboard = Engine.of(DashboardViewModelIntf.getSingleton());
        // Answering getTransitionInfo with UACWIZARDVAULTPAGE and then running the handler kept
        // from setTransitionToViewHandler makes the dashboard open the vault wizard.
        dashboard.answer("getTransitionInfo", new DashboardTransitionInfo(DashboardTransitionView.UACWIZARDVAULTPAGE, null, new HashMap<>()));
        ((VMEventHandlerIntf) dashboard.kept("setTransitionToViewHandler")).execute();
        RunningApp.settle();
        AlsaTecFragment wizard = (AlsaTecFragment) main.getSupportFragmentManager().findFragmentByTag("uac_wizard_frag_VAULT");
        assertNotNull(wizard);

        // The wizard's view model is the first AlsaTecViewModelIntf the engine stub saw created.
        EngineObject engine = Engine.of(Engine.created(AlsaTecViewModelIntf.class).get(0));
        AlsaTecViewState state = (AlsaTecViewState) engine.viewState();
        // Only the webView field of the state is replaced, with a visible view at the start
        // address. The return and exit addresses are answered before the show handler runs.
        engine.setViewState(RunningApp.with(state, "webView",
                new com.garmin.android.lib.userinterface.WebView(true, "https://subscribe.example/vault/start")));
        engine.answer("getAlsaTecReturnUrl", "https://subscribe.example/vault/done");
        engine.answer("getAlsaTecExitUrl", "https://subscribe.example/vault/exit");
        engine.viewStateChanged();
        ((VMEventHandlerIntf) engine.kept("setShowAlsaTecHandler")).execute();
        RunningApp.settle();
        WebView web = RunningApp.find(wizard.requireView(), WebView.class);
        ShadowWebView browser = shadowOf(web);
        assertEquals("https://subscribe.example/vault/start", browser.getLastLoadedUrl());

        // The sign-up pages end on the return address: the engine hears the wizard completed.
        web.loadUrl("https://subscribe.example/vault/done");
        // Robolectric's web view loads no page, so the test reports full progress to the chrome
        // client itself. At 100, with the return address loaded, the wizard runs the engine's
        // complete command.
        browser.getWebChromeClient().onProgressChanged(web, 100);
        assertTrue(engine.callNames().contains("getAlsaTecCompleteCommand.execute"));
        ((VMEventHandlerIntf) engine.kept("setWizardFinishedHandler")).execute();
        RunningApp.settle();
        // After the engine's finish handler and a settle, the fragment is gone from the manager.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("uac_wizard_frag_VAULT"));
    }
}
