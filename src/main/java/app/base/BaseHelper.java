/*
 * Marks an activity-retained Hilt component that also exposes the activity component builder and
 * the retained lifecycle entry point.
 */
package app.base;

public abstract class BaseHelper implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
