/*
 * Tracks file transfers by id for a firmware transfer helper. startMonitoringStatus registers a
 * new WeakStatusDelegate for the id and starts the helper. pauseMonitoringStatus stops the helper
 * but keeps the registration. resumeMonitoringStatus restarts the helper only if a registration
 * exists. stopMonitoringStatus stops the helper and drops the registration. Calls therefore follow
 * start, then any pause and resume pairs, then stop; a resume after stop, or before any start,
 * returns false.
 */
package com.garmin.android.lib.download;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.garmin.android.lib.base.system.AppLogger;


import java.util.HashMap;

/** File transfer status monitor implementation */
public final class FileTransferStatusMonitor extends FileTransferStatusMonitorIntf {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private static final String TAG;
    private final FirmwareTransferServiceHelperIntf firmwareTransferServiceHelper;
    /**
     * Maps each transfer id to its delegate. Having an entry here is what lets
     * resumeMonitoringStatus succeed.
     */
    private final HashMap monitors;

    public FileTransferStatusMonitor(FirmwareTransferServiceHelperIntf mFirmwareTransferServiceHelperIntf) {
        Intrinsics.checkNotNullParameter(mFirmwareTransferServiceHelperIntf, "mFirmwareTransferServiceHelperIntf");
        this.firmwareTransferServiceHelper = mFirmwareTransferServiceHelperIntf;
        this.monitors = new HashMap();
    }

    private final void log(String message) {
        AppLogger.debug(TAG, message);
    }

    @Override
    public void pauseMonitoringStatus(String aId) {
        Intrinsics.checkNotNullParameter(aId, "aId");
        this.log("pauseMonitoringStatus aId " + aId);
        // The map entry is left in place, so a later resume can find it and restart the helper.
        this.firmwareTransferServiceHelper.stop(aId);
    }

    @Override
    public boolean resumeMonitoringStatus(String aId) {
        Intrinsics.checkNotNullParameter(aId, "aId");
        this.log("resumeMonitoringStatus aId " + aId);
        // With no delegate registered for the id, the helper is not touched and false is returned.
        if ((WeakStatusDelegate)this.monitors.get(aId) != null) {
            this.firmwareTransferServiceHelper.start(aId);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public StatusDelegateIntf startMonitoringStatus(String aId) {
        Intrinsics.checkNotNullParameter(aId, "aId");
        this.log("startMonitoringStatus aId " + aId);
        WeakStatusDelegate delegate = new WeakStatusDelegate(aId);
        // put replaces any existing delegate for the same id, so calling start twice leaves only
        // the second delegate registered.
        this.monitors.put(aId, delegate);
        this.firmwareTransferServiceHelper.start(aId);
        return (StatusDelegateIntf)delegate;
    }

    @Override
    public void stopMonitoringStatus(String aId) {
        Intrinsics.checkNotNullParameter(aId, "aId");
        this.log("stopMonitoringStatus aId " + aId);
        this.firmwareTransferServiceHelper.stop(aId);
        // Removing the entry after stopping makes any later resume for this id return false until
        // start is called again.
        this.monitors.remove(aId);
    }

    static {
        // The log tag is the class's simple name, "FileTransferStatusMonitor", which is checked to
        // be non-null before it is stored.
        String name = FileTransferStatusMonitor.class.getSimpleName();

        Intrinsics.checkNotNullExpressionValue(name, "getSimpleName(...)");
        TAG = name;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
