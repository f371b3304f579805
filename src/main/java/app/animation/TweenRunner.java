/*
 * Runs a spec-driven animation by unboxing the start value and velocity, wrapping the velocity in
 * a motion state at 0, and handing both with the stored spec to Animations.animateWithSpec. A
 * suspension marker is returned as is, and any other result is returned as an AnimationState.
 */
package app.animation;

import app.gesture.FloatConsumer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import motion.FloatVector;
import motion.MotionSpec;
import motion.MotionStates;

public final class TweenRunner implements AnimationRunner<Float, FloatVector> {
  public final MotionSpec<Float> valueSpec;

  public TweenRunner(MotionSpec<Float> spec) {
    this.valueSpec = spec;
  }

  @Override
  public final Object runAnimation(FloatConsumer consumeFun, Float initialValue, Float initialVelocity, Fling.StepListener animationSpec, Completion completion) {
    // Unlike DecayRunner, no target is derived here: the start value goes straight to
    // animateWithSpec.
    Object result = Animations.animateWithSpec(consumeFun, initialValue.floatValue(), MotionStates.stateOf(0.0f, initialVelocity.floatValue(), 28), this.valueSpec, animationSpec, completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return (AnimationState) result;
  }
}
