/*
 * Maps each captured bitmap subtype to its direction; with no else branch, any new subtype fails
 * to compile here until mapped.
 */
package app.selfie

import app.camera.CapturedBitmap

fun CapturedBitmap.toSide(): SelfieCapture.SelfieDirection = when (this) {
  is CapturedBitmap.Center -> SelfieCapture.SelfieDirection.CENTER
  is CapturedBitmap.Left -> SelfieCapture.SelfieDirection.LEFT
  is CapturedBitmap.Right -> SelfieCapture.SelfieDirection.RIGHT
}
