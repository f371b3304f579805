/*
 * Fixed padding stored as four dp floats and rounded to pixels by the given density on every
 * query. The layout direction argument is ignored, so left and right are never swapped.
 */
package app.compose.layout;

import hashing.HashCombiner;

import unit.DpState;
import unit.Density;
import unit.LayoutDirection;

import formatting.FloatFormatter;

public final class FloatInsets implements PaddingValues {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    /**
     * Arguments come in left, top, right, bottom order, unlike the field declaration order.
     */
    public FloatInsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final int calculateTop(Density density) {
        return density.roundToPx(this.top);
    }

    @Override
    public final int calculateBottom(Density density) {
        return density.roundToPx(this.bottom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatInsets)) {
            return false;
        }
        FloatInsets insets = (FloatInsets) other;
        // Each side is compared through DpState.areEqual rather than ==, so equality follows that
        // helper's float rule.
        if (!DpState.areEqual(this.left, insets.left) || !DpState.areEqual(this.top, insets.top) || !DpState.areEqual(this.right, insets.right) || !DpState.areEqual(this.bottom, insets.bottom)) {
            return false;
        }
        return true;
    }

    @Override
    public final int calculateLeft(Density density, LayoutDirection layoutDirection) {
        // Returns left even in right-to-left layouts, because layoutDirection is not read.
        return density.roundToPx(this.left);
    }

    @Override
    public final int calculateRight(Density density, LayoutDirection layoutDirection) {
        return density.roundToPx(this.right);
    }

    @Override
    public final int hashCode() {
        // Folds left's raw bits times 31, then top and right, through HashCombiner with multiplier
        // 31, and finally adds bottom's raw bits.
        return (Float.floatToIntBits(this.bottom) + HashCombiner.combine(this.right, HashCombiner.combine(this.top, Float.floatToIntBits(this.left) * 31, 31), 31));
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Insets(left=");
        // Each FloatFormatter call appends one value followed by the label of the next field. The
        // last value goes through DpState.format before the closing parenthesis.
        FloatFormatter.append(this.left, stringBuilder, ", top=");
        FloatFormatter.append(this.top, stringBuilder, ", right=");
        FloatFormatter.append(this.right, stringBuilder, ", bottom=");
        stringBuilder.append(DpState.format(this.bottom));
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
