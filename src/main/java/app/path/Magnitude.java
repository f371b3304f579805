/*
 * Represents a length along a path, and each instance carries a PathDrawer. FixedMagnitude scales
 * by a constant factor, while PercentMagnitude takes a share of the length and rejects percents
 * outside 0 to 100. FULL is the shared 100 percent instance with the default drawer.
 */
package app.path;

import app.chart.exceptions.InvalidPercentageException;

public abstract class Magnitude {
    public static final PercentMagnitude FULL;

    public final PathDrawer pathDrawer;

    public static final class FixedMagnitude extends Magnitude {

        public final float factor;

        public FixedMagnitude(float factor) {
            super(DefaultPathDrawer.INSTANCE);
            this.factor = factor;
        }

        @Override // app.path.Magnitude
        public final float compute(float length, float scale) {
            return scale * this.factor;
        }
    }

    public static final class PercentMagnitude extends Magnitude {

        public final int percent;

        public PercentMagnitude(int percent, PathDrawer pathDrawer) {
            super(pathDrawer);
            this.percent = percent;
            // The range is inclusive, 0 to 100, so for example 101 or -1 throws
            // InvalidPercentageException.
            if (!(percent >= 0 && percent < 101)) {
                throw new InvalidPercentageException(percent);
            }
        }

        @Override // app.path.Magnitude
        public final float compute(float length, float scale) {
            // Float division keeps fractions: a length of 250 and percent 40 give 2.5 times 40,
            // which is 100. Scale is not used.
            return (length / 100) * this.percent;
        }
    }

    static {
        final DefaultPathDrawer defaultPathDrawer = DefaultPathDrawer.INSTANCE;
        FULL = new PercentMagnitude(100, defaultPathDrawer);
        new PercentMagnitude(0, ZeroPathDrawer.INSTANCE);
    }

    public Magnitude(PathDrawer pathDrawer) {
        this.pathDrawer = pathDrawer;
    }

    public abstract float compute(float length, float scale);
}
