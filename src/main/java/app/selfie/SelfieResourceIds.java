/*
 * Holds two public int arrays of resource ids, of two and five entries.
 */
package app.selfie;

// Styleable attribute id arrays.
public final class SelfieResourceIds {
    public static final int[] guideIds = {2130968834, 2130969435};
    public static final int[] instructionIds = {2130969257, 2130969682, 2130969818, 2130969841, 2130969842};
}
