/*
 * Opens single settings pages from the main screen through the settings table's observer, and
 * checks what each page shows and what it hands back. openMain gives a main screen, and
 * openSettings gives the observer the settings fragment registered. performAction with a row id
 * plays the engine asking for that row's page. Page content comes from view states built with
 * EngineRecords and set on the stubbed view models. Those models are found afterwards through
 * Engine.created, and their recorded calls are read back. The notification page ends in an Android
 * intent rather than an engine call.
 */
package com.garmin.android.apps.gecko.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.garmin.android.apps.app.UrlManager;
import com.garmin.android.apps.app.ui.OpenSourceViewState;
import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.apps.app.vm.ConsentSettingsDelegateIntf;
import com.garmin.android.apps.app.vm.ConsentSettingsViewModelFactoryIntf;
import com.garmin.android.apps.app.vm.ConsentSettingsViewState;
import com.garmin.android.apps.app.DeviceSetupFeatureType;
import com.garmin.android.apps.app.vm.EngineType;
import com.garmin.android.apps.app.vm.FinishDeviceSetupViewModelIntf;
import com.garmin.android.apps.app.vm.NotificationSettingsViewModelIntf;
import com.garmin.android.apps.app.vm.NotificationSettingsViewState;
import com.garmin.android.apps.app.vm.TTSSettingsViewModelIntf;
import com.garmin.android.apps.app.vm.TTSSettingsViewState;
import com.garmin.android.apps.gecko.eula.PrivacyPolicyActivity;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.lib.userinterface.TableRow;
import com.garmin.android.lib.userinterface.TableSection;
import com.garmin.android.lib.userinterface.TableViewModelObserverIntf;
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
import stubs.screens.RunningApp;
import stubs.settings.EngineRecords;

