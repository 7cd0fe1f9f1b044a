/*
 * Configuration for the shared DeviceManager built by AppInitializer. It carries the sync handler
 * passed in, creates device retrievers from the application context and matches no product number.
 * Its constructor fixes the remaining settings, as the existing comment describes, and it keeps
 * the application so getRetriever can reach its context on each call.
 */
package app.external;

import android.content.Context;

import com.garmin.android.apps.gecko.main.GeckoApplication;

import app.devices.DeviceManager;
import app.onboarding.GarminConnectDeviceSyncHandler;
import app.retrieval.AndroidDeviceRetriever;
import app.retrieval.DeviceRetriever;

import kotlin.jvm.internal.Intrinsics;

public final class SharedDeviceConfig extends DeviceManager.DeviceManagerConfig {
    final GeckoApplication application;

    SharedDeviceConfig(GeckoApplication application, GarminConnectDeviceSyncHandler garminConnectDeviceSyncHandler) {
        // The other arguments are the constructor's defaults: no product numbers, connection
        // type 1, not local-only, and no device excluded from bond validation.
        super(garminConnectDeviceSyncHandler, null, kotlin.collections.CollectionsKt.listOf(1), false, device -> false);
        this.application = application;
    }

    @Override // app.devices.DeviceManager.DeviceManagerConfig
    public DeviceRetriever getRetriever() {
        AndroidDeviceRetriever.Companion companion = AndroidDeviceRetriever.Companion;
        Context applicationContext = this.application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return new AndroidDeviceRetriever(applicationContext);
    }

    @Override // app.devices.DeviceManager.DeviceManagerConfig
    public boolean isProductNumberMatched(String productNumber) {
        Intrinsics.checkNotNullParameter(productNumber, "productNumber");
        return false;
    }
}
