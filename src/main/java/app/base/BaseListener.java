/*
 * Marks a Hilt view-model component that supplies view-model factory entry points.
 */
package app.base;

public abstract class BaseListener implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
