/*
 * Pairs a motion state with a value; the constructor casts the given Float to T unchecked.
 */
package app.animation;

import motion.MotionState;
import motion.MotionVector;

public final class AnimationState<T, V extends MotionVector> {
  public final MotionState<T, V> animationSpec;
  public final T value;

  public AnimationState(Float value, MotionState spec) {
    this.value = (T) value;
    this.animationSpec = spec;
  }
}
