/*
 * Contract for a scrollable target. It reports whether it can move backward or forward and whether
 * a scroll is running, applies a raw delta and returns a float, and runs suspending scroll blocks
 * that receive a FloatConsumer under a mutation priority.
 */
package app.gesture;

import foundation.MutatePriority;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Scope used for suspending scrolling operations */
public interface ScrollableScope {
  public abstract boolean canScrollBackward();

  public abstract boolean canScrollForward();

  public abstract float dispatchScrollDelta(float delta);

  public abstract boolean isScrollInProgress();

  public abstract Object scroll(
      MutatePriority mutatePriority,
      Function2<? super FloatConsumer, ? super Continuation<? super Unit>, ? extends Object> block,
      Continuation<? super Unit> continuation);
}
