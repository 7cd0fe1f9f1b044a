/*
 * Static setters that let other code assign GeckoApplication's context, app initializer and
 * Bluetooth device filter fields, one field per method, without checking the value.
 */
package com.garmin.android.apps.gecko.main;

import android.content.Context;

import app.external.BluetoothDeviceFilter;
import app.external.AppInitializer;

public abstract class GeckoApplicationFields {

    public static void setContext(GeckoApplication instance, Context fieldValue) {
        instance.context = fieldValue;
    }

    public static void setAppInitializer(GeckoApplication instance, AppInitializer fieldValue) {
        instance.appInitializer = fieldValue;
    }

    public static void setBluetoothDeviceFilter(GeckoApplication instance, BluetoothDeviceFilter fieldValue) {
        instance.bluetoothDeviceFilter = fieldValue;
    }
}
