/*
 * Maps a float into a long velocity, given an existing one, and back.
 */
package app.gesture;

public interface VelocityConverter {
  public abstract long floatToVelocity(float value, long velocity);

  public abstract float velocityToFloat(long velocity);
}
