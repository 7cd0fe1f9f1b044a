/*
 * Zero-argument function used as CategoryItemViewHolder's lazy initializer. Each invoke wraps the
 * smart-notifications settings singleton in a new SmartNotificationsViewModel and throws a
 * NullPointerException if that singleton is null.
 */
package app.settings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garmin.android.apps.app.spkvm.SmartNotificationsSettingsViewModelIntf;

final class ViewModelFactory extends Lambda implements Function0 {

    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    ViewModelFactory() {
        super(0);
    }

    @Override
    public final SmartNotificationsViewModel invoke() {
        SmartNotificationsSettingsViewModelIntf singleton = SmartNotificationsSettingsViewModelIntf.getSingleton();
        Intrinsics.checkNotNull(singleton);
        return new SmartNotificationsViewModel(singleton);
    }
}
