package app.camera2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import java.util.ArrayList;

/** Creates a camera capture session from a list of output configurations. */
public final class SessionCreator {
  public SessionCreator() {}

  /**
   * The camera argument serves as the session state callback; its callbacks are delivered on the
   * given handler.
   */
  public static void createSession(
      AddCardViewModel camera,
      CameraDevice cameraDevice,
      Handler handler,
      ArrayList configs)
      throws CameraAccessException {
    cameraDevice.createCaptureSessionByOutputConfigurations(configs, camera, handler);
  }
}
