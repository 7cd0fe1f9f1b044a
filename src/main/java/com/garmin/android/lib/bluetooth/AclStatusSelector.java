/*
 * Function1 that maps a DeviceAclStatus to its current AclStatus. That status is the first sort
 * key DeviceAclStatus.compareAclStatus passes to compareValuesBy. The single INSTANCE holds no
 * state, so it is shared.
 */
package com.garmin.android.lib.bluetooth;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AclStatusSelector extends Lambda implements Function1 {
    public static final AclStatusSelector INSTANCE = new AclStatusSelector();

    AclStatusSelector() {
        super(1);
    }

    public final Comparable invoke(DeviceAclStatus it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getAclStatus();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((DeviceAclStatus) o);
    }
}
