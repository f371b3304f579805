/*
 * Runs a decay animation by unboxing the start offset and velocity, building a motion state at 0
 * that carries the velocity, deriving a target, and passing these with the stored decay spec to
 * Animations.animateWithDecay. A suspension marker from that call is returned untouched, and any
 * other result is returned as an AnimationState.
 */
package app.animation;

import app.gesture.FloatConsumer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import motion.DecaySpec;
import motion.FloatVector;
import motion.MotionState;
import motion.MotionStates;

public final class DecayRunner implements AnimationRunner<Float, FloatVector> {
  public final DecaySpec<Float> decaySpec;

  public DecayRunner(DecaySpec<Float> spec) {
    this.decaySpec = spec;
  }

  @Override
  public final Object runAnimation(FloatConsumer consumeFun, Float initialValue, Float initialVelocity, Fling.StepListener animationSpec, Completion completion) {
    float offset = initialValue.floatValue();
    float velocity = initialVelocity.floatValue();
    // The motion state starts at value 0 with the initial velocity.
    MotionState spec = MotionStates.stateOf(0.0f, velocity, 28);
    float absOffset = Math.abs(offset);
    // Aim at the offset's magnitude in the direction of the velocity.
    float targetValue = Math.signum(velocity) * absOffset;
    // For example, offset -40 with velocity 300 gives target 40, and a zero velocity gives target
    // 0, since signum(0) is 0.
    DecaySpec<Float> decay = this.decaySpec;
    Object result = Animations.animateWithDecay(consumeFun, targetValue, offset, spec, decay, animationSpec, completion);
    // Only a completed result reaches the cast below.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return (AnimationState) result;
  }
}
