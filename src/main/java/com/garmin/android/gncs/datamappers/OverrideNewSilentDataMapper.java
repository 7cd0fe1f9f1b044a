package com.garmin.android.gncs.datamappers;

import android.os.Bundle;

import com.garmin.android.gncs.GNCSNotificationInfo;

/**
 * Mapper that turns a NEW_SILENT status into NEW, so the notification
 * always alerts.
 */
public class OverrideNewSilentDataMapper extends ConfigurableDataMapper {

    @Override
    protected void mapStatus(GNCSNotificationInfo incoming, Bundle extras, GNCSNotificationInfo existing) {
        // The base mapper decides the status first. This override only changes the one outcome
        // where a re-post after REMOVED would otherwise come back silently.
        super.mapStatus(incoming, extras, existing);

        if (incoming.status == GNCSNotificationInfo.NotificationStatus.NEW_SILENT) {
            incoming.status = GNCSNotificationInfo.NotificationStatus.NEW;
        }
    }
}
