/*
 * Function1 that maps a DeviceAclStatus to the Instant of its last status event. This is the
 * second key in DeviceAclStatus.compareAclStatus, so it decides order only when both AclStatus
 * ranks are equal.
 */
package com.garmin.android.lib.bluetooth;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AclStatusTimeSelector extends Lambda implements Function1 {
    public static final AclStatusTimeSelector INSTANCE = new AclStatusTimeSelector();

    AclStatusTimeSelector() {
        super(1);
    }

    public final Comparable invoke(DeviceAclStatus it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getAclStatusTime();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((DeviceAclStatus) o);
    }
}
