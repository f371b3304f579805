/*
 * Int-keyed map with object values, storing one control byte per slot in packed long words beside
 * parallel keys and values arrays. allocate derives the mask from a capacity, builds fresh control
 * words and arrays, and resets growthLeft. rehash saves the old arrays, calls allocate, then
 * reinserts each live entry at a free slot from findEmptySlot, writing its tag byte at the slot
 * and at its mirror. The constructor rejects a negative wanted size and converts the rest with
 * sizeToCapacity2.
 */
package collections;

import arrays.LongArrays;

public final class ObjectHashMap<V> extends ReviewPromptViewModel<V>
{
    /**
     * Remaining slots before growth, set by allocate as capacityToThreshold2(capacity) minus size.
     */
    public int growthLeft;
    
    public ObjectHashMap(final int capacity) {
        // Zero is accepted and yields a mask of 0, sharing HashConstants.emptyGroups.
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
            // Builds a window of eight control bytes from slot n onward; at shift 0 the second
            // term is masked to 0, avoiding a 64-bit shift that Java treats as 0.
            final long group = groups[word] >>> shift | groups[word + 1] << 64 - shift & -(long) shift >> 63;
            // Selects bytes with the top bit set and lowest bit clear; the 255 end marker never
            // qualifies.
            final long matches = group & (~group) << 7 & 0x8080808080808080L;
            if (matches != 0L) {
                // Offset is trailing zeros over 8, so a match at bit 23 means slot n + 2, wrapped
                // by the mask.
                return n + (Long.numberOfTrailingZeros(matches) >> 3) & mask;
            }
            // Probe steps grow by 8 per round, each wrapped with the mask.
            i += 8;
            n = (n + i & mask);
        }
    }
    
    public final void allocate(final int capacity) {
        int bitMask = 0;
        // Capacity 0 or below leaves the mask at 0; 16 gives bitMask2(16) = 31.
        if (capacity > 0) {
            bitMask = Math.max(7, HashConstants.bitMask2(capacity));
        }
        this.capacity = bitMask;
        long[] groups;
        if (bitMask == 0) {
            groups = HashConstants.emptyGroups;
        }
        else {
            // The byte count from the call is rounded down to a multiple of 8 and divided by 8 to
            // give whole long words.
            groups = new long[(androidx.appcompat.widget.d_2.b(bitMask, 1, 7, 7) & 0xFFFFFFF8) >> 3];
            LongArrays.fill(groups);
        }
        this.metadata = groups;
        // Marks the end of the table with a sentinel control byte.
        final int word = bitMask >> 3;
        final long marked = groups[word] | 255L << ((bitMask & 0x7) << 3);
        groups[word] = marked;
        // Mask 31 gives a threshold of 31 - 3 = 28, less the entries already stored.
        this.growthLeft = HashConstants.capacityToThreshold2(this.capacity) - this.size;
        this.keys = new int[bitMask];
        this.values = new Object[bitMask];
    }
    
    public final void rehash(final int n) {
        final long[] oldGroups = this.metadata;
        final int[] oldKeys = this.keys;
        final Object[] oldValues = this.values;
        final int oldCapacity = this.capacity;
        // The old groups, keys and values must be read first, since allocate overwrites all three
        // fields.
        this.allocate(n);
        final int[] newKeys = this.keys;
        final Object[] newValues = this.values;
        for (int i = 0; i < oldCapacity; ++i) {
            // Control bytes below 128 mark stored entries; others are skipped.
            if ((oldGroups[i >> 3] >> ((i & 0x7) << 3) & 0xFFL) < 128L) {
                final int key = oldKeys[i];
                // Multiplies the key by a fixed constant and XORs in its own value shifted left by
                // 16; hash >>> 7 is the probe start and the low 7 bits are the tag.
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
                // With mask 31, slot 3 maps to ((3 - 7) & 31) + 7 = 35, past the mask, so reads
                // that cross the end find slot 3's byte there.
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
