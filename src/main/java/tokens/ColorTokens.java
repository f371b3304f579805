/*
 * Defines four text style tokens. accent and surface are the same default family, while onSurface
 * and outline are the default and alternate weights.
 */
package tokens;

import text.TextFamilies;
import text.TextFamily;
import text.TextWeight;

public final class ColorTokens {

    public static final TextFamily accent = TextFamilies.DEFAULT;

    public static final TextFamily surface = accent;

    public static final TextWeight onSurface = TextWeight.DEFAULT;

    public static final TextWeight outline = TextWeight.ALTERNATE;
}
