/*
 * Zero-argument function used as CategoryItemViewHolder's lazy initializer; invoke returns the
 * static view-state provider singleton and throws a NullPointerException when it is null.
 */
package app.settings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;

final class ViewStateProviderFactory extends Lambda implements Function0 {

    /**
     * Holds no state, so this one instance serves every holder.
     */
    public static final ViewStateProviderFactory INSTANCE = new ViewStateProviderFactory();

    ViewStateProviderFactory() {
        super(0);
    }

    @Override
    public final StaticViewStateProviderIntf invoke() {
        StaticViewStateProviderIntf singleton = StaticViewStateProviderIntf.getSingleton();
        Intrinsics.checkNotNull(singleton);
        return singleton;
    }
}
