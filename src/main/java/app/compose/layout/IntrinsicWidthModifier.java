/*
 * Modifier that fixes its child's width to the child's minimum or maximum intrinsic width, as
 * chosen by intrinsicSize, and leaves height unbounded. Both width intrinsic queries answer with
 * the chosen kind, so a parent asking for min or max width sees the same value. Height intrinsics
 * pass straight through to the child.
 */
package app.compose.layout;

import unit.Constraints;

import measure.IntrinsicMeasurable;
import measure.IntrinsicMeasureScope;
import measure.Measurable;

import unnamed.MessageFormatter;

public final class IntrinsicWidthModifier extends IntrinsicMeasureModifier {
    public IntrinsicSize intrinsicSize;
    /**
     * Exposed through isFillWidth for IntrinsicMeasureModifier to read.
     */
    public boolean fillWidth;

    public IntrinsicWidthModifier(IntrinsicSize intrinsicSize, boolean fillWidth) {
        this.intrinsicSize = intrinsicSize;
        this.fillWidth = fillWidth;
    }

    @Override // app.compose.layout.IntrinsicMeasureModifier
    public final boolean isFillWidth() {
        return this.fillWidth;
    }

    @Override // node.LayoutModifier
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int size) {
        return measurable.minIntrinsicHeight(size);
    }

    @Override // node.LayoutModifier
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int size) {
        if (this.intrinsicSize == IntrinsicSize.Min) {
            return measurable.minIntrinsicWidth(size);
        }
        return measurable.maxIntrinsicWidth(size);
    }

    @Override // node.LayoutModifier
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int size) {
        if (this.intrinsicSize == IntrinsicSize.Min) {
            return measurable.minIntrinsicWidth(size);
        }
        return measurable.maxIntrinsicWidth(size);
    }

    @Override // app.compose.layout.IntrinsicMeasureModifier
    public final long measure(Measurable measurable, long constraints) {
        int width;
        if (this.intrinsicSize == IntrinsicSize.Min) {
            // Uses the incoming max height as the available height when asking the child for its
            // width.
            width = measurable.minIntrinsicWidth(Constraints.maxHeight(constraints));
        } else {
            width = measurable.maxIntrinsicWidth(Constraints.maxHeight(constraints));
        }
        // A negative intrinsic width is clamped to zero before constraints are built.
        if (width < 0) {
            width = 0;
        }
        boolean valid = false;
        if (width >= 0) {
            valid = true;
        }
        if (valid) {
            // Passes width as both of the first two arguments and 0 to Integer.MAX_VALUE as the
            // last two. For example, an intrinsic width of 120 gives constraints fixed at 120
            // wide.
            return Constraints.Factory.fixedWidth(width, width, 0, Integer.MAX_VALUE);
        }
        throw new IllegalArgumentException(MessageFormatter.format("width(", width, ") must be >= 0").toString());
    }
}
