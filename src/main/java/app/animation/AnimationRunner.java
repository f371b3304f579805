/*
 * Single-method contract for driving a float animation from a start offset and velocity into a
 * consumer.
 */
package app.animation;

import app.gesture.FloatConsumer;

import motion.MotionVector;

public interface AnimationRunner<T, V extends MotionVector> {
  Object runAnimation(FloatConsumer consumerFun, Float offset, Float velocity, Fling.StepListener animationSpec, Completion completion);
}
