/*
 * Pairs a text appearance style resource with a font resource, both fixed at construction. The
 * one-argument constructor fills in R.font.inter_regular, and each of the four nested size styles
 * uses it, exposing one shared INSTANCE.
 */
package app.banner;

import com.gardarel.js.R;

/**
 * A text appearance style paired with the font resource applied with it.
 */
public abstract class TextStyle {
    public final int styleRes;
    public final int fontRes;

    /**
     * Delegates to the two-argument constructor, so a caller naming only a style gets
     * R.font.inter_regular as its font.
     */
    public TextStyle(int styleRes) {
        this(styleRes, R.font.inter_regular);
    }

    public TextStyle(int styleRes, int fontRes) {
        this.styleRes = styleRes;
        this.fontRes = fontRes;
    }

    /**
     * LG Regular Text Style
     */
    public static final class LgRegularTextStyle extends TextStyle {
        /**
         * A single shared instance; creating more with the public constructor yields objects
         * holding identical resource ids.
         */
        public static final LgRegularTextStyle INSTANCE = new LgRegularTextStyle();

        public LgRegularTextStyle() {
            super(R.style.NeighborAppText_TextLGRegular);
        }
    }

    /**
     * MD regular text style.
     */
    public static final class MdRegularTextStyle extends TextStyle {
        public static final MdRegularTextStyle INSTANCE = new MdRegularTextStyle();

        public MdRegularTextStyle() {
            super(R.style.NeighborAppText_TextMDRegular);
        }
    }

    /**
     * The SM Regular style.
     */
    public static final class SmRegularTextStyle extends TextStyle {
        public static final SmRegularTextStyle INSTANCE = new SmRegularTextStyle();

        public SmRegularTextStyle() {
            super(R.style.NeighborAppText_TextSMRegular);
        }
    }

    /**
     * The XS Regular style.
     */
    public static final class XsRegularTextStyle extends TextStyle {
        public static final XsRegularTextStyle INSTANCE = new XsRegularTextStyle();

        public XsRegularTextStyle() {
            super(R.style.NeighborAppText_TextXSRegular);
        }
    }
}
