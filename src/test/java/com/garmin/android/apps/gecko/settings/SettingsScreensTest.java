package com.garmin.android.apps.gecko.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.app.UrlManager;
import com.garmin.android.apps.app.ui.SettingsViewState;
import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.apps.app.vm.ConsentSettingsDelegateIntf;
import com.garmin.android.apps.app.vm.ConsentSettingsViewModelFactoryIntf;
import com.garmin.android.apps.app.vm.ConsentSettingsViewModelIntf;
import com.garmin.android.apps.app.vm.ConsentSettingsViewState;
import com.garmin.android.apps.app.vm.DashboardTransitionView;
import com.garmin.android.apps.app.DeviceSetupFeatureType;
import com.garmin.android.apps.app.vm.EngineType;
import com.garmin.android.apps.app.vm.FinishDeviceSetupViewModelIntf;
import com.garmin.android.apps.app.vm.NotificationSettingsViewModelIntf;
import com.garmin.android.apps.app.vm.NotificationSettingsViewState;
import com.garmin.android.apps.app.vm.TTSSettingsViewModelIntf;
import com.garmin.android.apps.app.vm.TTSSettingsViewState;
import com.garmin.android.apps.gecko.eula.PrivacyPolicyActivity;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.apps.gecko.main.MainScreen;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TableViewModelIntf;
import com.garmin.android.lib.userinterface.TableViewModelObserverIntf;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMInt32EventHandlerIntf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.settings.EngineRecords;

