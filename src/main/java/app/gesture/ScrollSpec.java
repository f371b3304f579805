/*
 * Sets how a scroll delta is trimmed against a maximum position and which animation spec drives
 * it. The companion supplies one shared default spec built on a default spring.
 */
package app.gesture;

import animation.AnimationSpec;
import animation.SpringSpec;
import animation.SpringSpecs;

public interface ScrollSpec {
  public static final ScrollSpecCompanion Companion = ScrollSpecCompanion.Instance;

  public abstract float adjustDelta(float delta, float currentPosition, float maxPosition);

  public abstract AnimationSpec<Float> animationSpec();

  final static class ScrollSpecCompanion {
    public static final ScrollSpecCompanion Instance = new ScrollSpecCompanion();
    public static final SpringSpec<Float> DefaultSpring = SpringSpecs.spring$default(
        0.0f, 0.0f, null, 7);

    public static final ScrollSpec DefaultSpec = new ScrollSpec() {

      public final AnimationSpec<Float> animationSpec;

      {
        this.animationSpec = ScrollSpecCompanion.DefaultSpring;
      }

      /**
       * Returns 0 if the new position stays on the same side of the maximum, otherwise the smaller
       * of the delta and the overshoot past the maximum.
       */
      @Override
      public float adjustDelta(float delta, float currentPosition, float maxPosition) {
        float newPosition = currentPosition + delta;
        float result = delta;
        // A downward move that stays above the maximum, or a zero or upward move that stays at or
        // below it, needs no adjustment. For example, 120 to 110 with maximum 100 returns 0.
        if (((delta < 0.0f) && newPosition > maxPosition) || ((delta >= 0.0f) && newPosition <= maxPosition)) {
          return 0.0f;
        }
        // Otherwise the smaller magnitude wins. From 90 with delta 20 and maximum 100 the result
        // is 110 − 100 = 10, while from 120 with delta 5 it stays 5.
        if (!(Math.abs(delta) < Math.abs(newPosition - maxPosition))) {
          result = newPosition - maxPosition;
        }
        return result;
      }

      @Override
      public AnimationSpec<Float> animationSpec() {
        return this.animationSpec;
      }
    };

  }
}
