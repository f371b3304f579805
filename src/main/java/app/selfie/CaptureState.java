/*
 * Two capture states, Active and Pending, each exposed as one shared INSTANCE created in a static
 * initializer.
 */
package app.selfie;

public abstract class CaptureState {

  public static final class Active extends CaptureState {
    public static final CaptureState.Active INSTANCE;

    static {
      INSTANCE = new CaptureState.Active();
    }
  }

  public static final class Pending extends CaptureState {
    public static final CaptureState.Pending INSTANCE;

    static {
      INSTANCE = new CaptureState.Pending();
    }
  }
}
