/*
 * Holds what a GFDI setup is given: data observers, protobuf handlers, capability ids and
 * supported product ids. The lists and sets are kept as passed in. The only computed query is
 * isSupportedDevice, which tests a device's product id against the supported set.
 */
package com.garmin.android.lib.gfdi;

import app.gdi.transport.DeviceInfo;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class GfdiConfig {
    private final List<? extends GfdiDataObserverIntf> dataHandlers;
    private final List<?> protobufHandlers;
    /**
     * Returned unchanged by getSupportedCapabilities.
     */
    private final Set<Integer> supportedCapabilities;
    private final Set<Integer> supportedDevices;

    public GfdiConfig(List<? extends GfdiDataObserverIntf> aDataHandlers, List<?> aProtobufHandlers, Set<Integer> aSupportedCapabilities, Set<Integer> aSupportedDevices) {
        Intrinsics.checkNotNullParameter(aDataHandlers, "aDataHandlers");
        Intrinsics.checkNotNullParameter(aProtobufHandlers, "aProtobufHandlers");
        Intrinsics.checkNotNullParameter(aSupportedCapabilities, "aSupportedCapabilities");
        Intrinsics.checkNotNullParameter(aSupportedDevices, "aSupportedDevices");
        this.dataHandlers = aDataHandlers;
        this.protobufHandlers = aProtobufHandlers;
        this.supportedCapabilities = aSupportedCapabilities;
        this.supportedDevices = aSupportedDevices;
    }

    public final List<? extends GfdiDataObserverIntf> getDataHandlers() {
        return this.dataHandlers;
    }

    public final List<?> getProtobufHandlers() {
        return this.protobufHandlers;
    }

    public final Set<Integer> getSupportedCapabilities() {
        return this.supportedCapabilities;
    }

    /**
     * Plain membership test on the device's product id. An empty supported set rejects every
     * device.
     */
    public final boolean isSupportedDevice(DeviceInfo aDeviceInfo) {
        Intrinsics.checkNotNullParameter(aDeviceInfo, "aDeviceInfo");
        return this.supportedDevices.contains(aDeviceInfo.getProductId());
    }
}
