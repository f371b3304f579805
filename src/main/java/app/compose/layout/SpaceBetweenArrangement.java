/*
 * Arrangement for either axis whose positions all come from Arrangement.placeSpaceBetween; its
 * declared spacing is zero.
 */
package app.compose.layout;

import unit.Density;
import unit.LayoutDirection;

public final class SpaceBetweenArrangement implements Arrangement.Horizontal, Arrangement.Vertical {
    public final float spacing;

    public SpaceBetweenArrangement() {
        this.spacing = 0;
    }

    @Override
    public final float getSpacing() {
        return this.spacing;
    }

    @Override
    public final String toString() {
        return "Arrangement#SpaceBetween";
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Ltr passes false and every other direction passes true, the same flag split that
        // CenterArrangement uses.
        if (layoutDirection == LayoutDirection.Ltr) {
            Arrangement.placeSpaceBetween(totalSize, sizes, outPositions, false);
        } else {
            Arrangement.placeSpaceBetween(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
        // Vertical placement has no direction, so it always passes false.
        Arrangement.placeSpaceBetween(totalSize, sizes, outPositions, false);
    }
}
