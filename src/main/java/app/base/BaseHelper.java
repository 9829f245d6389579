package app.base;

/**
 * This is a pure aggregate of entry-point interfaces and declares no members.
 */
public abstract class BaseHelper implements i.a.b.b.b, i.a.b.c.d.a_2.a_3, i.a.b.c.d.b.d_2, i.a.c.a_2 {
}
