/*
 * Two-way mapping of a float value onto an easing curve and back.
 */
package app.animation;

public interface Easing {
  float fromCurve(float value);

  float toCurve(float value);
}
