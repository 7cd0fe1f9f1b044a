/*
 * Holds per-package flags that control notification actions, with a shared Default fallback. A
 * companion map keyed by package name starts with only the "default" entry. loadDynamically parses
 * a JSON array and adds or replaces Customized entries in that map. getBy reads the same map,
 * falling back to default for a null or unknown package, so its results depend on whether loading
 * has run.
 */
package com.garmin.android.gncs.actionhandler

import org.json.JSONArray
import org.json.JSONException

interface ActionSettings {
    var addDismissAppAction: Boolean
    var addBlockAppAction: Boolean
    var preferWearableActions: Boolean
    var onlyUseWearableActions: Boolean
    var useSimpleActions: Boolean
    var forceSilentWhenDoNotDisturb: Boolean

    /**
     * Has no defaults, so loadDynamically must set all six flags.
     */
    data class Customized(
        override var addDismissAppAction: Boolean,
        override var addBlockAppAction: Boolean,
        override var preferWearableActions: Boolean,
        override var onlyUseWearableActions: Boolean,
        override var useSimpleActions: Boolean,
        override var forceSilentWhenDoNotDisturb: Boolean
    ) : ActionSettings
    data class Default(
        override var addDismissAppAction: Boolean = true,
        override var addBlockAppAction: Boolean = true,
        override var preferWearableActions: Boolean = true,
        override var onlyUseWearableActions: Boolean = false,
        override var useSimpleActions: Boolean = false,
        override var forceSilentWhenDoNotDisturb: Boolean = false,
    ) : ActionSettings

    companion object {
        private const val DEFAULT = "default"
        private const val ADD_DISMISS_APP_ACTION = "addDismissAppAction"
        private const val ADD_BLOCK_APP_ACTION = "addBlockAppAction"
        private const val PREFER_WEARABLE_ACTIONS = "preferWearableActions"
        private const val ONLY_USE_WEARABLE_ACTIONS = "onlyUseWearableActions"
        private const val USE_SIMPLE_ACTIONS = "useSimpleActions"
        private const val FORCE_SILENT_WHEN_DO_NOT_DISTURB = "forceSilentWhenDoNotDisturb"

        private val actionHandlersSettings: MutableMap<String, ActionSettings> = mutableMapOf<String, ActionSettings>().apply {
            // default categories
            set(DEFAULT, Default())
        }

        /**
         * Read once when the companion is initialised, so this stays the original Default even if
         * a loaded entry named "default" later replaces it in the map.
         */
        @JvmStatic
        val default: ActionSettings = actionHandlersSettings[DEFAULT]!!

        @JvmStatic
        fun getBy(packageName: String?): ActionSettings {
            return when (packageName) {
                null -> default
                else -> actionHandlersSettings[packageName] ?: default
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun loadDynamically(json: String) {
            // Malformed JSON throws here, before any entry is stored.
            val jsonCats = JSONArray(json) //throws
            for (i in 0 until jsonCats.length())
                jsonCats.optJSONObject(i).apply {
                    val packageName = optString("packageName")
                    // optBoolean gives false for an absent key, so omitted flags turn off rather
                    // than taking the Default values; {"packageName":"x"} stores all six as false.
                    val addDismissAppAction = optBoolean(ADD_DISMISS_APP_ACTION)
                    val addBlockAppAction = optBoolean(ADD_BLOCK_APP_ACTION)
                    val preferWearableActions = optBoolean(PREFER_WEARABLE_ACTIONS)
                    val onlyUseWearableActions = optBoolean(ONLY_USE_WEARABLE_ACTIONS)
                    val useSimpleActions = optBoolean(USE_SIMPLE_ACTIONS)
                    val forceSilentWhenDoNotDisturb = optBoolean(FORCE_SILENT_WHEN_DO_NOT_DISTURB)

                    if (packageName.isNotEmpty())
                        // A later entry for the same package overwrites an earlier one, and
                        // reloading never clears older entries.
                        actionHandlersSettings[packageName] = Customized(
                            addDismissAppAction,
                            addBlockAppAction,
                            preferWearableActions,
                            onlyUseWearableActions,
                            useSimpleActions,
                            forceSilentWhenDoNotDisturb
                        )
                }
        }
    }
}