/**
 * The settings pages that the settings rows open: licences, the text-to-speech tester, the
 * contact consent page, the notification settings page and the device's finish set-up list, each
 * showing its settings and handing a change to the engine (or, for notifications, to Android's
 * settings).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @After
    public void close() throws Exception {
        RunningApp.forget();
    }

    @Test
    public void licencesAndTheSpeechTesterShowTheirSettings() throws Exception {
        MainActivity main = RunningApp.openMain();
        // The licence page loads the URL that UrlManager gives for this row, so the static method
        // is answered before the row is opened.
        Engine.answerStatic(UrlManager.class, "getHerePrivacyPolicyLicenseAgreementUrl", "https://127.0.0.1/legal/privacy.html");
        // Pages for a device get the device's id from the table's getCorrespondingValue. The same
        // id, "dashcam-1", is used in every test here.
        Engine.of(RunningApp.settingsTable()).answer("getCorrespondingValue", "dashcam-1");
        TableViewModelObserverIntf rows = RunningApp.openSettings();

        rows.performAction("licenceagreements-hereprivacypolicy");
        RunningApp.settle();
        // next gives the activity the main screen started, already built, so its window can be
        // searched for the web view.
        Activity licence = RunningApp.next(main);
        assertTrue(licence instanceof LicenseAgreementsActivity);
        WebView page = RunningApp.find(licence.getWindow().getDecorView(), WebView.class);
        // The shadow records the last URL given to the web view, so the load is checked without
        // any network.
        assertEquals("https://127.0.0.1/legal/privacy.html", shadowOf(page).getLastLoadedUrl());

        TTSSettingsViewState speech = EngineRecords.shown(EngineRecords.make(TTSSettingsViewState.class));
        ArrayList<EngineType> engines = new ArrayList<>();
        engines.add(EngineType.PLATFORM);
        engines.add(EngineType.NUANCE);
        // Two engine types in the view state should give two radio buttons on the page.
        EngineRecords.with(speech, "engineTypes", engines);
        rows.performAction("developer-ttstester");
        RunningApp.settle();
        Fragment tester = main.getSupportFragmentManager().findFragmentById(com.garmin.android.apps.gecko.R.id.fragment_holder);
        assertTrue(tester instanceof TtsSettingsFragment);
        // The page's engine view model is made with the page; its engines are listed when the page is shown.
        List<TTSSettingsViewModelIntf> made = Engine.created(TTSSettingsViewModelIntf.class);
        EngineObject tts = Engine.of(made.get(made.size() - 1));
        // The tester page made its view model before this view state was set on it. Detaching and
        // attaching the fragment rebuilds its view, so the page reads the engine list again.
        tts.setViewState(speech);
        main.getSupportFragmentManager().beginTransaction().detach(tester).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tester).commitNow();
        RunningApp.settle();
        List<RadioButton> choices = RunningApp.all(tester.getView(), RadioButton.class);
        assertEquals(2, choices.size());
        // The binding gives direct access to the input field and the buttons of the page's layout.
        app.ui.binding.RadioGroupBinding binding = androidx.databinding.DataBindingUtil.getBinding(tester.getView());
        binding.inputField.setText("Turn left");
        // choices.get(1) is the second engine type listed, so the command should receive that
        // type's name.
        choices.get(1).performClick();
        // On this page the negative button is the one that sends the input text, as the play
        // command's argument shows.
        binding.negativeButton.performClick();
        // lastIndexOf over the call names picks the latest call of each command, so earlier calls
        // do not count.
        EngineObject.Call chosen = tts.calls().get(tts.callNames().lastIndexOf("getRadioButtonClickedCommand.execute"));
        assertEquals("NUANCE", chosen.args[0]);
        EngineObject.Call played = tts.calls().get(tts.callNames().lastIndexOf("getPlayButtonClickedCommand.execute"));
        assertEquals("Turn left", played.args[0]);
    }

    @Test
    public void theOpenSourceLicencesShowTheirText() throws Exception {
        MainActivity main = RunningApp.openMain();
        OpenSourceViewState licences = EngineRecords.shown(EngineRecords.make(OpenSourceViewState.class));
        EngineRecords.with(licences, "openSourceLabel", EngineRecords.label("Dagger: Apache License 2.0"));
        // The provider is reached as a singleton, so the answer set here is what the opened page
        // gets.
        Engine.of(StaticViewStateProviderIntf.getSingleton()).answer("getOpenSourceView", licences);
        RunningApp.openSettings().performAction("about-opensourcelicenses");
        RunningApp.settle();
        Activity page = RunningApp.next(main);
        assertTrue(page instanceof OpenSourceActivity);
        // The app hands the engine its licences list, and shows the text that the engine makes of it.
        assertTrue(RunningApp.lastCall(Engine.of(StaticViewStateProviderIntf.getSingleton()), "getOpenSourceView").args[0].toString().contains("Dagger"));
        assertTrue(RunningApp.texts(page).contains("Dagger: Apache License 2.0"));
    }

    @Test
    public void consentPageShowsItsTextAndHandsItsButtonsToTheEngine() throws Exception {
        MainActivity main = RunningApp.openMain();
        ConsentSettingsViewState consent = EngineRecords.shown(EngineRecords.make(ConsentSettingsViewState.class));
        EngineRecords.with(consent, "headerLabel", EngineRecords.label("Share your contacts?"));
        EngineRecords.with(consent, "permissionsButton", EngineRecords.button("Allow"));
        EngineRecords.with(consent, "privacyPolicyButton", EngineRecords.button("Privacy policy"));
        // The consent view model is made for the same device id the page is given below. Its view
        // state is set first, so the page shows the header when it first binds.
        EngineObject engine = Engine.of(ConsentSettingsViewModelFactoryIntf.getSingleton().createContactConsentSettingsVm("dashcam-1"));
        engine.setViewState(consent);

        // Nothing in the app opens this page yet; it is shown as the main screen shows its pages.
        main.addFragment(ConsentSettingsFragment.Companion.newInstance("dashcam-1"), "CONSENT_SETTINGS");
        RunningApp.settle();
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("CONSENT_SETTINGS");
        List<String> shown = RunningApp.texts(page.getView());
        assertTrue(shown.toString(), shown.contains("Share your contacts?"));

        app.ui.binding.FragmentConsentSettingsBinding binding = androidx.databinding.DataBindingUtil.getBinding(page.getView());
        // Every button is clicked, so the checks below hold whatever order the layout puts them
        // in.
        for (View button : RunningApp.all(page.getView(), android.widget.Button.class)) {
            button.performClick();
        }
        assertTrue(engine.callNames().toString(), engine.callNames().contains("getPermissionButtonCommand.execute"));
        assertTrue(engine.callNames().contains("getPrivacyPolicyButtonCommand.execute"));
        // The privacy policy button only tells the engine. The page opens when the engine answers
        // through the delegate, and that answer is played here.
        engine.kept(ConsentSettingsDelegateIntf.class).displayPrivacyPolicy();
        RunningApp.settle();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void finishSetupListsTheEnginesFeaturesAndHandsATapToTheEngine() throws Exception {
        MainActivity main = RunningApp.openMain();
        Engine.of(RunningApp.settingsTable()).answer("getCorrespondingValue", "dashcam-1");
        RunningApp.openSettings().performAction("settings-finish-setup");
        RunningApp.settle();
        Fragment finish = main.getSupportFragmentManager().findFragmentByTag("FINISH_DEVICE_SETUP_FRAGMENT");
        List<FinishDeviceSetupViewModelIntf> setups = Engine.created(FinishDeviceSetupViewModelIntf.class);
        EngineObject setup = Engine.of(setups.get(setups.size() - 1));
        // The finish set-up model receives the device id the settings table answered through
        // getCorrespondingValue.
        assertEquals("dashcam-1", RunningApp.lastCall(setup, "setDeviceId").args[0]);

        // The engine shows its page, and its table of the device's features gets two rows.
        EngineRecords.shown(setup.viewState());
        // The view state is marked shown and the page is told it changed, before any rows are
        // supplied.
        setup.viewStateChanged();
        EngineObject table = Engine.of(setup.child("getDeviceSetupTable"));
        ArrayList<TableRow> rows = new ArrayList<>();
        for (String[] feature : new String[][]{{"wifi", "Wi-Fi Networks"}, {"alexa", "Amazon Alexa"}}) {
            rows.add(EngineRecords.row(feature[0], feature[1]));
        }
        table.answer("getSections", new ArrayList<>(List.of(new TableSection(EngineRecords.label(""), null, "features", rows))));
        ((TableViewModelObserverIntf) table.kept("registerObserver")).reloadData();
        RunningApp.settle();
        List<String> shown = RunningApp.texts(finish.requireView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Wi-Fi Networks", "Amazon Alexa")));
        RunningApp.tapRow(finish.requireView(), "Amazon Alexa");
        // The tap hands the engine the row, and its id "alexa" is checked.
        assertEquals("alexa", ((TableRow) RunningApp.lastCall(table, "rowSelected").args[0]).getId());
    }

    @Test
    public void notificationSettingsShowAndOpenAndroidsNotificationPage() throws Exception {
        MainActivity main = RunningApp.openMain();
        Engine.of(RunningApp.settingsTable()).answer("getCorrespondingValue", "dashcam-1");
        TableViewModelObserverIntf rows = RunningApp.openSettings();
        NotificationSettingsViewState notifications = EngineRecords.shown(EngineRecords.make(NotificationSettingsViewState.class));
        EngineRecords.with(notifications, "titleLabel", EngineRecords.label("Smart notifications"));
        EngineRecords.with(notifications, "actionButton", EngineRecords.button("Open settings"));

        // Finishing the device's setup: the engine shows the notification settings feature.
        rows.performAction("settings-finish-setup");
        RunningApp.settle();
        List<FinishDeviceSetupViewModelIntf> setups = Engine.created(FinishDeviceSetupViewModelIntf.class);
        EngineObject setup = Engine.of(setups.get(setups.size() - 1));
        ((VMInt32EventHandlerIntf) setup.kept("setShowDeviceFeatureSetupViewHandler")).execute(DeviceSetupFeatureType.NOTIFICATIONSETTINGS.ordinal());
        RunningApp.settle();
        List<NotificationSettingsViewModelIntf> made = Engine.created(NotificationSettingsViewModelIntf.class);
        EngineObject engine = Engine.of(made.get(made.size() - 1));
        // The notification view model is made only when its page opens. Its view state is set at
        // that point, and viewStateChanged makes the page show it.
        engine.setViewState(notifications);
        engine.viewStateChanged();
        RunningApp.settle();

        Fragment page = main.getSupportFragmentManager().findFragmentByTag("NOTIFICATION_SETTINGS_FRAGMENT");
        assertTrue(page instanceof app.settings.NotificationSettingsFragment);
        // This page's texts are read with composeTexts, and its button is found with node, unlike
        // the other pages here.
        List<String> shown = RunningApp.composeTexts(page.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Smart notifications", "Open settings")));

        RunningApp.click(RunningApp.node(page.getView(), "Open settings"));
        RunningApp.settle();
        assertTrue(engine.callNames().contains("getActionButtonClickedCommand.execute"));
        ((VMEventHandlerIntf) engine.kept("setToSettingsHandler")).execute();
        RunningApp.settle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The intent opens the app's own notification settings, with the action plus this
        // package's name as EXTRA_APP_PACKAGE.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
        assertEquals(main.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

}
