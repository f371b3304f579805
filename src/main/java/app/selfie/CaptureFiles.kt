/*
 * Deletes from disk every file whose path is listed among the state's images.
 */
package app.selfie

import java.io.File

fun deleteCaptureFiles(state: SelfieState) {
  state.images().map { File(it.path()) }.forEach { it.delete() }
}
