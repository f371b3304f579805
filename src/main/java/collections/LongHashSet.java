/*
 * Long-element hash set storing one control byte per slot in packed long words beside an elements
 * array. allocate derives the mask from a capacity, builds fresh control words and the element
 * array, and resets growthLeft. rehash saves the old arrays, calls allocate, then places each live
 * element in a free slot from findEmptySlot, writing its tag at the slot and at its mirror. The
 * constructor converts a wanted entry count with sizeToCapacity2 before allocating.
 */
package collections;

import arrays.LongArrays;

public final class LongHashSet extends AddressTypeErrorEpoxyModel
{
    /**
     * Slots that may still be filled; allocate sets it to capacityToThreshold2(capacity) minus
     * size.
     */
    public int growthLeft;
    
    public LongHashSet(final int capacity) {
        // Zero passes this check; sizeToCapacity2(0) then returns 0 and allocate keeps the mask at
        // 0.
        final boolean b2 = capacity >= 0;
        if (!b2) {
            throw new IllegalArgumentException("Capacity must be a positive value.".toString());
        }
        this.allocate(HashConstants.sizeToCapacity2(capacity));
    }
    
    // Probes groups of eight control bytes for the first empty or deleted slot.
    public final int findEmptySlot(int n) {
        final int mask = this.capacity;
        n &= mask;
        int i = 0;
        while (true) {
            final long[] groups = this.metadata;
            final int word = n >> 3;
            final int shift = (n & 0x7) << 3;
            // Gathers eight control bytes from slot n onward across two words; for shift 0 the
            // sign-derived mask is 0, so the next word is not ORed in whole by a shift of 64.
            final long group = groups[word] >>> shift | groups[word + 1] << 64 - shift & -(long) shift >> 63;
            // Keeps bytes with the top bit set and the lowest bit clear, which excludes the 255
            // end marker.
            final long matches = group & (~group) << 7 & 0x8080808080808080L;
            if (matches != 0L) {
                // The first matching byte's offset is its trailing-zero count over 8, added to n
                // and wrapped by the mask.
                return n + (Long.numberOfTrailingZeros(matches) >> 3) & mask;
            }
            // Each miss moves the start 8 slots further than the previous step did, wrapping with
            // the mask.
            i += 8;
            n = (n + i & mask);
        }
    }
    
    public final void allocate(final int capacity) {
        int bitMask = 0;
        // Non-positive capacities give a mask of 0; positive ones are widened to all ones with a
        // minimum of 7, so 9 becomes 15.
        if (capacity > 0) {
            bitMask = Math.max(7, HashConstants.bitMask2(capacity));
        }
        this.capacity = bitMask;
        long[] groups;
        if (bitMask == 0) {
            groups = HashConstants.emptyGroups;
        }
        else {
            // The byte count from the call is cleared to a multiple of 8 and shifted right by 3,
            // giving whole long words.
            groups = new long[(androidx.appcompat.widget.d_2.b(bitMask, 1, 7, 7) & 0xFFFFFFF8) >> 3];
            LongArrays.fill(groups);
        }
        this.metadata = groups;
        // Marks the end of the table with a sentinel control byte.
        final int word = bitMask >> 3;
        final long marked = groups[word] | 255L << ((bitMask & 0x7) << 3);
        groups[word] = marked;
        // A mask of 7 with size 0 gives a budget of 6.
        this.growthLeft = HashConstants.capacityToThreshold2(this.capacity) - this.size;
        this.elements = new long[bitMask];
    }
    
    public final void rehash(final int n) {
        final long[] oldGroups = this.metadata;
        final long[] oldElements = this.elements;
        final int oldCapacity = this.capacity;
        // Old metadata and elements are read before allocate replaces them.
        this.allocate(n);
        final long[] newElements = this.elements;
        for (int i = 0; i < oldCapacity; ++i) {
            // A control byte under 128 marks a stored element; all others are passed over.
            if ((oldGroups[i >> 3] >> ((i & 0x7) << 3) & 0xFFL) < 128L) {
                final long element = oldElements[i];
                // Folds the high and low 32 bits together with XOR, multiplies by a fixed
                // constant, then mixes the low half upward; bits above the lowest 7 choose the
                // start slot and the lowest 7 form the tag.
                final int empty = ((int)(element >>> 32 ^ element)) * -862048943;
                final int hash = empty ^ empty << 16;
                final int emptySlot = this.findEmptySlot(hash >>> 7);
                final long tag = hash & 0x7F;
                final long[] groups = this.metadata;
                final int word = emptySlot >> 3;
                final int shift = (emptySlot & 0x7) << 3;
                groups[word] = groups[word] & ~(255L << shift) | tag << shift;
                // Writes the same control byte into its mirrored position.
                final int mask = this.capacity;
                // With mask 7, slot 0 maps to ((0 - 7) & 7) + 7 = 8, just past the table, where an
                // eight-byte read that wraps from the end expects slot 0's byte.
                final int mirror = (emptySlot - 7 & mask) + (mask & 0x7);
                final int mirrorWord = mirror >> 3;
                final int mirrorShift = (mirror & 0x7) << 3;
                groups[mirrorWord] = ~(255L << mirrorShift) & groups[mirrorWord] | tag << mirrorShift;
                newElements[emptySlot] = element;
            }
        }
    }
}
