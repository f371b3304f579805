package app.banner;

import com.gardarel.js.R;

/**
 * Base for the banner's visual states; each subclass defines its own value equality.
 */
public abstract class BannerState {

    public static final class BannerIconState extends BannerState {
        public final int drawableResId;
        public final int tintColorRes;

        /**
         * Icon and tint are fixed, so every BannerIconState is equal to every other and all share
         * one hash.
         */
        public BannerIconState() {
            this.drawableResId = R.drawable.ic_check_circle;
            this.tintColorRes = R.color.green_50_dynamic;
        }

        /**
         * Compare this object with another object for equality.
         *
         * @param other The object to compare with this object.
         * @return True if the two objects are equal, false otherwise.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The pattern match rejects null and other BannerState types before any fields are
            // compared.
            if (!(other instanceof BannerIconState other2)) {
                return false;
            }
            return drawableResId == other2.drawableResId
                    && tintColorRes == other2.tintColorRes;
        }

        /**
         * Returns the hash code of this object. The hash code is calculated
         * based on the values of the properties that are compared in the equals() method.
         *
         * @return The hash code of this object.
         */
        @Override
        public final int hashCode() {
            // Combines both ids with multiplier 31; for example, ids 2 and 3 give 2*31+3 = 65.
            // Equal states always hash alike.
            return drawableResId * 31 + tintColorRes;
        }

        /**
         * Returns a string representation of this object.
         *
         * @return A string representation of this object.
         */
        @Override
        public final String toString() {
            return "BannerIcon(drawableResId=" + drawableResId + ", tintColorRes=" + tintColorRes + ")";
        }
    }

    public static final class BannerImageState extends BannerState {
        /**
         * Returns a string representation of this object.
         *
         * @return A string representation of this object.
         */
        @Override
        public final String toString() {
            // Prints 0 because this state carries no fields.
            return "BannerImage(drawableResId=" + 0 + ')';
        }

        /**
         * Compare this object with another object for equality.
         *
         * @param other The object to compare with this object.
         * @return True if the two objects are equal, false otherwise.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // All BannerImageState instances are equal, which keeps equals consistent with the
            // constant hash of 0.
            return other instanceof BannerImageState;
        }

        /**
         * Returns the hash code of this object. The hash code is calculated
         * based on the values of the properties that are compared in the equals() method.
         *
         * @return The hash code of this object.
         */
        @Override
        public final int hashCode() {
            return 0;
        }
    }
}
