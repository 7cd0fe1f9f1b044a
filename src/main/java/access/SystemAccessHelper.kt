/*
 * Starts the system access screen from the given activity, which builds both the intent and the
 * scene-transition options; it uses startActivity, not startActivityForResult, so no result comes
 * back to the caller.
 */
package access

import android.app.Activity
import android.app.ActivityOptions
import com.garmin.android.apps.gecko.onboarding.EnableSystemAccessActivity

/**
 * Sends the user to the screen that asks for the system access the media screens need to reach
 * the camera: the Bluetooth and Wi-Fi permissions, with both radios switched on.
 */
object SystemAccessHelper {
    @JvmStatic
    fun requestAccess(aActivity: Activity) {
        // Same request as the other media screens make; the scene transition animates the switch.
        aActivity.startActivity(
            EnableSystemAccessActivity.buildIntent(aActivity, false, true, true, false),
            ActivityOptions.makeSceneTransitionAnimation(aActivity).toBundle()
        )
    }
}
