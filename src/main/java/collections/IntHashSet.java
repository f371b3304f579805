/*
 * Int-keyed table with int values, storing one control byte per slot in packed long words
 * alongside parallel keys and values arrays. allocate derives the mask from a capacity, builds
 * fresh control words and arrays, and resets growthLeft. rehash saves the old arrays, calls
 * allocate, then reinserts each live slot by hashing its key, finding a free slot with
 * findEmptySlot and writing the tag byte both at the slot and at its mirror. The constructor asks
 * for room for six entries.
 */
package collections;

import arrays.LongArrays;

public final class IntHashSet extends ColorSpaces
{
    /**
     * Slots that may still be filled before growth; allocate sets it to
     * capacityToThreshold2(capacity) minus the current size.
     */
    public int growthLeft;
    
    public IntHashSet() {
        // sizeToCapacity2(6) returns 6, which allocate widens to a mask of 7.
        this.allocate(HashConstants.sizeToCapacity2(6));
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
            // Reads the eight control bytes starting at slot n across two words; when shift is 0
            // the sign-derived term is 0, which drops the second word, because Java would treat a
            // shift of 64 as a shift of 0.
            final long group = groups[word] >>> shift | groups[word + 1] << 64 - shift & -(long) shift >> 63;
            // Flags bytes whose top bit is set and lowest bit is clear, so the 255 end marker,
            // whose lowest bit is set, never matches.
            final long matches = group & (~group) << 7 & 0x8080808080808080L;
            if (matches != 0L) {
                // Trailing zeros divided by 8 give the byte offset of the first match; a match at
                // bit 15 gives offset 1, so the slot is n + 1.
                return n + (Long.numberOfTrailingZeros(matches) >> 3) & mask;
            }
            // The step grows by 8 each round, so successive starts move 8, 16, 24 slots further,
            // wrapping through the mask.
            i += 8;
            n = (n + i & mask);
        }
    }
    
    public final void allocate(final int capacity) {
        int bitMask = 0;
        // Zero or negative capacities leave the mask at 0; otherwise it is at least 7, so 10
        // becomes 15.
        if (capacity > 0) {
            bitMask = Math.max(7, HashConstants.bitMask2(capacity));
        }
        this.capacity = bitMask;
        long[] groups;
        if (bitMask == 0) {
            // A zero mask reuses HashConstants.emptyGroups instead of allocating new words.
            groups = HashConstants.emptyGroups;
        }
        else {
            // Clearing the low three bits and shifting right by 3 turns the computed byte count
            // into a count of whole long words.
            groups = new long[(androidx.appcompat.widget.d_2.b(bitMask, 1, 7, 7) & 0xFFFFFFF8) >> 3];
            LongArrays.fill(groups);
        }
        this.metadata = groups;
        // Marks the end of the table with a sentinel control byte.
        final int word = bitMask >> 3;
        final long marked = groups[word] | 255L << ((bitMask & 0x7) << 3);
        groups[word] = marked;
        // Subtracts the stored size so the budget reflects entries already present; a mask of 15
        // with size 10 leaves 14 - 10 = 4.
        this.growthLeft = HashConstants.capacityToThreshold2(this.capacity) - this.size;
        this.keys = new int[bitMask];
        this.values = new int[bitMask];
    }
    
    public final void rehash(final int n) {
        final long[] oldGroups = this.metadata;
        final int[] oldKeys = this.keys;
        final int[] oldValues = this.values;
        final int oldCapacity = this.capacity;
        // The old arrays are captured first because allocate replaces metadata, keys and values.
        this.allocate(n);
        final int[] newKeys = this.keys;
        final int[] newValues = this.values;
        for (int i = 0; i < oldCapacity; ++i) {
            // Only a control byte below 128 counts as a stored entry; slots whose byte is 128 or
            // more are skipped.
            if ((oldGroups[i >> 3] >> ((i & 0x7) << 3) & 0xFFL) < 128L) {
                final int key = oldKeys[i];
                // Multiplies the key by a fixed constant and XORs the low half into the high half;
                // the top 25 bits pick the start slot and the low 7 bits become the tag.
                final int empty = -862048943 * key;
                final int hash = empty ^ empty << 16;
                final int emptySlot = this.findEmptySlot(hash >>> 7);
                final long tag = hash & 0x7F;
                final long[] groups = this.metadata;
                final int word = emptySlot >> 3;
                final int shift = (emptySlot & 0x7) << 3;
                groups[word] = groups[word] & ~(255L << shift) | tag << shift;
                // Writes the same control byte into its mirrored position.
                final int mask = this.capacity;
                // With mask 15, slot 2 maps to ((2 - 7) & 15) + 7 = 18, beyond the mask, so an
                // eight-byte read starting near the end sees the first slots again; slot 12 maps
                // to 5 + 7 = 12, itself.
                final int mirror = (emptySlot - 7 & mask) + (mask & 0x7);
                final int mirrorWord = mirror >> 3;
                final int mirrorShift = (mirror & 0x7) << 3;
                groups[mirrorWord] = groups[mirrorWord] & ~(255L << mirrorShift) | tag << mirrorShift;
                newKeys[emptySlot] = key;
                newValues[emptySlot] = oldValues[i];
            }
        }
    }
}
