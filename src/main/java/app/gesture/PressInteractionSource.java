/*
 * Density-aware scope with suspending waits for a press, which yields a Boolean, and for a
 * release.
 */
package app.gesture;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import unit.Density;

public interface PressInteractionSource extends Density {
  public abstract Object awaitRelease(Continuation<? super Unit> continuation);

  public abstract Object awaitPress(Continuation<? super Boolean> continuation);
}
