/*
 * Geometry helpers for one pointer event: the centroid of the pressed, valid pointers and their
 * mean distance from it. Each can use current or previous positions. Both apply the same filter,
 * so meanDistance averages over exactly the pointers its centroid used.
 */
package app.gesture;

import java.util.List;

import geometry.Offset;
import geometry.OffsetFactory;
import pointer.PointerEvent;
import pointer.PointerInputChange;

public final class PointerVelocityKt {
  /** Average position of the pressed pointers, or the unspecified offset if there are none. */
  public static final long centroid(PointerEvent pointerEvent, boolean useCurrent) {
    long sum = Offset.Zero;
    List<PointerInputChange> list = pointerEvent.changes;
    int size = list.size();
    int count = 0;
    for (int i = 0; i < size; i++) {
      PointerInputChange pointerInputChange = list.get(i);
      if (pointerInputChange.pressed && pointerInputChange.valid) {
        // Offsets are packed into longs, so the sum is built with Offset.plus rather than plain
        // arithmetic on the raw value.
        sum = Offset.plus(sum, (useCurrent) ? pointerInputChange.position : pointerInputChange.previousPosition);
        count++;
      }
    }
    // With no qualifying pointer, Unspecified is returned instead of dividing by zero.
    if (count == 0) {
      return Offset.Unspecified;
    }
    float divisor = count;
    return OffsetFactory.pack(
        Offset.getX(sum) / divisor,
        Offset.getY(sum) / divisor);
  }

  /** Mean distance of the pressed pointers from their centroid. */
  public static final float meanDistance(PointerEvent pointerEvent, boolean useCurrent) {
    long origin = centroid(pointerEvent, useCurrent);
    // An unspecified centroid means no pressed, valid pointer, so the spread is reported as 0.
    if (Offset.packedEquals(origin, Offset.Unspecified)) {
      return 0.0f;
    }
    List<PointerInputChange> list = pointerEvent.changes;
    int size = list.size();
    float sum = 0.0f;
    int count = 0;
    for (int i = 0; i < size; i++) {
      PointerInputChange pointerInputChange = list.get(i);
      if (pointerInputChange.pressed && pointerInputChange.valid) {
        sum += Offset.getDistance(Offset.minus(
            (useCurrent) ? pointerInputChange.position : pointerInputChange.previousPosition,
            origin));
        count++;
      }
    }
    // count equals the centroid's nonzero count. For pointers at (0, 0) and (4, 0) the centroid is
    // (2, 0) and the result is (2 + 2) / 2 = 2.
    return sum / ((float) count);
  }
}
