/*
 * Empty abstract type combining ApplicationReadyCallback and TransitionsRegistrar with Hilt's
 * fragment-context-fix and retained-component builder entry points.
 */
package app.external;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseTransitionsListener implements ApplicationReadyCallback, TransitionsRegistrar, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
