/*
 * Room type converters for the notification database. Enums are stored by constant name, image
 * URIs and actions as JSON array text, and the large-icon flag as 1 or 0. The reading side never
 * throws. Null, empty, unknown or malformed stored values fall back to OTHER, DNS or an empty
 * list, and any caught exception is logged. Writing an empty list gives an empty string, which the
 * matching reader turns back into an empty list.
 */
package com.garmin.android.gncs.persistence

import android.net.Uri
import androidx.room.TypeConverter
import app.notification.AppLogger
import com.garmin.android.gncs.GNCSNotificationInfo.NotificationStatus
import com.garmin.android.gncs.GNCSNotificationInfo.NotificationType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Class to defining the type conversions for [GNCSNotificationDatabase]
 *
 */
class GNCSConverters {

    @TypeConverter
    fun fromNotificationTypeValue(value: String?): NotificationType {
        // An unknown name makes enumValueOf throw IllegalArgumentException. The catch turns that
        // into OTHER so one bad row does not fail the whole query.
        return try {
            if (value != null) {
                enumValueOf<NotificationType>(value)
            } else {
                NotificationType.OTHER
            }
        } catch (e: Exception) {
            AppLogger.error("GNCSConverters.fromNotificationTypeValue", e)
            NotificationType.OTHER
        }
    }

    @TypeConverter
    fun fromNotificationStatusValue(value: String?): NotificationStatus {
        return try {
            if (value != null) {
                enumValueOf<NotificationStatus>(value)
            } else {
                NotificationStatus.DNS
            }
        } catch (e: Exception) {
            AppLogger.error("GNCSConverters.fromNotificationStatusValue", e)
            NotificationStatus.DNS
        }
    }

    /**
     * Stores the constant's name, so a stored value only reads back if a constant with that exact
     * name still exists; otherwise the reader's default is used.
     */
    @TypeConverter
    fun toNotificationType(type: NotificationType): String {
        return type.name
    }

    @TypeConverter
    fun toNotificationStatus(status: NotificationStatus): String {
        return status.name
    }

    @TypeConverter
    fun imagesToString(images: List<Uri>): String {
        // An empty list is stored as an empty string, not as "[]". stringToImages maps either form
        // back to an empty list.
        if (images.isEmpty()) {
            return ""
        }
        try {
            val jsonArray = JSONArray()
            images.forEach {
                jsonArray.put(it.toString())
            }
            return jsonArray.toString()
        } catch (e: Exception) {
            AppLogger.error("GNCSConverters.imagesToString", e)
        }
        return ""
    }

    @TypeConverter
    fun stringToImages(imageString: String?): List<Uri> {
        if (imageString.isNullOrEmpty()) {
            return emptyList()
        }
        try {
            // Malformed text makes the JSONArray constructor throw. Any exception in this block
            // discards the partly built list and falls through to the empty-list return.
            val jsonArray = JSONArray(imageString)
            val images = ArrayList<Uri>(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                jsonArray.getString(i)?.let {
                    images.add(Uri.parse(it))
                }
            }
            return images
        } catch (e: Exception) {
            AppLogger.error("GNCSConverters.stringToImages", e)
        }
        return emptyList()
    }

    @TypeConverter
    fun intToHasLargeIcon(hasLargeIcon: Int): Boolean {
        // Only exactly 1 reads as true, so values such as 2 or -1 read as false.
        return hasLargeIcon == 1
    }

    @TypeConverter
    fun hasLargeIconToInt(hasLargeIcon: Boolean): Int {
        return if (hasLargeIcon) 1 else 0
    }

    @TypeConverter
    fun actionsToString(actions: List<GNCSNotificationAction>): String {
        if (actions.isEmpty()) {
            return ""
        }
        try {
            val jsonArray = JSONArray()
            actions.forEach {
                val jsonObject = JSONObject()
                // Each action becomes one object with the keys id, title, requiresInput,
                // dismissAction and actionType, with the enum stored by name. stringToActions
                // reads these same keys.
                jsonObject.put("id", it.id)
                jsonObject.put("title", it.title)
                jsonObject.put("requiresInput", it.requiresInput)
                jsonObject.put("dismissAction", it.dismissAction)
                jsonObject.put("actionType", it.actionType.name)
                jsonArray.put(jsonObject)
            }
            return jsonArray.toString()
        } catch (e: Exception) {
            AppLogger.error("GNCSConverters.actionsToString", e)
        }
        return ""
    }

    @TypeConverter
    fun stringToActions(actionString: String?): List<GNCSNotificationAction> {
        if (actionString.isNullOrEmpty()) {
            return emptyList()
        }
        try {
            val jsonArray = JSONArray(actionString)
            val actionList = ArrayList<GNCSNotificationAction>(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                // id, title and actionType are required reads. If any one is missing, or
                // actionType names no constant, the exception drops every action in the string and
                // returns an empty list.
                val id = jsonObject.getInt("id")
                val title = jsonObject.getString("title")
                // The two flags use optBoolean with a default of false, so an entry without them
                // still loads.
                val requiresInput = jsonObject.optBoolean("requiresInput", false)
                val actionType = enumValueOf<GNCSNotificationAction.ActionType>(jsonObject.getString("actionType"))
                val dismissAction = jsonObject.optBoolean("dismissAction", false)
                actionList.add(GNCSNotificationAction(id, title, requiresInput, actionType, dismissAction))
            }
            return actionList
        } catch (e: Exception) {
            AppLogger.error("GNCSConverters.stringToActions", e)
        }
        return emptyList()
    }
}
