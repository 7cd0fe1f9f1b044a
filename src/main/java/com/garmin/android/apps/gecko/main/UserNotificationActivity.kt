/*
 * Entry point opened when a user notification is tapped. It reads the "extraAction" extra, which
 * counts only when the intent action is ACTION_VIEW. From it, it chooses the splash screen with
 * the action forwarded, the system settings screen, or the splash screen with all extras copied.
 * It then maps the same name through parseAction and, on a match, reports the response to the
 * broadcaster with the string pairs from the "extraData" extra. Finally the activity finishes.
 */
package com.garmin.android.apps.gecko.main

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.garmin.android.apps.app.ui.UserNotificationAction
import com.garmin.android.apps.app.ui.UserNotificationResponseBroadcasterIntf
import com.garmin.android.lib.base.CompatUtils
import java.io.Serializable
import java.util.HashMap

/**
 * Activity triggered by user notifications.
 */
class UserNotificationActivity : AppCompatActivity() {
    companion object {
        private val CLASS_NAME = UserNotificationActivity::class.java.name

        /**
         * Converts a string into an UserNotificationAction enum. The intent should have a extra key of
         * 'extraAction' which contains one of the supported values in code below.
         *
         * @param actionName Value in the extra action key.
         * @return Equivalent UserNotificationAction enum if there is a match, otherwise null.
         */
        fun parseAction(actionName: String): UserNotificationAction? {
            // Matching is exact and case-sensitive: "showvideos" or SHOWBACKGROUNDLOCATIONDIALOG
            // return null, so no response is broadcast for them.
            return when (actionName) {
                "SHOWVIDEOS" -> UserNotificationAction.SHOWVIDEOS
                "SHOWGPXFROMDEVICE" -> UserNotificationAction.SHOWGPXFROMDEVICE
                "STARTSAFETYCAMUPDATE" -> UserNotificationAction.STARTSAFETYCAMUPDATE
                "SHOWVAULTSUBSCRIPTION" -> UserNotificationAction.SHOWVAULTSUBSCRIPTION
                "STARTVAULT" -> UserNotificationAction.STARTVAULT
                "SHOWWIFICONNECTIONS" -> UserNotificationAction.SHOWWIFICONNECTIONS
                "SHOWWHATSNEW" -> UserNotificationAction.SHOWWHATSNEW
                "SHOWDASHBOARD" -> UserNotificationAction.SHOWDASHBOARD
                "DEFAULTACTION" -> UserNotificationAction.DEFAULTACTION
                "SHOWFRIENDS" -> UserNotificationAction.SHOWFRIENDS
                "STARTLIVEFEED" -> UserNotificationAction.STARTLIVEFEED
                "SHOWGROUPRIDESUMMARY" -> UserNotificationAction.SHOWGROUPRIDESUMMARY
                "SHOWLOCATEVEHICLE" -> UserNotificationAction.SHOWLOCATEVEHICLE
                "SHOWVIDEO" -> UserNotificationAction.SHOWVIDEO
                "SHOWOSSETTINGS" -> UserNotificationAction.SHOWOSSETTINGS
                "SHOWTRACKINFO" -> UserNotificationAction.SHOWTRACKINFO
                else -> null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-view intent yields an empty string, and a view intent without the extra yields
        // null; both reach the plain splash intent below and parse to no action.
        val action =
            if (intent.action == Intent.ACTION_VIEW) intent.getStringExtra("extraAction") else ""

        // For example, SHOWVIDEO reaches the splash screen with only the action name, while
        // SHOWFRIENDS forwards every original extra, so the destination also receives extraData
        // and any other keys.
        val viewIntent: Intent? = when (action) {
            "SHOWDASHBOARD",
            "SHOWVIDEOS",
            "SHOWVIDEO",
            "SHOWWHATSNEW",
            "SHOWWIFICONNECTIONS",
            "SHOWBACKGROUNDLOCATIONDIALOG",
            "STARTSAFETYCAMUPDATE", "SHOWVAULTSUBSCRIPTION" -> Intent(
                this,
                SplashActivity::class.java
            ).apply {
                this.action = Intent.ACTION_VIEW
                putExtra("extraAction", action)
            }
            "SHOWOSSETTINGS" -> {
                Intent(Settings.ACTION_SETTINGS).apply {
                    // Opens the system settings screen in a new task instead of the splash screen.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            "SHOWTRACKINFO",
            "SHOWFRIENDS",
            "STARTVAULT",
            "STARTLIVEFEED",
            "SHOWGROUPRIDESUMMARY",
            "SHOWLOCATEVEHICLE" -> {
                // Forward all extras to the splash screen
                val extras = intent.extras
                extras?.let {
                    Intent(this, SplashActivity::class.java).apply {
                        this.action = Intent.ACTION_VIEW
                        putExtras(it)
                    }
                }
            }
            else -> {
                Intent(this, SplashActivity::class.java)
            }
        }

        // Navigation starts before the response is broadcast, and finish follows in the same call,
        // so this activity does not remain in the back stack.
        startActivity(viewIntent)

        action?.let { actionName ->
            parseAction(actionName)?.let { action ->
                val responseBroadcaster = UserNotificationResponseBroadcasterIntf.getSingleton()
                val extraData = HashMap<String, String>()
                // Only a serializable map stored under extraData is read. An entry "id" to "7" is
                // kept, while "id" to the Integer 7 is dropped; with no such map, an empty map is
                // sent.
                intent.extras?.let {
                    val mapData: Serializable? =
                        CompatUtils.getSerializableCompat(it, "extraData", Serializable::class.java)
                    mapData?.let {
                        // Convert from Map<Object, Object> to Map<String, String>. Checking each entry is
                        // a String to prevent any crashes.
                        (it as HashMap<*, *>).entries
                            .filter { entry -> entry.key is String && entry.value is String }
                            .forEach { entry ->
                                val key = entry.key as String
                                val value = entry.value as String
                                extraData[key] = value
                            }
                    }
                }
                // If the broadcaster singleton is absent, the response is skipped without error.
                responseBroadcaster?.notifyResponseReceived(action, extraData)
            }
        }
        finish()
    }
}
