/*
 * Converts between the app's smart notification request and response types and the ancs package's
 * command and response objects, in both directions, through static methods that keep no state
 * apart from the cached attribute-id list. The from methods turn numeric ids into enum constants
 * by ordinal position, and return null after logging when an id matches no constant. The to
 * methods go the other way: they flatten enum constants to their codes and decode attribute byte
 * values as text.
 */
package app.bluetooth.komodo;

import com.garmin.android.apps.app.smartnotif.SmartNotification;
import com.garmin.android.apps.app.smartnotif.SmartNotificationActionRequest;
import com.garmin.android.apps.app.smartnotif.SmartNotificationAppAttribute;
import com.garmin.android.apps.app.smartnotif.SmartNotificationAppAttributesRequest;
import com.garmin.android.apps.app.smartnotif.SmartNotificationAppAttributesResponse;
import com.garmin.android.apps.app.smartnotif.SmartNotificationAttribute;
import com.garmin.android.apps.app.smartnotif.SmartNotificationAttributesParam;
import com.garmin.android.apps.app.smartnotif.SmartNotificationAttributesRequest;
import com.garmin.android.apps.app.smartnotif.SmartNotificationAttributesResponse;
import com.garmin.android.lib.base.system.AppLogger;

import ancs.AppAttribute;
import ancs.AppAttributesCommand;
import ancs.AppAttributesResponse;
import ancs.AncsCodec;
import ancs.NotificationActionCommand;
import ancs.NotificationAttribute;
import ancs.NotificationAttributesCommand;
import ancs.NotificationAttributesResponse;
import ancs.NotificationSource;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Maps between ANCS notification types and SmartNotification types.
 */
public abstract class SmartNotificationMapper {

    /**
     * An action id outside AncsCodec.ActionId's ordinal range, including a negative one, is logged
     * and yields null.
     */
    public static final NotificationActionCommand fromActionRequest(SmartNotificationActionRequest request) {
        NotificationActionCommand notificationActionCommand;
        try {
            // An id selects the constant at that ordinal in ActionId's declaration order, so
            // reordering the enum changes what every id means. An id of -1 raises
            // ArrayIndexOutOfBoundsException, which the catch below handles because it is a
            // subclass of IndexOutOfBoundsException.
            notificationActionCommand = new NotificationActionCommand(request.getNotificationUID(), AncsCodec.ActionId.values()[request.getActionID()]);
        } catch (IndexOutOfBoundsException e) {
            AppLogger.warn(request.getClass().getSimpleName(), e.getMessage());
            notificationActionCommand = null;
        }
        return notificationActionCommand;
    }

    public static final NotificationAttributesResponse fromAttributesRequest(SmartNotificationAttributesRequest request) {
        try {
            long uid = request.getNotificationUID();
            Iterable<SmartNotificationAttributesParam> params = request.getParams();
            // collectionSizeOrDefault presizes the list with the collection's size, or with 10
            // when params is only an Iterable. The value is a capacity hint and does not cap the
            // number of attributes.
            ArrayList<NotificationAttribute> attributes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(params, 10));
            for (SmartNotificationAttributesParam param : params) {
                // Each param's attribute id indexes EntriesHolder.entries by ordinal. An id past
                // the last entry throws IndexOutOfBoundsException, and the attributes already
                // built for this request are discarded.
                attributes.add(new NotificationAttribute(EntriesHolder.entries.get(param.getAttributeID()), param.getMaxLength(), 0, 0, null));
            }
            return new NotificationAttributesResponse(uid, attributes);
        } catch (IndexOutOfBoundsException e) {
            AppLogger.warn(request.getClass().getSimpleName(), e.getMessage());
            return null;
        } catch (IllegalArgumentException e) {
            AppLogger.warn(request.getClass().getSimpleName(), e.getMessage());
            return null;
        }
    }

    public static final AppAttributesResponse fromAppAttributesRequest(SmartNotificationAppAttributesRequest request) {
        try {
            String appId = request.getAppID();
            Iterable<Integer> attributeIds = request.getAttributes();
            ArrayList<AppAttribute> attributes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attributeIds, 10));
            for (Integer attributeId : attributeIds) {
                // Each Integer is unboxed, so a null element throws NullPointerException, which
                // neither catch handles. A valid id selects the AppAttributeId at that ordinal.
                attributes.add(new AppAttribute(AncsCodec.AppAttributeId.values()[attributeId.intValue()]));
            }
            return new AppAttributesResponse(appId, attributes);
        } catch (IndexOutOfBoundsException e) {
            AppLogger.warn(request.getClass().getSimpleName(), e.getMessage());
            return null;
        }
    }

    public static final SmartNotification toSmartNotification(NotificationSource notification) {
        Set<AncsCodec.NotificationFlags> eventFlags = notification.flags;
        int flags = 0;
        for (AncsCodec.NotificationFlags flag : eventFlags) {
            // The flag codes are ORed into one bitmask: flags with codes 1 and 4 give 5, and an
            // empty flag set gives 0.
            flags |= flag.code;
        }
        // The long cacheId is narrowed to int, which keeps only its low 32 bits, so 4294967301
        // (2^32 + 5) becomes 5. The uid in toAttributesResponse is narrowed the same way.
        return new SmartNotification(notification.type.code, flags, notification.category.code, notification.count, (int)notification.cacheId);
    }

    public static final SmartNotificationAttributesResponse toAttributesResponse(NotificationAttributesCommand notification) {
        ArrayList<SmartNotificationAttribute> attributes = new ArrayList<>();
        int notificationUID = (int)notification.uid;
        List<NotificationAttribute> list = notification.attributes;
        for (NotificationAttribute notificationAttribute : list) {
            byte type = notificationAttribute.type.code;
            byte[] value = notificationAttribute.getValue();
            // Values are decoded with the runtime's default charset rather than a charset fixed
            // here; app attribute values below are decoded the same way.
            Charset charset = Charset.defaultCharset();
            attributes.add(new SmartNotificationAttribute(type, new String(value, charset)));
        }
        return new SmartNotificationAttributesResponse(notificationUID, attributes);
    }

    public static final SmartNotificationAppAttributesResponse toAppAttributesResponse(AppAttributesCommand notification) {
        ArrayList<SmartNotificationAppAttribute> appAttributes = new ArrayList<>();
        String appId = notification.appId;
        List<AppAttribute> list = notification.attributes;
        for (AppAttribute appAttribute : list) {
            byte attributeId = appAttribute.type.code;
            byte[] value = appAttribute.getValue();
            Charset charset = Charset.defaultCharset();
            appAttributes.add(new SmartNotificationAppAttribute(attributeId, new String(value, charset)));
        }
        return new SmartNotificationAppAttributesResponse(appId, appAttributes);
    }

    public static abstract class EntriesHolder {
        /**
         * Builds the NotificationAttributeId entries list once, when the holder class is first
         * used, so every fromAttributesRequest call reads the same list. Its order is the enum's
         * ordinal order, and that order defines the id-to-constant mapping.
         */
        public static final EnumEntries<AncsCodec.NotificationAttributeId> entries = EnumEntriesKt.enumEntries(AncsCodec.NotificationAttributeId.values());
    }
}
