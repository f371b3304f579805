/*
 * Holds two fixed float heights, 80 for large and 56 for small.
 */
package app.compose.draw;

public final class LayoutDimens {
    public static final float largeHeight;
    public static final float smallHeight;

    static {
        largeHeight = 80;
        smallHeight = 56;
    }
}