/**
 * The settings pages that the settings rows open: licences, the text-to-speech tester, the
 * contact consent page and the notification settings page, each showing its settings and
 * handing a change to the engine (or, for notifications, to Android's settings).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @After
    public void close() throws Exception {
        MainScreen.close();
    }

    private static Label label(String text) {
        return EngineRecords.with(EngineRecords.shown(EngineRecords.make(Label.class)), "text", text);
    }

    private static TextButton button(String title) {
        TextButton button = EngineRecords.shown(EngineRecords.make(TextButton.class));
        EngineRecords.with(button.getTextStyle(), "size", (byte) 16);
        return EngineRecords.with(button, "title", title);
    }

    /** The main screen with the settings table open, and the table's observer (the engine's way in). */
    private static TableViewModelObserverIntf openSettings(MainActivity main) {
        Engine.of(StaticViewStateProviderIntf.getSingleton()).answer("getSettingsView",
                EngineRecords.shown(EngineRecords.make(SettingsViewState.class)));
        TableViewModelIntf table = Engine.singleton(TableViewModelIntf.class, "TableViewModelFactoryIntf.createTableViewModel");
        Engine.of(table).answer("getCorrespondingValue", "dashcam-1");
        MainScreen.transition(DashboardTransitionView.SETTINGS, null);
        return (TableViewModelObserverIntf) Engine.of(table).kept("registerObserver");
    }

    @Test
    public void licencesAndTheSpeechTesterShowTheirSettings() throws Exception {
        MainActivity main = MainScreen.open();
        Engine.answerStatic(UrlManager.class, "getHerePrivacyPolicyLicenseAgreementUrl", "https://127.0.0.1/legal/privacy.html");
        TableViewModelObserverIntf rows = openSettings(main);

        rows.performAction("licenceagreements-hereprivacypolicy");
        MainScreen.idle();
        Activity licence = MainScreen.startNext(main);
        assertTrue(licence instanceof LicenseAgreementsActivity);
        WebView page = find(licence.getWindow().getDecorView(), WebView.class);
        assertEquals("https://127.0.0.1/legal/privacy.html", shadowOf(page).getLastLoadedUrl());

        TTSSettingsViewState speech = EngineRecords.shown(EngineRecords.make(TTSSettingsViewState.class));
        ArrayList<EngineType> engines = new ArrayList<>();
        engines.add(EngineType.PLATFORM);
        engines.add(EngineType.NUANCE);
        EngineRecords.with(speech, "engineTypes", engines);
        rows.performAction("developer-ttstester");
        MainScreen.idle();
        Fragment tester = main.getSupportFragmentManager().findFragmentById(com.garmin.android.apps.gecko.R.id.fragment_holder);
        assertTrue(tester instanceof TtsSettingsFragment);
        // The page's engine view model is made with the page; its engines are listed when the page is shown.
        List<TTSSettingsViewModelIntf> made = Engine.created(TTSSettingsViewModelIntf.class);
        EngineObject tts = Engine.of(made.get(made.size() - 1));
        tts.setViewState(speech);
        main.getSupportFragmentManager().beginTransaction().detach(tester).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tester).commitNow();
        MainScreen.idle();
        List<RadioButton> choices = all(tester.getView(), RadioButton.class);
        assertEquals(2, choices.size());
        app.ui.binding.RadioGroupBinding binding = androidx.databinding.DataBindingUtil.getBinding(tester.getView());
        binding.inputField.setText("Turn left");
        choices.get(1).performClick();
        binding.negativeButton.performClick();
        EngineObject.Call chosen = tts.calls().get(tts.callNames().lastIndexOf("getRadioButtonClickedCommand.execute"));
        assertEquals("NUANCE", chosen.args[0]);
        EngineObject.Call played = tts.calls().get(tts.callNames().lastIndexOf("getPlayButtonClickedCommand.execute"));
        assertEquals("Turn left", played.args[0]);
    }

    @Test
    public void consentPageShowsItsTextAndHandsItsButtonsToTheEngine() throws Exception {
        MainActivity main = MainScreen.open();
        ConsentSettingsViewState consent = EngineRecords.shown(EngineRecords.make(ConsentSettingsViewState.class));
        EngineRecords.with(consent, "headerLabel", label("Share your contacts?"));
        EngineRecords.with(consent, "permissionsButton", button("Allow"));
        EngineRecords.with(consent, "privacyPolicyButton", button("Privacy policy"));
        EngineObject engine = Engine.of(ConsentSettingsViewModelFactoryIntf.getSingleton().createContactConsentSettingsVm("dashcam-1"));
        engine.setViewState(consent);

        // Nothing in the app opens this page yet; it is shown as the main screen shows its pages.
        main.addFragment(ConsentSettingsFragment.Companion.newInstance("dashcam-1"), "CONSENT_SETTINGS");
        MainScreen.idle();
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("CONSENT_SETTINGS");
        List<String> shown = new ArrayList<>();
        texts(page.getView(), shown);
        assertTrue(shown.toString(), shown.contains("Share your contacts?"));

        app.ui.binding.ButtonPanelBinding4 binding = androidx.databinding.DataBindingUtil.getBinding(page.getView());
        for (View button : all(page.getView(), android.widget.Button.class)) {
            button.performClick();
        }
        assertTrue(engine.callNames().toString(), engine.callNames().contains("getPermissionButtonCommand.execute"));
        assertTrue(engine.callNames().contains("getPrivacyPolicyButtonCommand.execute"));
        engine.kept(ConsentSettingsDelegateIntf.class).displayPrivacyPolicy();
        MainScreen.idle();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationSettingsShowAndOpenAndroidsNotificationPage() throws Exception {
        MainActivity main = MainScreen.open();
        TableViewModelObserverIntf rows = openSettings(main);
        NotificationSettingsViewState notifications = EngineRecords.shown(EngineRecords.make(NotificationSettingsViewState.class));
        EngineRecords.with(notifications, "titleLabel", label("Smart notifications"));
        EngineRecords.with(notifications, "actionButton", button("Open settings"));

        // Finishing the device's setup: the engine shows the notification settings feature.
        rows.performAction("settings-finish-setup");
        MainScreen.idle();
        List<FinishDeviceSetupViewModelIntf> setups = Engine.created(FinishDeviceSetupViewModelIntf.class);
        EngineObject setup = Engine.of(setups.get(setups.size() - 1));
        ((VMInt32EventHandlerIntf) setup.kept("setShowDeviceFeatureSetupViewHandler")).execute(DeviceSetupFeatureType.NOTIFICATIONSETTINGS.ordinal());
        MainScreen.idle();
        List<NotificationSettingsViewModelIntf> made = Engine.created(NotificationSettingsViewModelIntf.class);
        EngineObject engine = Engine.of(made.get(made.size() - 1));
        engine.setViewState(notifications);
        engine.viewStateChanged();
        MainScreen.idle();

        Fragment page = main.getSupportFragmentManager().findFragmentByTag("NOTIFICATION_SETTINGS_FRAGMENT");
        assertTrue(page instanceof app.settings.NotificationSettingsFragment);
        RootForTest compose = find(page.getView(), RootForTest.class);
        SemanticsNode root = compose.getSemanticsOwner().getUnmergedRootSemanticsNode();
        List<String> shown = new ArrayList<>();
        composeTexts(root, shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Smart notifications", "Open settings")));

        click(root, "Open settings");
        MainScreen.idle();
        assertTrue(engine.callNames().contains("getActionButtonClickedCommand.execute"));
        ((VMEventHandlerIntf) engine.kept("setToSettingsHandler")).execute();
        MainScreen.idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
        assertEquals(main.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    private static void composeTexts(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (Object text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.add(text.toString());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            composeTexts(child, out);
        }
    }

    private static boolean click(SemanticsNode node, String text) {
        List<String> own = new ArrayList<>();
        composeTexts(node, own);
        if (own.contains(text) && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            kotlin.jvm.functions.Function0<?> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction();
            action.invoke();
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (click(child, text)) {
                return true;
            }
        }
        return false;
    }

    private static <T> T find(View view, Class<T> type) {
        List<T> found = all(view, type);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
