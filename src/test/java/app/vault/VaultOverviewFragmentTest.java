/*
 * Opens the vault's screens in MainActivity and OnboardingActivity by calling handlers and
 * delegates the app handed to the engine's singletons and created view models. Each test checks
 * what results: the fragments placed under their tags, the gallery's item count, the share
 * chooser's intent, the player's HLS manifest, or which activity started next. RunningApp.settle
 * follows each call so posted work runs before the assertions. The vault settings are reached
 * through the subscription status page by openVaultSettings.
 */
package app.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.app.ui.UserNotificationTransitionHandlerIntf;
import com.garmin.android.apps.app.vm.DashboardTransitionInfo;
import com.garmin.android.apps.app.vm.DashboardTransitionView;
import com.garmin.android.apps.app.vm.DashboardViewModelIntf;
import com.garmin.android.apps.app.vm.VaultGalleryViewModelIntf;
import com.garmin.android.apps.app.vm.VaultGalleryViewModelObserverIntf;
import com.garmin.android.apps.app.vm.VaultMediaItem;
import com.garmin.android.apps.app.vm.VaultOverviewDelegateIntf;
import com.garmin.android.apps.app.vm.VaultOverviewState;
import com.garmin.android.apps.app.vm.VaultOverviewViewModelIntf;
import com.garmin.android.apps.app.vm.VaultShareDelegateIntf;
import com.garmin.android.apps.app.vm.VaultShareViewModelIntf;
import com.garmin.android.apps.app.vm.VaultSettingPhase;
import com.garmin.android.apps.app.vm.VaultSettingsControlViewModelIntf;
import com.garmin.android.apps.app.vm.VaultSettingsViewModelIntf;
import com.garmin.android.apps.app.vm.VaultSettingsViewState;
import com.garmin.android.apps.app.vm.VaultSetupViewModelDelegateIntf;
import com.garmin.android.apps.app.vm.VaultSetupViewModelIntf;
import com.garmin.android.apps.app.vm.VaultSubscriptionStatusViewModelIntf;
import com.garmin.android.apps.gecko.eula.PrivacyPolicyActivity;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity;
import com.garmin.android.apps.gecko.settings.VaultSettingsContainerFragment;
import com.garmin.android.apps.gecko.settings.VaultSettingsFragment;
import com.garmin.android.apps.app.OnboardingDelegateIntf;
import com.garmin.android.apps.app.OnboardingManagerIntf;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;
import stubs.settings.EngineRecords;

