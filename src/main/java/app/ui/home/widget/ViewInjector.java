/*
 * Injection entry point the generated component is cast to when filling a WidgetFragment's
 * dependencies.
 */
package app.ui.home.widget;

public interface ViewInjector {

    void injectView(WidgetFragment fragment);
}
