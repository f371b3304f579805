/*
 * Models a finished selfie capture as either a still image or a video. Only the image records the
 * face direction it was taken for. Both are Parcelable, so they can be written to a Parcel, and
 * callers read the file path and capture method through the shared abstract accessors.
 */
package app.selfie

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class SelfieCapture : Parcelable {
  public abstract fun path(): String

  public abstract fun method(): CaptureMethod

  @Parcelize
  public data class SelfieImage(
    public open val absoluteFilePath: String,
    public open val captureMethod: CaptureMethod,
    public open val direction: app.selfie.SelfieCapture.SelfieDirection,
  ) : app.selfie.SelfieCapture() {
    public override fun path(): String = absoluteFilePath

    public override fun method(): CaptureMethod = captureMethod
  }

  @Parcelize
  public data class SelfieVideo(
    public open val absoluteFilePath: String,
    public open val captureMethod: CaptureMethod,
  ) : app.selfie.SelfieCapture() {
    public override fun path(): String = absoluteFilePath

    public override fun method(): CaptureMethod = captureMethod
  }

  internal enum class SelfieDirection {
    CENTER,
    LEFT,
    RIGHT,
  }
}
