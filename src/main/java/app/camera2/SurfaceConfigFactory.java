package app.camera2;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

/** Wraps a {@link Surface} in an {@link OutputConfiguration}. */
public final class SurfaceConfigFactory {
  public SurfaceConfigFactory() {}

  /**
   * Each call builds a new configuration holding just this one surface.
   */
  public static OutputConfiguration createOutputConfiguration(Surface surface) {
    return new OutputConfiguration(surface);
  }
}
