/*
 * Arrangement for either axis whose positions all come from Arrangement.placeCenter; its declared
 * spacing is zero.
 */
package app.compose.layout;

import unit.Density;
import unit.LayoutDirection;

public final class CenterArrangement implements Arrangement.Horizontal, Arrangement.Vertical {
    public final float spacing;

    public CenterArrangement() {
        this.spacing = 0;
    }

    @Override
    public final float getSpacing() {
        return this.spacing;
    }

    @Override
    public final String toString() {
        return "Arrangement#Center";
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Only the Ltr direction passes false to placeCenter; every other direction passes true.
        if (layoutDirection == LayoutDirection.Ltr) {
            Arrangement.placeCenter(totalSize, sizes, outPositions, false);
        } else {
            Arrangement.placeCenter(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
        // The vertical form has no layout direction and always passes false.
        Arrangement.placeCenter(totalSize, sizes, outPositions, false);
    }
}
