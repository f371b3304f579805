/*
 * Holds one ThemeValues, built at class load from three rounded corner shapes that share radius
 * 12.
 */
package app.ui.theme;

import material.ThemeValues;

import shape.CornerShapes;

public final class Shapes {
    public static final ThemeValues roundedShape;

    static {
        float radius = 12;
        roundedShape = new ThemeValues(CornerShapes.rounded(radius), CornerShapes.rounded(radius), CornerShapes.rounded(radius));
    }
}
