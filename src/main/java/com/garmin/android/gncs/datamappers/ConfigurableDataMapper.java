/*
 * Fills a notification's title, sub title and message from its Android extras, using per-package
 * rules loaded from a remote JSON configuration, and can force which simple action index is
 * chosen. setRemoteConfig parses the JSON into the static mapperConfig map, keyed by package name.
 * mapExtras runs the parent mapping first and then overwrites each field with the first non-empty
 * extras value listed for that package. mapSimpleActions records the package name on the instance
 * before delegating, so that getSimpleActionIndex can look up the same package's configured index.
 */
package com.garmin.android.gncs.datamappers;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.GNCSParsedNotification;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.notification.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurableDataMapper extends GenericDataMapper {
    private static final String TAG = "ConfigurableDataMapper: ";
    private static final Map<String, DataMapperConfig> mapperConfig = new HashMap<>();
    private String packageName;

    /**
     * Tries each configured key in order, prefixing it with "android.", and returns the first
     * non-empty text, so ["title","text"] checks "android.title" and then "android.text". It
     * returns null when the list is null or empty, or when no key yields text.
     */
    private static String getValue(JSONArray keys, Bundle extras) {
        if (keys == null || keys.length() == 0) {
            return null;
        }
        for (int i = 0; i < keys.length(); i++) {
            try {
                String value = getValue("android." + keys.get(i), extras);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            } catch (JSONException e) {
                // An entry that cannot be read is logged and skipped, and the remaining keys are
                // still tried.
                AppLogger.logWarning(TAG + "getValue", e);
            }
        }
        return null;
    }

    /**
     * Only the listed extras keys are read. Any other key, or a missing value, gives "", which the
     * caller treats as no match.
     */
    private static String getValue(String key, Bundle extras) {
        switch (key) {
            case Notification.EXTRA_INFO_TEXT:
            case Notification.EXTRA_SUMMARY_TEXT:
            case Notification.EXTRA_TITLE_BIG:
            case Notification.EXTRA_TITLE:
            case Notification.EXTRA_CONVERSATION_TITLE:
            case Notification.EXTRA_SUB_TEXT:
            case Notification.EXTRA_TEXT:
            case Notification.EXTRA_BIG_TEXT:
                // The value is fetched as a plain Object and converted with toString, so styled
                // text arrives without its formatting.
                Object t = extras.get(key);
                if (t != null) {
                    return t.toString();
                }
                break;
            case Notification.EXTRA_TEXT_LINES:
                CharSequence[] txt = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
                if (txt != null) {
                    // Lines are joined with newlines, so ["a","b"] becomes "a\nb". An empty array
                    // gives "".
                    StringBuilder sb = new StringBuilder();
                    for (CharSequence tl : txt) {
                        if (sb.length() > 0) {
                            sb.append("\n");
                        }
                        sb.append(tl);
                    }
                    return sb.toString();
                }
                break;
        }
        return "";
    }

    /**
     * The entries are built into a separate map first, so a parse error leaves the current
     * configuration untouched. If a package name appears twice, the later entry wins. A missing
     * mapping array is stored as null and leaves that field unchanged, and an actionIndex of -1
     * means no override.
     */
    public static void setRemoteConfig(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        final Map<String, DataMapperConfig> newMapperConfig = new HashMap<>();
        try {
            JSONArray json = new JSONArray(config);
            for (int i = 0; i < json.length(); i++) {
                final JSONObject jsonObject = json.getJSONObject(i);
                newMapperConfig.put(jsonObject.getString("packageName"), new DataMapperConfig(
                        jsonObject.optJSONArray("titleMapping"),
                        jsonObject.optJSONArray("subTitleMapping"),
                        jsonObject.optJSONArray("messageMapping"),
                        jsonObject.optInt("actionIndex", -1)));
            }
        } catch (Throwable t) {
            AppLogger.logError("ConfigurableDataMapper: setRemoteConfig -> invalid json configuration", t);
            // A partly parsed map is discarded here, so one bad entry rejects the whole
            // configuration.
            newMapperConfig.clear();
        }

        synchronized (mapperConfig) {
            // An empty result, from an empty array or a failed parse, keeps the previous
            // configuration. The clear and putAll happen under the lock, so mapExtras never sees a
            // half-filled map.
            if (!newMapperConfig.isEmpty()) {
                mapperConfig.clear();
                mapperConfig.putAll(newMapperConfig);
            }
        }
    }

    @Override
    protected int getSimpleActionIndex(List<GNCSNotificationAction> actions) {
        // packageName is null until mapSimpleActions has run on this instance. A configured index
        // is returned as is, without checking it against the size of actions.
        DataMapperConfig config = mapperConfig.get(packageName);
        if (config != null) {
            int i = config.actionIndex;
            if (i != -1) {
                return i;
            }
        }
        return super.getSimpleActionIndex(actions);
    }

    @Override
    protected void mapExtras(Context context, GNCSParsedNotification notification) {
        // Configured values only replace a field when they are non-empty, so whatever the parent
        // mapping produced stays in place otherwise.
        super.mapExtras(context, notification);
        DataMapperConfig config;
        synchronized (mapperConfig) {
            config = mapperConfig.get(notification.notificationInfo.packageName);
        }
        if (config == null) {
            return;
        }
        Bundle extras = notification.extras;
        if (extras != null && extras.size() != 0) {
            // Extract the title text
            String tmpText = getValue(config.titleMapping, extras);
            if (!TextUtils.isEmpty(tmpText)) {
                notification.notificationInfo.title = tmpText;
            }
            // Extract the sub title text
            tmpText = getValue(config.subTitleMapping, extras);
            if (!TextUtils.isEmpty(tmpText)) {
                notification.notificationInfo.subTitle = tmpText;
            }
            // Extract the message text
            tmpText = getValue(config.messageMapping, extras);
            if (!TextUtils.isEmpty(tmpText)) {
                notification.notificationInfo.message = tmpText;
            }
        }
    }

    // We need to populate this for usage in getSimpleActionIndex
    @Override
    protected void mapSimpleActions(Context context, GNCSNotificationInfo i) {
        // getDataMapper creates a new instance for each call, so this field belongs to the
        // notification currently being mapped.
        packageName = i.packageName;
        super.mapSimpleActions(context, i);
    }

    /**
     * Holds one package's rules. Each array lists extras keys without the "android." prefix.
     */
    private static class DataMapperConfig {
        final JSONArray titleMapping;
        final JSONArray subTitleMapping;
        final JSONArray messageMapping;
        final int actionIndex;

        DataMapperConfig(JSONArray titleMapping, JSONArray subTitleMapping, JSONArray messageMapping, int actionIndex) {
            this.titleMapping = titleMapping;
            this.subTitleMapping = subTitleMapping;
            this.messageMapping = messageMapping;
            this.actionIndex = actionIndex;
        }
    }
}
