/*
 * Each start should be paired with a stop that carries the same client id.
 */
package com.garmin.android.lib.download;

/**
 * Keeps file transfers running in the background: each client id started holds the firmware
 * transfer service in the foreground until it is stopped.
 */
public interface FirmwareTransferServiceHelperIntf {
    void start(String aClientId);

    void stop(String aClientId);
}
