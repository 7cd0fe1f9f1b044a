/*
 * Bridges ANCS-style byte messages and a smart notification manager in both directions. Inbound,
 * onPayload decodes a notification source, reports SMS as OTHER and pushes the mapped
 * notification, while onMessage picks a decoder from the first payload byte and forwards attribute
 * responses. Outbound, the three request callbacks map a manager request to a command, serialise
 * it and pass the bytes to the ANCS message manager. The manager may be null: then the constructor
 * registers nothing, so no requests arrive, and inbound data is dropped.
 */
package app.bluetooth.komodo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

import com.garmin.android.ancs.ANCSInvalidCommandException;
import com.garmin.android.ancs.ANCSInvalidFormatException;
import com.garmin.android.ancs.ANCSInvalidParameterException;
import com.garmin.android.apps.app.smartnotif.SmartNotification;
import com.garmin.android.apps.app.smartnotif.SmartNotificationActionRequest;
import com.garmin.android.apps.app.smartnotif.SmartNotificationAppAttributesRequest;
import com.garmin.android.apps.app.smartnotif.SmartNotificationAttributesRequest;
import com.garmin.android.apps.app.smartnotif.SmartNotificationManagerIntf;
import com.garmin.android.apps.app.smartnotif.SmartNotificationRequestListener;
import com.garmin.android.lib.base.system.AppLogger;

import ancs.ANCSMessageManager;
import ancs.AncsListener;
import ancs.AppAttributesCommand;
import ancs.AncsCodec;
import ancs.NotificationAttributesCommand;
import ancs.NotificationSource;

public final class SmartNotificationListener extends SmartNotificationRequestListener implements AncsListener {
    /**
     * Nullable; each method that pushes data to it checks for null first, so a null manager
     * silently discards inbound data.
     */
    private final SmartNotificationManagerIntf notificationManager;
    private final ANCSMessageManager ancsMessageManager;

    public static final Companion companion = new Companion(null);

    private final Context context;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Registration happens inside the constructor, so the manager can call back into this object
     * before the caller has finished using the new reference.
     */
    public SmartNotificationListener(final Application application, final ANCSMessageManager ancsMessageAdapter, final SmartNotificationManagerIntf notificationManager) {
        Intrinsics.checkNotNullParameter(application, "aApplication");
        Intrinsics.checkNotNullParameter(ancsMessageAdapter, "mANCSMessageManager");
        this.ancsMessageManager = ancsMessageAdapter;
        this.notificationManager = notificationManager;
        this.context = application;
        if (notificationManager != null) {
            notificationManager.registerControlPointListener(this);
        }
    }

    @Override
    public void onMessage(byte[] payload, String deviceMacAddress) {
        Intrinsics.checkNotNullParameter(payload, "aPayload");
        Intrinsics.checkNotNullParameter(deviceMacAddress, "deviceMacAddress");
        if(payload.length == 0) {
            AppLogger.error("SmartNotificationListener", "sendGncsDataSource gave an empty payload");
            return;
        }
        if(notificationManager == null) {
            return;
        }
        byte commandByte = payload[0];
        try {
            // A byte outside the known commands, or a payload the command classes cannot parse,
            // ends in one of the three ANCS exceptions caught below, which are logged instead of
            // thrown to the caller.
            AncsCodec.CommandId command = AncsCodec.CommandId.fromByte(commandByte);
            Intrinsics.checkNotNullExpressionValue(command, "fromId(...)");
            switch (command) {
                case GET_NOTIFICATION_ATTRIBUTES: {
                    // The whole payload, including the command byte, goes to the parser, and the
                    // mapped response is pushed to the manager as data source content.
                    var notificationDataSource = new NotificationAttributesCommand(payload);
                    notificationManager.notifyNotificationDataSource(SmartNotificationMapper.toAttributesResponse(notificationDataSource));
                    break;
                }
                case GET_APP_ATTRIBUTES: {
                    var appDataSource = new AppAttributesCommand(payload);
                    notificationManager.notifyAppDataSource(SmartNotificationMapper.toAppAttributesResponse(appDataSource));
                    break;
                }
                // Action commands are accepted but nothing is forwarded for them.
                case PERFORM_NOTIFICATION_ACTION:
                case PERFORM_ANDROID_ACTION: {
                    break;
                }
                default: {
                    AppLogger.error("SmartNotificationListener", "Unknown command ID: " + command);
                    break;
                }
            }
        } catch (ANCSInvalidFormatException e) {
            AppLogger.errorWithThrowable("SmartNotificationListener", "Command ID: " + commandByte + ", Payload: " + payload, e);
        } catch (ANCSInvalidParameterException e) {
            AppLogger.errorWithThrowable("SmartNotificationListener", "Command ID: " + commandByte + ", Payload: " + payload, e);
        } catch (ANCSInvalidCommandException e) {
            AppLogger.errorWithThrowable("SmartNotificationListener", "Command ID: " + commandByte + ", Payload: " + payload, e);
        }
    }

    @Override
    public void onPayload(byte[] payload, String deviceMacAddress) throws ANCSInvalidFormatException {
        final AncsCodec.CategoryId categoryId_SMS_AS_OTHER = AncsCodec.CategoryId.OTHER;
        Intrinsics.checkNotNullParameter(payload, "aPayload");
        Intrinsics.checkNotNullParameter(deviceMacAddress, "deviceMacAddress");
        NotificationSource notificationSource = new NotificationSource(payload);
        // SMS notifications are forwarded as OTHER
        NotificationSource notificationSourceOut = notificationSource.category == AncsCodec.CategoryId.SMS ? new NotificationSource(
                notificationSource.type,
                notificationSource.flags,
                categoryId_SMS_AS_OTHER,
                notificationSource.count,
                notificationSource.cacheId,
                notificationSource.actionFlags
        ) : notificationSource;

        // Mapping runs even when the manager is null; the result is then simply discarded.
        SmartNotification notification = SmartNotificationMapper.toSmartNotification(notificationSourceOut);
        if (notificationManager != null) {
            notificationManager.notifyNotificationSource(notification);
        }
    }

    @Override
    public void onAppAttributesRequestReceived(SmartNotificationAppAttributesRequest aRequest) {
        Intrinsics.checkNotNullParameter(aRequest, "aRequest");
        var appAttributesResponse = SmartNotificationMapper.fromAppAttributesRequest(aRequest);
        if(appAttributesResponse != null) {
            var payload = appAttributesResponse.toBytes();
            if(payload != null) {
                ancsMessageManager.handleMessage(payload, "0");
            }
        }
    }

    @Override
    public void onNotificationActionRequestReceived(SmartNotificationActionRequest aRequest) {
        Intrinsics.checkNotNullParameter(aRequest, "aRequest");
        var notificationActionCommand = SmartNotificationMapper.fromActionRequest(aRequest);
        if(notificationActionCommand != null) {
            var payload = notificationActionCommand.toBytes();
            if(payload != null) {
                ancsMessageManager.handleMessage(payload, "0");
            }
        }
    }

    @Override
    public void onNotificationAttributesRequestReceived(SmartNotificationAttributesRequest aRequest) {
        Intrinsics.checkNotNullParameter(aRequest, "aRequest");
        var notificationAttributesResponse = SmartNotificationMapper.fromAttributesRequest(aRequest);
        if(notificationAttributesResponse != null) {
            var payload = notificationAttributesResponse.toBytes();
            if(payload != null) {
                ancsMessageManager.handleMessage(payload, "0");
            }
        }
    }
}
