package draw

import q3.c0_2

/**
 * A draw callback that leaves the canvas untouched, shared as a single object.
 */
object NoOpDrawLambda : Function1<c0_2, Unit> {
  override fun invoke(receiver: c0_2) {
    // Intentionally does nothing.
  }
}
