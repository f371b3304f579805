/*
 * Horizontal arrangement with zero spacing. In Ltr it places children with placeLeftOrTop, and in
 * other directions with placeRightOrBottom.
 */
package app.compose.layout;

import unit.Density;
import unit.LayoutDirection;

public final class StartArrangement implements Arrangement.Horizontal {
    @Override
    public final float getSpacing() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Arrangement#Start";
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Only the right-to-left path passes totalSize; placeLeftOrTop is called without it.
        if (layoutDirection == LayoutDirection.Ltr) {
            Arrangement.placeLeftOrTop(sizes, outPositions, false);
        } else {
            Arrangement.placeRightOrBottom(totalSize, sizes, outPositions, true);
        }
    }
}
