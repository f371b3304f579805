/*
 * Builds an int table with no room: sizeToCapacity2(0) returns 0, so the mask stays 0, metadata
 * becomes HashConstants.emptyGroups and elements is a zero-length array.
 */
package collections;

import arrays.LongArrays;

public final class EmptyIntSet extends InquiryEvent
{
    public EmptyIntSet() {
        final int sizeToCapacity2 = HashConstants.sizeToCapacity2(0);
        int bitMask = 0;
        // For a size of 0 this test fails, so the else branch that allocates groups is never taken
        // here.
        if (sizeToCapacity2 > 0) {
            bitMask = Math.max(7, HashConstants.bitMask2(sizeToCapacity2));
        }
        this.capacity = bitMask;
        long[] groups;
        if (bitMask == 0) {
            groups = HashConstants.emptyGroups;
        }
        else {
            groups = new long[(androidx.appcompat.widget.d_2.b(bitMask, 1, 7, 7) & 0xFFFFFFF8) >> 3];
            LongArrays.fill(groups);
        }
        this.metadata = groups;
        // Marks the end of the table with a sentinel control byte.
        final int word = bitMask >> 3;
        final long marked = groups[word] | 255L << ((bitMask & 0x7) << 3);
        groups[word] = marked;
        HashConstants.capacityToThreshold2(this.capacity);
        this.elements = new int[bitMask];
    }
}
