/*
 * Suspending fling that starts from an initial velocity within a scroll scope.
 */
package app.gesture;

import kotlin.coroutines.Continuation;

public interface FlingBehavior {
  public abstract Object fling(ScrollScope scrollScope, float initialVelocity, Continuation continuation);
}
