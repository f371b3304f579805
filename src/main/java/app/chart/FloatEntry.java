/*
 * Immutable two-float point implementing FloatPoint. Equality compares each coordinate with
 * Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
 */
package app.chart;

import textutil.FloatStrings;

public final class FloatEntry implements FloatPoint {
    public final float x;
    public final float y;

    public FloatEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final float getX() {
        return this.x;
    }

    @Override
    public final float getY() {
        return this.y;
    }

    @Override
    public final FloatEntry withY(float y) {
        // Keeps x and builds a fresh entry, so the receiver is never changed.
        return new FloatEntry(this.x, y);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatEntry)) {
            return false;
        }
        FloatEntry floatEntry = (FloatEntry) other;
        if (Float.compare(this.x, floatEntry.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, floatEntry.y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the canonical bit patterns as x*31 + y, which matches equals; e.g. (0, 1f)
        // hashes to 0*31 + 0x3F800000.
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    @Override
    public final String toString() {
        return FloatStrings.finish(new StringBuilder("FloatEntry(x=").append(this.x).append(", y="), this.y, ')');
    }
}
