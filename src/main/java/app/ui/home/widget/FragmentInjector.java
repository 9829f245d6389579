/*
 * Injection entry point the generated component is cast to when filling a
 * WidgetContentListFragment's dependencies.
 */
package app.ui.home.widget;

public interface FragmentInjector {

    void inject(WidgetContentListFragment fragment);
}
