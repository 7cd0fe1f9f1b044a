/*
 * Empty abstract type joining Hilt's activity-retained component with its activity-component
 * builder and retained-lifecycle entry points.
 */
package app.external;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseListenerAdapter implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
