/*
 * Maps seven elevation levels to palette tones in a static initializer. The tones are not in
 * numeric order; for example, elevation1 takes tone12 while elevation2 takes tone08.
 */
package tokens;

public final class ElevationTokens {

    public static final long elevation1;

    public static final long elevation2;

    public static final long elevation3;

    public static final long elevation4;

    public static final long elevation5;

    public static final long elevation6;

    public static final long elevation7;

    static {
        elevation1 = ColorPalette.tone12;
        elevation2 = ColorPalette.tone08;
        elevation3 = ColorPalette.tone09;
        elevation4 = ColorPalette.tone11;
        elevation5 = ColorPalette.tone06;
        elevation6 = ColorPalette.tone13;
        elevation7 = ColorPalette.tone14;
    }
}
