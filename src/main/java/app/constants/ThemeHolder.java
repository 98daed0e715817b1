package app.constants;

/**
 * Single shared instance; the class holds no state of its own.
 */
public final class ThemeHolder implements e.c.z0.b_2.a {
    public static final ThemeHolder INSTANCE = new ThemeHolder();
}
