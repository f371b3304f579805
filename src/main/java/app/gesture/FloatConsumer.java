/*
 * Single-method callback that maps an incoming float delta to a float result.
 */
package app.gesture;

public interface FloatConsumer {
  public abstract float consumeDelta(float delta);
}
