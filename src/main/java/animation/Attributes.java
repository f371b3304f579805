/*
 * Constant int arrays used as attribute sets, one for buttons and one for cards.
 */
package animation;

public final class Attributes {
    public static final int[] buttonAttrs = {2130968670};
    public static final int[] cardAttrs = {2130969648, 2130969649};
}
