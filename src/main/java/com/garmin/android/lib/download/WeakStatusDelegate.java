/*
 * Status delegate created per transfer id by FileTransferStatusMonitor. It holds its listener only
 * through a WeakReference, so holding the delegate does not keep that listener reachable.
 */
package com.garmin.android.lib.download;

import kotlin.jvm.internal.Intrinsics;

import app.r8.ReferentCheck;

import java.lang.ref.WeakReference;

/** Status delegate that holds its listener through a weak reference */
public final class WeakStatusDelegate extends StatusDelegateIntf {
    private final String id;
    private WeakReference listener;

    public WeakStatusDelegate(String mId) {
        Intrinsics.checkNotNullParameter(mId, "mId");
        this.id = mId;
        // The reference starts out holding null. Each callback reads it again with get(), so it
        // always sees the current referent and never keeps one of its own.
        this.listener = new WeakReference(null);
    }

    @Override
    public void progressChanged(String aId, long aBytesCompleted, long aBytesTotal) {
        Intrinsics.checkNotNullParameter(aId, "aId");
        // aId is checked for null before the listener's current referent is passed to
        // ReferentCheck.check.
        ReferentCheck.check(this.listener.get());
    }

    @Override
    public void transferComplete(String aId, FileTransferResult aFileTransferResult) {
        Intrinsics.checkNotNullParameter(aId, "aId");
        Intrinsics.checkNotNullParameter(aFileTransferResult, "aFileTransferResult");
        ReferentCheck.check(this.listener.get());
    }
}
