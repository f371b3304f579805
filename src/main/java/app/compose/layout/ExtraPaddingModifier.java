/*
 * Layout modifier that pads its child along one axis around an alignment line. It keeps the line
 * at least before from the start edge and the child's far edge at least after past the line. The
 * line's class picks the axis: a VerticalLine pads height, and any other line pads width.
 * Intrinsic sizes go through LayoutModifierDefaults, and only measure applies the padding.
 */
package app.compose.layout;

import androidx.compose.ui.Modifier;

import unit.Constraints;
import unit.DpState;

import measure.AlignmentLine;
import measure.IntrinsicMeasurable;
import measure.IntrinsicMeasureScope;
import measure.MeasureResult;
import measure.MeasureScope;
import measure.Measurable;
import measure.Placeable;
import measure.VerticalLine;

import node.LayoutModifier;
import node.LayoutModifierDefaults;

import kotlin.ranges.RangesKt;

import maps.EmptyMaps;

public final class ExtraPaddingModifier extends Modifier.Node implements LayoutModifier {
    public AlignmentLine alignment;
    /**
     * before and after are in dp. A NaN value on either side means no distance is required on that
     * side.
     */
    public float after;
    public float before;

    public ExtraPaddingModifier(AlignmentLine alignmentLine, float before, float after) {
        this.alignment = alignmentLine;
        this.before = before;
        this.after = after;
    }

    @Override // node.LayoutModifier
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int size) {
        return LayoutModifierDefaults.maxIntrinsicHeight(this, intrinsicMeasureScope, measurable, size);
    }

    @Override // node.LayoutModifier
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int size) {
        return LayoutModifierDefaults.maxIntrinsicWidth(this, intrinsicMeasureScope, measurable, size);
    }

    @Override // node.LayoutModifier
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int size) {
        return LayoutModifierDefaults.minIntrinsicHeight(this, intrinsicMeasureScope, measurable, size);
    }

    @Override // node.LayoutModifier
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int size) {
        return LayoutModifierDefaults.minIntrinsicWidth(this, intrinsicMeasureScope, measurable, size);
    }

    @Override // node.LayoutModifier
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        AlignmentLine alignmentLine = this.alignment;
        float before = this.before;
        float after = this.after;
        boolean vertical = alignmentLine instanceof VerticalLine;
        Placeable placeable = measurable.measure(vertical ? Constraints.copy(constraints, 0, 0, 0, 0, 11) : Constraints.copy(constraints, 0, 0, 0, 0, 14));
        // A child that lacks this line reports Integer.MIN_VALUE. Treating that as 0 puts the line
        // at the child's start edge.
        int linePosition = placeable.get(alignmentLine);
        if (linePosition == Integer.MIN_VALUE) {
            linePosition = 0;
        }
        int axisSize;
        if (vertical) {
            axisSize = placeable.height;
        } else {
            axisSize = placeable.width;
        }
        int axisMax = vertical ? Constraints.maxHeight(constraints) : Constraints.maxWidth(constraints);
        // A NaN before yields a required distance of 0; any other value is rounded from dp to
        // pixels.
        int beforePx = !DpState.areEqual(before, Float.NaN) ? measureScope.roundToPx(before) : 0;
        int freeSpace = axisMax - axisSize;
        // Adds only the distance still missing between the start edge and the line, clamped to the
        // free space. For example, before 16px, line at 10px and 100px free gives 6px.
        int paddingBefore = RangesKt.coerceIn(beforePx - linePosition, 0, freeSpace);
        // Adds only what the required distance past the line lacks beyond the child's own extent
        // after the line (axisSize - linePosition), clamped to the space left after paddingBefore.
        // For example, after 30px, child 40px and line at 10px gives 30 - 40 + 10 = 0.
        int paddingAfter = RangesKt.coerceIn((!DpState.areEqual(after, Float.NaN) ? measureScope.roundToPx(after) : 0) - axisSize + linePosition, 0, freeSpace - paddingBefore);
        // Only the padded axis grows, and never below the incoming minimum; the other axis keeps
        // the child's size.
        int width = vertical ? placeable.width : Math.max(placeable.width + paddingBefore + paddingAfter, Constraints.minWidth(constraints));
        int height = vertical ? Math.max(placeable.height + paddingBefore + paddingAfter, Constraints.minHeight(constraints)) : placeable.height;
        // Hands the line, the before value, both paddings, the child and the final size to
        // PlacementBlock, which does the placement inside layout.
        PlacementBlock placementBlock = new PlacementBlock(alignmentLine, before, paddingBefore, width, paddingAfter, placeable, height);
        return measureScope.layout(width, height, EmptyMaps.EMPTY, placementBlock);
    }
}
