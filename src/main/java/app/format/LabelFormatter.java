/*
 * Reads a string resource through p3_2.e between the composer calls e(i) and U(z), and returns
 * that label.
 */
package app.format;

import app.oblanex.p3_2;

public final class LabelFormatter {
    public static String formatLabel(c2.o_2 composer, int i, int i2, c2.o_2 resourceComposer, boolean z) {
        composer.e(i);
        String label = p3_2.e(i2, resourceComposer);
        composer.U(z);
        return label;
    }
}
