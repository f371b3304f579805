/*
 * Cancellation raised when a press gesture is cancelled, carrying a fixed message.
 */
package app.gesture;

import java.util.concurrent.CancellationException;

public final class PressGestureCancelledException extends CancellationException {
  public PressGestureCancelledException() {
    super("The press gesture was canceled.");
  }
}
