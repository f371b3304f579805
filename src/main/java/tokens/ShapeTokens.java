/*
 * Defines five rounded corner shapes by radius: extra small 4, small 8, medium small 12, medium 16
 * and extra large 28. Each shape is built once in the static initializer.
 */
package tokens;

import shape.CornerShape;
import shape.Shapes;

public final class ShapeTokens {

    public static final CornerShape extraLarge;

    public static final CornerShape extraSmall;

    public static final CornerShape medium;

    public static final CornerShape mediumSmall;

    public static final CornerShape small;

    static {
        extraLarge = Shapes.rounded((float) 28.0);
        extraSmall = Shapes.rounded((float) 4.0);
        medium = Shapes.rounded((float) 16.0);
        mediumSmall = Shapes.rounded((float) 12.0);
        small = Shapes.rounded((float) 8.0);
    }
}
