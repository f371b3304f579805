/*
 * Vertical arrangement with zero spacing that positions children with Arrangement.placeLeftOrTop;
 * totalSize is not passed on.
 */
package app.compose.layout;

import unit.Density;

public final class TopArrangement implements Arrangement.Vertical {
    @Override
    public final float getSpacing() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Arrangement#Top";
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
        Arrangement.placeLeftOrTop(sizes, outPositions, false);
    }
}
