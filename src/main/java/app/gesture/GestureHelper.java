/*
 * Two static shortcuts: one clips a canvas to a path with mode argument 1, and the other starts a
 * scroll at the default mutation priority.
 */
package app.gesture;

import foundation.MutatePriority;
import graphics.CanvasHandle;
import graphics.Path2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class GestureHelper {
  public GestureHelper() {}

  public static void dispatchPointer(CanvasHandle canvasHandle, Path2 path) {
    canvasHandle.clipPath(path, 1);
  }

  public static Object scrollWithDefaultPriority(ScrollableScope scrollScope, Function2 block, Continuation continuation) {
    return scrollScope.scroll(
        MutatePriority.Default,
        block,
        continuation);
  }
}
