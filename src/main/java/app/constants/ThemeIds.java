/*
 * Exposes four fixed integer resource ids as one shared static array.
 */
package app.constants;

public final class ThemeIds {
    // resource ids
    public static final int[] IDS = {2130903373, 2130903409, 2130903485, 2130903736};
}
