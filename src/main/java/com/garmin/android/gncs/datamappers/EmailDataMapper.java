package com.garmin.android.gncs.datamappers;

import android.content.Context;

import com.garmin.android.gncs.GNCSParsedNotification;

public class EmailDataMapper extends ConfigurableDataMapper {
    @Override
    protected void mapExtras(Context context, GNCSParsedNotification notification) {
        super.mapExtras(context, notification);
        // The sub title is always cleared for email notifications
        notification.notificationInfo.subTitle = "";
    }
}
