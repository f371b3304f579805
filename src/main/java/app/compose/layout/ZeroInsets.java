/*
 * Padding whose four pixel edges are all set to 0 by the constructor, so every calculate method
 * returns 0 whatever the density or direction.
 */
package app.compose.layout;

import stringutil.StringAppender;

import unit.Density;
import unit.LayoutDirection;

public final class ZeroInsets implements PaddingValues {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    @Override
    public final int calculateTop(Density density) {
        return this.top;
    }

    public ZeroInsets() {
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
    }

    @Override
    public final int calculateBottom(Density density) {
        return this.bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZeroInsets)) {
            return false;
        }
        ZeroInsets insets = (ZeroInsets) other;
        // Compares all four edges; since every instance holds zeros, any two ZeroInsets are equal.
        if (this.left != insets.left || this.top != insets.top || this.right != insets.right || this.bottom != insets.bottom) {
            return false;
        }
        return true;
    }

    @Override
    public final int calculateLeft(Density density, LayoutDirection layoutDirection) {
        return this.left;
    }

    @Override
    public final int calculateRight(Density density, LayoutDirection layoutDirection) {
        return this.right;
    }

    @Override
    public final int hashCode() {
        // Folds the edges as ((left*31 + top)*31 + right)*31 + bottom, which gives 0 for the
        // all-zero edges.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        // Produces Insets(left=0, top=0, right=0, bottom=0), with StringAppender.finish adding the
        // last value and the closing parenthesis.
        return StringAppender.finish(new StringBuilder("Insets(left=").append(this.left).append(", top=").append(this.top).append(", right=")
                .append(this.right).append(", bottom="), this.bottom, ')');
    }
}
