/*
 * Checks that VaultShareViewModel passes the engine's save requests to its listener only while a
 * listener is set. The test sets a recording Screen and activates the view model, so a delegate is
 * kept on the engine, then calls that delegate as the engine would. After setListener(null) the
 * same delegate must drop saves and report that no permission is needed.
 */
package app.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.VaultPlayerState;
import com.garmin.android.apps.app.vm.VaultShareDelegateIntf;
import com.garmin.android.apps.app.vm.VaultShareViewModelIntf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Saving a vault clip from the player screen: the engine's save request and its permission question
 * reach the screen's listener while the screen is shown, the player's state reaches the engine, and
 * once the screen is gone the engine's requests are dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VaultShareViewModelTest {

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    /** Records what the engine asks the player screen to do. */
    private static final class Screen implements VaultShareViewModel.ShareScreenListener {
        final List<String> saved = new ArrayList<>();
        /**
         * Starts true, so a delegate asked while this screen is set reports that saving needs a
         * permission.
         */
        boolean legacyStorage = true;

        @Override public void navigateSubscriptionStatus() { }
        @Override public void navigateWiFiConfiguration(String aDeviceUniqueId) { }
        @Override public void requestPermission(PermissionType aPermissionType) { }
        @Override public boolean canRequestPermission(PermissionType aPermission) { return true; }
        @Override public void shareMedia(String aEmailSubject, String aBody) { }
        @Override public void saveMedia(String filePath) { saved.add(filePath); }
        @Override public void popToOverview() { }
        @Override public boolean requiresPermissionForSave() { return legacyStorage; }
        @Override public void showPermissionSettings() { }
    }

    @Test
    public void engineSaveRequestsReachTheShownScreenOnly() {
        VaultShareViewModel share = new VaultShareViewModel();
        EngineObject engine = Engine.of(VaultShareViewModelIntf.getSingleton());
        Screen screen = new Screen();
        share.setListener(screen);
        // Activation comes after the listener is set and before engine.kept reads the delegate
        // that the view model registered.
        share.activate();
        VaultShareDelegateIntf delegate = engine.kept(VaultShareDelegateIntf.class);

        assertTrue(delegate.saveMediaRequiresPermission());
        delegate.saveMedia("/vault/clip1.mp4");
        assertEquals(1, screen.saved.size());
        assertEquals("/vault/clip1.mp4", screen.saved.get(0));

        share.setPlayerState(VaultPlayerState.PLAYING);
        assertTrue(engine.callNames().contains("setPlayerState"));

        // The screen is paused: nothing more reaches it and saving asks for no permission.
        share.setListener(null);
        delegate.saveMedia("/vault/clip2.mp4");
        assertEquals(1, screen.saved.size());
        // False even though the screen still has legacyStorage true, because no listener is set to
        // ask.
        assertFalse(delegate.saveMediaRequiresPermission());
    }
}
