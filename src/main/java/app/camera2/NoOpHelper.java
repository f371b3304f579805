/*
 * Stateless utility whose only static method does nothing.
 */
package app.camera2;

public final class NoOpHelper {
  public NoOpHelper() {}

  public static void noOp() {}
}
