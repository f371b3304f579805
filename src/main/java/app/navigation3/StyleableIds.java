/*
 * Holds three static integer id arrays whose entries are kept in the order written.
 */
package app.navigation3;

public final class StyleableIds {
    public static final int[] fragmentAttrs = {16842755, 2130968578, 2130969010, 2130969011, 2130969895};
    public static final int[] navigatorAttrs = {2130969565};
    public static final int[] graphAttrs = {2130969195};
}
