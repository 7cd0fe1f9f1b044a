/*
 * Overrides the simple action lookup to return -2 for every action list, including an empty one.
 */
package com.garmin.android.gncs.datamappers

import com.garmin.android.gncs.persistence.GNCSNotificationAction

/**
 * Never reports a simple action index.
 */
internal class NoSimpleActionIndexDataMapper : ConfigurableDataMapper() {
    override fun getSimpleActionIndex(actions: List<GNCSNotificationAction>): Int {
        return -2
    }

}
