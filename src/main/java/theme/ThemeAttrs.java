/*
 * Holds a public static array of thirteen integer ids, listed in ascending order and filled once
 * at class load.
 */
package theme;

public final class ThemeAttrs {

    public static final int[] themeAttributes = {
            16843071,
            16843072,
            2130968771,
            2130968772,
            2130968773,
            2130968777,
            2130968778,
            2130968781,
            2130968961,
            2130968962,
            2130968964,
            2130968965,
            2130968967
    };
}
