/*
 * Mutable integer counter whose equality, hash and text form all depend only on its single count
 * field.
 */
package app.counter;

import text.BuilderUtils;

public final class DeltaCounter {
    /**
     * Public and mutable, so changing it also changes hashCode and equals results.
     */
    public int count = 0;

    public DeltaCounter() {
        // The no-argument form starts the count at zero.
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is always equal; otherwise equality needs another DeltaCounter with
        // the same count.
        if (this != other) {
            if (!(other instanceof DeltaCounter)) {
                return false;
            }
            if (this.count != ((DeltaCounter) other).count) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The count itself is the hash, matching equals, which compares only count.
        return this.count;
    }

    @Override
    public final String toString() {
        return BuilderUtils.appendAndClose(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }

    // The argument is stored as the starting count.
    public DeltaCounter(int initialCount) { this.count = initialCount; }
}
