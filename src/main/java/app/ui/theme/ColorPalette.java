/*
 * Defines the app's fixed colors as public static final long fields, each holding the packed value
 * that ColorKt.Color returns for a numeric literal. Every field is set during class
 * initialization, in source order. Most get their value from their own initializer, and the
 * amber300 to yellowDarker group is assigned in the static block at the end. Nothing here changes
 * afterwards, so callers can only read the fields.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Palette constants stored as packed long colors produced by ColorKt.Color.
 */
public final class ColorPalette {
    public static final long transparent = ColorKt.Color(0);
    /**
     * Literals like 4294967295 exceed Integer.MAX_VALUE (2147483647), so they are long literals
     * passed as longs; transparent's 0 fits an int and uses the int form.
     */
    public static final long white = ColorKt.Color(4294967295L);
    public static final long black = ColorKt.Color(4278190080L);
    /**
     * The blue family runs by numeric suffix from 50 to 900, then adds the named blueNavy and
     * blueSlate. No field refers to another, so moving a line changes only when it is set, not its
     * value.
     */
    public static final long blue50 = ColorKt.Color(4294441983L);
    public static final long blue100 = ColorKt.Color(4292932607L);
    public static final long blue200 = ColorKt.Color(4291292159L);
    public static final long blue300 = ColorKt.Color(4288009727L);
    public static final long blue400 = ColorKt.Color(4284595711L);
    public static final long blue500 = ColorKt.Color(4281246975L);
    public static final long blue600 = ColorKt.Color(4278356991L);
    public static final long blue700 = ColorKt.Color(4278221281L);
    public static final long blue800 = ColorKt.Color(4278216640L);
    public static final long blue900 = ColorKt.Color(4278211998L);
    public static final long blueNavy = ColorKt.Color(4278207099L);
    public static final long blueSlate = ColorKt.Color(4278267993L);
    public static final long gray50 = ColorKt.Color(4294638332L);
    public static final long gray100 = ColorKt.Color(4294243575L);
    /**
     * Hex notation with an L suffix makes this literal a long, just like the decimal ones around
     * it, so the same long overload of ColorKt.Color is called; only the way the number is written
     * differs.
     */
    public static final long orange400 = ColorKt.Color(0xFFFF9F1AL);
    public static final long pink50 = ColorKt.Color(0xFFFDEEF4L);
    /**
     * The gray scale picks up again here after the two hex entries above, continuing through
     * gray900 and then the named dark grays.
     */
    public static final long gray200 = ColorKt.Color(4293651696L);
    public static final long gray300 = ColorKt.Color(4292862438L);
    public static final long gray400 = ColorKt.Color(4291020750L);
    public static final long gray500 = ColorKt.Color(4290099905L);
    public static final long gray600 = ColorKt.Color(4288389288L);
    public static final long gray700 = ColorKt.Color(4286481807L);
    public static final long gray800 = ColorKt.Color(4284836466L);
    public static final long gray900 = ColorKt.Color(4283191383L);
    public static final long grayCharcoal = ColorKt.Color(4281611833L);
    public static final long grayDark = ColorKt.Color(4280888110L);
    public static final long grayDarker = ColorKt.Color(4280164129L);
    public static final long green50 = ColorKt.Color(4293786873L);
    public static final long green100 = ColorKt.Color(4292147952L);
    public static final long green200 = ColorKt.Color(4290508776L);
    public static final long green300 = ColorKt.Color(4287752917L);
    public static final long green400 = ColorKt.Color(4284669377L);
    public static final long green500 = ColorKt.Color(4281389228L);
    public static final long green600 = ColorKt.Color(4279875219L);
    public static final long green700 = ColorKt.Color(4278688891L);
    public static final long green800 = ColorKt.Color(4278223461L);
    public static final long green900 = ColorKt.Color(4278216529L);
    public static final long greenDark = ColorKt.Color(4278209852L);
    public static final long greenDarker = ColorKt.Color(4278203176L);
    /**
     * Only amber50 and amber100 of the amber family get inline initializers; the remaining amber
     * fields are assigned in the static block.
     */
    public static final long amber50 = ColorKt.Color(4294965482L);
    public static final long amber100 = ColorKt.Color(4294962367L);
    /**
     * Declared blank: Java requires each static final field without an initializer to be assigned
     * exactly once in a static initializer, so removing or duplicating an assignment below stops
     * the class from compiling.
     */
    public static final long amber300;
    public static final long amber400;
    public static final long amber500;
    public static final long amber600;
    public static final long amber700;
    public static final long amber800;
    public static final long amberDark;
    public static final long red100;
    public static final long red200;
    public static final long red300;
    public static final long red400;
    public static final long red500;
    public static final long red600;
    public static final long red700;
    public static final long red800;
    public static final long red900;
    public static final long redDark;
    public static final long yellow50;
    public static final long yellow100;
    public static final long yellow200;
    public static final long yellow300;
    public static final long yellow400;
    public static final long yellow700;
    public static final long yellow800;
    public static final long yellow900;
    public static final long yellowDark;
    public static final long yellowDarker;

    static {
        ColorKt.Color(4294959507L);
        // Assignments follow the declaration order above, though Java only needs each blank final
        // assigned once, not in any particular order.
        amber300 = ColorKt.Color(4294953289L);
        amber400 = ColorKt.Color(4294946304L);
        amber500 = ColorKt.Color(4293958400L);
        amber600 = ColorKt.Color(4292707840L);
        amber700 = ColorKt.Color(4291194880L);
        amber800 = ColorKt.Color(4289485568L);
        ColorKt.Color(4287645440L);
        amberDark = ColorKt.Color(4285805824L);
        ColorKt.Color(4284032256L);
        ColorKt.Color(4294964209L);
        red100 = ColorKt.Color(4294960606L);
        red200 = ColorKt.Color(4294956746L);
        red300 = ColorKt.Color(4294947485L);
        red400 = ColorKt.Color(4294938996L);
        red500 = ColorKt.Color(4294931538L);
        red600 = ColorKt.Color(4293744947L);
        red700 = ColorKt.Color(4292363037L);
        red800 = ColorKt.Color(4290585358L);
        red900 = ColorKt.Color(4288619781L);
        redDark = ColorKt.Color(4286323456L);
        ColorKt.Color(4284027648L);
        // The yellow family, like red, is assigned entirely inside this block in ascending suffix
        // order, ending with yellowDark and yellowDarker.
        yellow50 = ColorKt.Color(4294965457L);
        yellow100 = ColorKt.Color(4294963599L);
        yellow200 = ColorKt.Color(4294961995L);
        yellow300 = ColorKt.Color(4294956544L);
        yellow400 = ColorKt.Color(4293244686L);
        ColorKt.Color(4291599385L);
        ColorKt.Color(4289954850L);
        yellow700 = ColorKt.Color(4288245544L);
        yellow800 = ColorKt.Color(4286602283L);
        yellow900 = ColorKt.Color(4284893739L);
        yellowDark = ColorKt.Color(4283250983L);
        yellowDarker = ColorKt.Color(4281542431L);
    }
}
