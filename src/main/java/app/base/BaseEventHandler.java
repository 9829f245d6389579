/*
 * Combines the application injector with Hilt's activity-retained component builder entry point.
 */
package app.base;

public abstract class BaseEventHandler implements AppInjector, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
