package app.base;

/**
 * Combines AppInjector with other entry points and declares nothing itself.
 */
public abstract class BaseEventHandler implements AppInjector, i.a.b.c.d.b.b_2, i.a.c.a_2 {
}
