package com.garmin.android.gncs.datamappers;

import com.garmin.android.gncs.persistence.GNCSNotificationAction;

import java.util.List;

/**
 * This is a helper mapper for apps where we do not want any positive action.
 */
public class NoActionDataMapper extends ConfigurableDataMapper {

    @Override
    protected int getSimpleActionIndex(List<GNCSNotificationAction> actions) {
        // Always -1, so mapSimpleActions in the base mapper never sets a positive action from the
        // notification's own actions.
        return -1;
    }
}
