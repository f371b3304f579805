/*
 * Map that compares keys by reference (==) rather than equals(). Keys are kept in an array sorted
 * by System.identityHashCode, with each value stored at the same index in a parallel array.
 * Lookups use a binary search on that hash and then check reference equality. put either
 * overwrites an existing slot or inserts at the search's insertion point, shifting later entries
 * right. When the arrays are full, put doubles their length.
 */
package collections2;

public final class IdentityArrayMap<Key, Value> {
    /**
     * Only the first size slots of keys and values are in use, and keys[i] pairs with values[i].
     */
    public Object[] keys = new Object[16];
    public Object[] values = new Object[16];
    public int size;

    /**
     * Binary search over the keys ordered by identity hash code. Returns the index of the key,
     * or -(insertion point + 1) when it is absent.
     */
    public final int indexOf(Object obj) {
        int hash = System.identityHashCode(obj);
        int high = this.size - 1;
        Object[] sortedKeys = this.keys;
        int low = 0;
        while (low <= high) {
            // This parses as (low + high) >>> 1. The unsigned shift halves the sum correctly even
            // if the addition overflowed int.
            int mid = low + high >>> 1;
            Object midKey = sortedKeys[mid];
            int midHash = System.identityHashCode(midKey);
            if (midHash < hash) {
                low = mid + 1;
                continue;
            }
            if (midHash > hash) {
                high = mid - 1;
                continue;
            }
            if (obj == midKey) {
                return mid;
            }
            // Several keys may share one identity hash: scan that run on both sides of mid.
            Object[] candidates = this.keys;
            int count = this.size;
            int index;
            // Walks left while hashes still equal the target. The first slot with a different hash
            // ends this run.
            for (index = mid - 1; -1 < index; index--) {
                Object candidate = candidates[index];
                if (candidate == obj) {
                    return index;
                }
                if (System.identityHashCode(candidate) != hash) {
                    break;
                }
            }
            // Walks right in the same way. An absent key gets the insertion point just after the
            // equal-hash run. For hashes [5,7,7] and an absent key with hash 7, the walk passes
            // index 2, reaches mid 3 == size, and returns -4, meaning insert at 3.
            while (true) {
                if (++mid >= count) {
                    count++;
                    index = -count;
                    break;
                }
                Object candidate = candidates[mid];
                if (candidate == obj) {
                    index = mid;
                    break;
                }
                if (System.identityHashCode(candidate) != hash) {
                    mid++;
                    index = -mid;
                    break;
                }
            }
            return index;
        }
        // No hash matched, so low is the insertion point and -(low + 1) is returned. For hashes
        // [3,9] and target 5, low ends at 1 and the result is -2.
        low++;
        return -low;
    }

    /**
     * Returns null both for an absent key and for a key stored with a null value.
     */
    public final Value get(Key key) {
        int index = this.indexOf(key);
        if (index >= 0) {
            return (Value)this.values[index];
        }
        return null;
    }

    public final void put(Object key, IdentityArraySet value) {
        Object[] currentKeys = this.keys;
        Object[] currentValues = this.values;
        int count = this.size;
        int index = this.indexOf(key);
        // For an existing key, only the value is replaced; the key keeps its position and size is
        // unchanged.
        if (index >= 0) {
            currentValues[index] = value;
        } else {
            // Undoes the negative encoding from indexOf; for example, -2 becomes insertion index
            // 1.
            int insertIndex = -(index + 1);
            // The arrays are full when size equals their length. From the initial 16 slots, the
            // 17th insert allocates arrays of 32.
            boolean resize = count == currentKeys.length;
            Object[] newKeys = resize ? new Object[count * 2] : currentKeys;
            int shiftedIndex = insertIndex + 1;
            // Move the tail one slot right; when the array grew, also copy the head.
            l60.d_2.f(currentKeys, shiftedIndex, newKeys, insertIndex, count);
            if (resize) {
                l60.d_2.h(currentKeys, newKeys, 0, insertIndex, 6);
            }
            newKeys[insertIndex] = key;
            this.keys = newKeys;
            Object[] newValues = resize ? new Object[count * 2] : currentValues;
            l60.d_2.f(currentValues, shiftedIndex, newValues, insertIndex, count);
            if (resize) {
                l60.d_2.h(currentValues, newValues, 0, insertIndex, 6);
            }
            newValues[insertIndex] = value;
            this.values = newValues;
            this.size = count + 1;
        }
    }
}
