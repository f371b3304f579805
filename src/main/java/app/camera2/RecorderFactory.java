package app.camera2;

import android.content.Context;
import android.media.MediaRecorder;

/** Creates a {@link MediaRecorder} through its {@link Context} constructor. */
public final class RecorderFactory {
  public RecorderFactory() {}

  /**
   * Each call returns a new recorder bound to the given context.
   */
  public static MediaRecorder newMediaRecorder(Context context) {
    return new MediaRecorder(context);
  }
}