/**
 * The vault as the app opens it: the gallery lists the vault's clips, a chosen clip opens in the
 * player, whose share link goes out through the phone's share sheet; the subscription status page
 * and the set-up page open where the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class VaultOverviewFragmentTest {

    /**
     * After every test, the per-process setup is cleared so the next test starts fresh.
     */
    @After
    public void forget() {
        RunningApp.forget();
    }

    /**
     * Only the id and the path are set, and the path is built from the id: item("a") gets
     * "/vault/a.jpg"; the other fields are null and the final flag false.
     */
    private static VaultMediaItem item(String id) {
        return new VaultMediaItem(id, "/vault/" + id + ".jpg", null, null, null, null, null, null, null, null,
                null, null, null, null, false);
    }

    @Test
    public void theGalleryListsClipsAndAChosenClipPlaysAndSharesItsLink() {
        MainActivity main = RunningApp.startMain();
        EngineObject overview = Engine.of(VaultOverviewViewModelIntf.getSingleton());
        // The overview's state is set to GALLERY before the vault opens, so the vault opens on its
        // gallery.
        overview.setViewState(RunningApp.with(overview.viewState(), "currentOverviewState", VaultOverviewState.GALLERY));
        EngineObject gallery = Engine.of(VaultGalleryViewModelIntf.getSingleton());
        // The engine answers two media items, but the list only reads them after reloadGallery
        // below.
        gallery.answer("getMedia", new ArrayList<>(Arrays.asList(item("a"), item("b"))));

        // A vault notification's action opens the vault on its gallery.
        ((VMEventHandlerIntf) Engine.of(UserNotificationTransitionHandlerIntf.getSingleton()).kept("setShowVaultGalleryHandler")).execute();
        RunningApp.settle();
        VaultOverviewFragment vault = (VaultOverviewFragment) main.getSupportFragmentManager().findFragmentByTag("VAULT_OVERVIEW_FRAGMENT");
        Fragment galleryPage = vault.getChildFragmentManager().findFragmentByTag("gallery_child_fragment");
        assertNotNull(galleryPage);
        // The observer the app handed to the gallery view model reloads the list, after which the
        // adapter counts both items.
        gallery.kept(VaultGalleryViewModelObserverIntf.class).reloadGallery();
        RunningApp.settle();
        RecyclerView list = RunningApp.find(galleryPage.requireView(), RecyclerView.class);
        assertEquals(2, list.getAdapter().getItemCount());

        // Tapping the second clip hands its position to the engine, which pushes to the player.
        RecyclerView.Adapter adapter = list.getAdapter();
        // The tile is created and bound by hand at position 1, so the click hits a holder known to
        // be bound to the second item.
        RecyclerView.ViewHolder tile = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(tile, 1);
        tile.itemView.performClick();
        // This takes the first recorded call named itemClickedCommand.execute, assuming calls and
        // callNames line up by index; indexOf returns -1 if there is none. Argument 1 is the
        // zero-based position of the second clip.
        assertEquals(1, gallery.calls().get(gallery.callNames().indexOf("itemClickedCommand.execute")).args[0]);
        // pushToShare on the overview's delegate places the player fragment under the tag
        // "share_fragment".
        overview.kept(VaultOverviewDelegateIntf.class).pushToShare();
        RunningApp.settle();
        VaultPlayerFragment player = (VaultPlayerFragment) main.getSupportFragmentManager().findFragmentByTag("share_fragment");
        assertNotNull(player);

        // The engine's share link leaves through the share sheet with its subject and body.
        Engine.of(VaultShareViewModelIntf.getSingleton()).kept(VaultShareDelegateIntf.class)
                .shareMedia("Vault clip", "https://vault.example/s/abc");
        RunningApp.settle();
        // The share goes out wrapped in a chooser; the inner intent in EXTRA_INTENT carries the
        // link as EXTRA_TEXT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://vault.example/s/abc", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void vaultAccessOpensTheVaultSettingsWithTheirPage() {
        // The page that the settings show is placed in their own container.
        assertNotNull(openVaultSettings());
    }

    @Test
    public void inTheAdjustPhaseTheVaultSettingsPageShowsItsTexts() {
        // The phase and the info label are answered before the settings open, so the page reads
        // them when it is created.
        Engine.of(VaultSettingsControlViewModelIntf.getSingleton()).answer("getCurrentPhase", VaultSettingPhase.ADJUST);
        VaultSettingsViewState state = EngineRecords.shown((VaultSettingsViewState) Engine.of(VaultSettingsViewModelIntf.getSingleton()).viewState());
        EngineRecords.with(state, "infoLabel", EngineRecords.label("Your clips are saved to Vault"));
        Fragment page = openVaultSettings();
        assertTrue(String.valueOf(page), page instanceof VaultSettingsFragment);
        assertTrue(RunningApp.texts(page.requireView()).contains("Your clips are saved to Vault"));
    }

    /** The page that the vault settings show when the subscription status page's vault access opens them. */
    private static Fragment openVaultSettings() {
        MainActivity main = RunningApp.startMain();
        // Moves the dashboard to the subscription promotion page, which creates a subscription
        // status view model.
        RunningApp.transition(DashboardTransitionView.VAULTSUBSCRIPTIONPROMOTIONPAGE, null);
        // The latest created status view model is the one on screen; its vault-access handler
        // opens the settings.
        java.util.List<VaultSubscriptionStatusViewModelIntf> made = Engine.created(VaultSubscriptionStatusViewModelIntf.class);
        ((VMEventHandlerIntf) Engine.of(made.get(made.size() - 1)).kept("setNavigateVaultAccessHandler")).execute();
        RunningApp.settle();
        Fragment settings = main.getSupportFragmentManager().findFragmentByTag("vault_settings_control_frag");
        assertTrue(String.valueOf(settings), settings instanceof VaultSettingsContainerFragment);
        // The page sits in the container fragment's own child fragment manager, not in the
        // activity's.
        return settings.getChildFragmentManager().findFragmentById(com.garmin.android.apps.gecko.R.id.fragment_container);
    }

    @Test
    public void theSubscriptionStatusAndTheSetUpPagesOpenWhereTheAppOpensThem() {
        MainActivity main = RunningApp.startMain();
        EngineObject dashboard = Engine.of(DashboardViewModelIntf.getSingleton());
        // The transition info is answered before the handler runs, so the dashboard reads
        // VAULTSUBSCRIPTIONPROMOTIONPAGE as its target.
        dashboard.answer("getTransitionInfo", new DashboardTransitionInfo(DashboardTransitionView.VAULTSUBSCRIPTIONPROMOTIONPAGE, null, new HashMap<>()));
        ((VMEventHandlerIntf) dashboard.kept("setTransitionToViewHandler")).execute();
        RunningApp.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("subscription_status_frag_key") instanceof VaultHostFragment);

        // The onboarding wizard's vault step shows the set-up page.
        OnboardingDelegateIntf onboardingDelegate = null;
        // The delegate kept by the last onboarding manager that kept one is used; if none kept
        // one, the call below throws a NullPointerException.
        for (OnboardingManagerIntf manager : Engine.created(OnboardingManagerIntf.class)) {
            onboardingDelegate = Engine.of(manager).kept(OnboardingDelegateIntf.class) != null
                    ? Engine.of(manager).kept(OnboardingDelegateIntf.class) : onboardingDelegate;
        }
        onboardingDelegate.transitionToOnboardingState(OnboardingState.VAULTSETUP, OnboardingState.ONBOARDINGCOMPLETE, true);
        // The helper returns the OnboardingActivity that main was asked to start next.
        OnboardingActivity onboarding = RunningApp.next(main, OnboardingActivity.class);
        boolean setUp = false;
        // The test passes if any fragment in the onboarding activity's manager is a
        // VaultSetupFragment.
        for (Fragment fragment : onboarding.getSupportFragmentManager().getFragments()) {
            setUp |= fragment instanceof VaultSetupFragment;
        }
        assertTrue(setUp);
    }

    @Test
    public void thePlayerLoadsTheEnginesHlsStream() throws Exception {
        MainActivity main = RunningApp.startMain();
        // The playlist is written under the app's files directory and its file URI is answered as
        // the HLS URL.
        File playlist = new File(main.getFilesDir(), "clip.m3u8");
        Files.write(playlist.toPath(), "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n".getBytes());
        Engine.of(VaultShareViewModelIntf.getSingleton()).answer("getHlsUrl", Uri.fromFile(playlist).toString());
        ((VMEventHandlerIntf) Engine.of(UserNotificationTransitionHandlerIntf.getSingleton()).kept("setShowVaultGalleryHandler")).execute();
        RunningApp.settle();
        Engine.of(VaultOverviewViewModelIntf.getSingleton()).kept(VaultOverviewDelegateIntf.class).pushToShare();
        RunningApp.settle();
        Fragment player = main.getSupportFragmentManager().findFragmentByTag("share_fragment");
        Player playing = RunningApp.find(player.requireView(), PlayerView.class).getPlayer();
        // The player loads its media off the main thread, so settling alone is not enough. Each
        // round sleeps 20 ms in real time and then settles, for up to 20 rounds (about 400 ms),
        // and stops as soon as a manifest or an error shows up.
        for (int i = 0; i < 20 && playing.getCurrentManifest() == null && playing.getPlayerError() == null; i++) {
            Thread.sleep(20);
            RunningApp.settle();
        }
        assertNull(playing.getPlayerError());
        assertTrue(playing.getCurrentManifest() instanceof HlsManifest);
    }

    @Test
    public void afterThePhoneLeavesAndComesBackTheSetUpPageOpensThePrivacyPolicyOnce() {
        MainActivity main = RunningApp.startMain();
        RunningApp.onboarding().transitionToOnboardingState(OnboardingState.VAULTSETUP, OnboardingState.ONBOARDINGCOMPLETE, true);
        // The onboarding activity is built from the intent main started, so it gets the same
        // extras the app sent.
        ActivityController<OnboardingActivity> onboarding = Robolectric.buildActivity(OnboardingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RunningApp.settle();
        // Pausing and resuming stands for the phone leaving the app and coming back before the
        // privacy policy is asked for.
        onboarding.pause().resume();
        Engine.of(VaultSetupViewModelIntf.getSingleton()).kept(VaultSetupViewModelDelegateIntf.class).showPrivacyPolicy();
        RunningApp.settle();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(onboarding.get()).getNextStartedActivity().getComponent().getClassName());
        // The second read is null, so the single showPrivacyPolicy call started exactly one
        // activity even after the pause and resume.
        assertNull(shadowOf(onboarding.get()).getNextStartedActivity());
    }
}
