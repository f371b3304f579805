/*
 * Drag listener that moves a shared Offset state sideways. Drags and scrolls change only X, and Y
 * is carried over unchanged.
 */
package app.charts;

import geometry.Offset;
import geometry.OffsetPacker;

import gestures.DragListener;

import runtime.MutableState;

public final class OffsetController implements DragListener {
    public final MutableState<Offset> offset;

    public OffsetController(MutableState<Offset> offsetState) {
        offset = offsetState;
    }

    @Override
    public void onDragStart() {
    }

    @Override
    public void onDrag(float f, float f2) {
        Offset value = offset.getValue();
        // A null state means there is no offset yet, so the drag is dropped.
        if (value == null) return;

        long packed = value.packedValue;
        // X moves by f minus f2; for example X 10 with f 5 and f2 2 becomes 13.
        offset.setValue(new Offset(OffsetPacker.pack(Offset.getX(packed) + f - f2, Offset.getY(packed))));
    }

    @Override
    public void onScroll(float f) {
        Offset value = offset.getValue();
        if (value == null) return;

        long packed = value.packedValue;
        // A scroll subtracts its amount, so f 4 takes X from 10 to 6.
        offset.setValue(new Offset(OffsetPacker.pack(Offset.getX(packed) - f, Offset.getY(packed))));
    }
}
