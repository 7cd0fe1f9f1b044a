// Test-side shadow (Robolectric): stands for the phone's telecom service when a ringing call is
// answered or ended. Robolectric's own TelecomManager shadow does nothing on acceptRingingCall() and
// answers false to endCall(); this one counts both and reports the call ended.
// Used through @Config(shadows = TelecomShadow.class) by the notify tests.
package stubs.notify;

import android.telecom.TelecomManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

@Implements(TelecomManager.class)
public class TelecomShadow extends ShadowTelecomManager {
    public int answered;
    public int ended;

    @Implementation
    @Override
    protected void acceptRingingCall() {
        answered++;
    }

    @Implementation
    @Override
    public boolean endCall() {
        ended++;
        // Always true, even with no call to end, where Android gives false.
        return true;
    }
}
