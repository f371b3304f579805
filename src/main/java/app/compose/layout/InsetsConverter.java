/*
 * Copies the four edges of a graphics Insets into a new IntInsets in left, top, right, bottom
 * order.
 */
package app.compose.layout;

import graphics.Insets;

public final class InsetsConverter {
    public static final IntInsets toInsets(Insets insets) {
        return new IntInsets(insets.left, insets.top, insets.right, insets.bottom);
    }
}
