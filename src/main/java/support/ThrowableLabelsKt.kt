/*
 * Maps a throwable to a label: its reason, ioException, or unknown.
 */
package support

import app.error.ReasonedException
import java.io.IOException

fun Throwable.toLabel(): String = when (this) {
  is ReasonedException -> reason()
  is IOException -> "ioException"
  else -> "unknown"
}
