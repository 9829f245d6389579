package app.base;

/**
 * This is a pure aggregate of entry-point interfaces and adds no members.
 */
public abstract class BaseListener implements i.a.b.b.d_2, i.a.b.c.c.c.b, i.a.c.a_2 {
}
