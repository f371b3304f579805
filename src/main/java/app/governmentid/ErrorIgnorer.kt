/*
 * Error callback that discards every throwable it receives without logging it.
 */
package app.governmentid

object ErrorIgnorer : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        /* Ignored */
    }
}
