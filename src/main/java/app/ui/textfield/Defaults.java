/*
 * Layout constants for a text field: zero constraints, two paddings and a square icon modifier,
 * all set once in the static block.
 */
package app.ui.textfield;

import units.Constraints;

public final class Defaults {
    public static final long zero;
    public static final float smallPadding;
    public static final androidx.compose.ui.e_2 iconModifier;

    static {
        zero = Constraints.createConstraints(0, 0, 0, 0);
        float size = 16;
        smallPadding = size;
        // Assigning mediumPadding here compiles even though it is declared below the block;
        // reading it here by its simple name would not.
        mediumPadding = 12;

        int marker = androidx.compose.ui.e_2.a_6;
        androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_2.b;
        float iconSize = 48;
        // The icon modifier is 48 by 48.
        iconModifier = androidx.compose.foundation.layout.g_2.a(companion, iconSize, iconSize);

    }
    public static final float mediumPadding;
}
