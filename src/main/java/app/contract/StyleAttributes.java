/*
 * Holds three constant int arrays of attribute identifiers, grouped as button, text and toolbar
 * sets.
 */
package app.contract;

public final class StyleAttributes {
    public static final int[] buttonAttrs = {2130969769, 2130969770, 2130969771};
    public static final int[] textAttrs = {16844100, 2130968776, 2130968779, 2130968780};
    public static final int[] toolbarAttrs = {2130968990, 2130968991};
}
