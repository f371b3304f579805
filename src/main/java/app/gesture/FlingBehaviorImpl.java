/*
 * Fling behaviour that keeps a decay animation spec and runs each fling as a suspend block inside
 * a coroutine context fixed at construction.
 */
package app.gesture;

import animation.DecayAnimationSpec;
import async.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import motion.MotionScale;

public final class FlingBehaviorImpl implements FlingBehavior {
  public DecayAnimationSpec<java.lang.Float> decayAnimationSpec;
  public final MotionScale coroutineContext;

  public FlingBehaviorImpl(DecayAnimationSpec decayAnimationSpec) {
    this.decayAnimationSpec = decayAnimationSpec;

    // Read from a shared static field once, when the object is built, and never reassigned.
    this.coroutineContext = androidx.compose.foundation.gestures.a_2.e;
  }

  @Override
  public Object fling(ScrollScope scrollScope, float initialVelocity, Continuation continuation) {
    // The fling body gets the velocity, this behaviour and the scroll scope, and runs inside the
    // stored context.
    return CoroutineLauncher.withContext(
        continuation,
        this.coroutineContext,
        new FlingSuspendLambda(
            initialVelocity,
            this,
            scrollScope,
            null));
  }

  /** Not meant to be called; always throws. */
  public FlingBehaviorImpl() {
    throw null;
  }
}
