/*
 * Theme color contract with seven roles, each returned as a long, plus dark and light singleton
 * palettes that return fixed constants. The values leave as raw longs with no conversion here, so
 * callers decide how to read them. Neither palette holds state, so both instances can be shared
 * freely.
 */
package app.theme;

public interface ColorPalette {
    long accent();

    long background();

    long border();

    long highlight();

    long icon();

    long secondaryText();

    long text();

    /**
     * In the dark palette, text and highlight return the same constant and border returns 0L, so
     * changing one of the shared roles means editing each method that repeats it.
     */
    public static final class DarkColors implements ColorPalette {
        public static final DarkColors instance = new DarkColors();

        @Override // app.theme.ColorPalette
        public final long background() {
            return 4286085240L;
        }

        @Override // app.theme.ColorPalette
        public final long border() {
            return 0L;
        }

        @Override // app.theme.ColorPalette
        public final long text() {
            return 1191182336L;
        }

        @Override // app.theme.ColorPalette
        public final long icon() {
            return 3724541952L;
        }

        @Override // app.theme.ColorPalette
        public final long secondaryText() {
            return 4284111450L;
        }

        @Override // app.theme.ColorPalette
        public final long accent() {
            return 4281874488L;
        }

        @Override // app.theme.ColorPalette
        public final long highlight() {
            return 1191182336L;
        }
    }

    /**
     * In the light palette, border and icon return the same constant, and every other role has its
     * own value.
     */
    public static final class LightColors implements ColorPalette {
        public static final LightColors instance = new LightColors();

        @Override // app.theme.ColorPalette
        public final long background() {
            return 4291480266L;
        }

        @Override // app.theme.ColorPalette
        public final long border() {
            return 4294967295L;
        }

        @Override // app.theme.ColorPalette
        public final long text() {
            return 4283782485L;
        }

        @Override // app.theme.ColorPalette
        public final long icon() {
            return 4294967295L;
        }

        @Override // app.theme.ColorPalette
        public final long secondaryText() {
            return 4289243304L;
        }

        @Override // app.theme.ColorPalette
        public final long accent() {
            return 4287137928L;
        }

        @Override // app.theme.ColorPalette
        public final long highlight() {
            return 4282532418L;
        }
    }
}
