/*
 * Sizing helpers for the open-addressing tables: sizeToCapacity2 turns a wanted entry count into a
 * capacity, bitMask2 widens it to an all-ones mask, and capacityToThreshold2 gives how many slots
 * may fill.
 */
package collections;

import kotlin.jvm.JvmField;

public final class HashConstants
{
    @JvmField
    public static final long[] emptyGroups;
    
    static {
        emptyGroups = new long[] { -9187201950435737345L, -1L };
        new AddCardViewModel<>(0);
    }
    
    /**
     * Keeps every bit up to the highest set bit of n; for example 6 has 29 leading zeros, so -1
     * >>> 29 gives 7, while 8 gives 15 and any n of 0 or less gives 0.
     */
    public static final int bitMask2(final int n) {
        int numberOfLeadingZeros;
        if (n > 0) {
            numberOfLeadingZeros = (-1 >>> Integer.numberOfLeadingZeros(n));
        }
        else {
            numberOfLeadingZeros = 0;
        }
        return numberOfLeadingZeros;
    }
    
    /**
     * A mask of 7 gives 6; otherwise one eighth is held back, so 15 gives 14 and 0 gives 0.
     */
    public static final int capacityToThreshold2(final int n) {
        int n2;
        if (n == 7) {
            n2 = 6;
        }
        else {
            n2 = n - n / 8;
        }
        return n2;
    }
    
    /**
     * Zero gives 6; any other n gives 2n + 1, so 7 becomes 15.
     */
    public static final int nextCapacity2(int n) {
        if (n == 0) {
            n = 6;
        }
        else {
            n = n * 2 + 1;
        }
        return n;
    }
    
    /**
     * Adds one slot per seven entries: 6 gives 5 / 7 + 6 = 6, 14 gives 15, and 0 gives 0 because
     * -1 / 7 truncates to 0.
     */
    public static final int sizeToCapacity2(final int n) {
        int n2;
        if (n == 7) {
            n2 = 8;
        }
        else {
            n2 = (n - 1) / 7 + n;
        }
        return n2;
    }
}
