package app.chat.callbacks

/** Prints the stack trace of the received error. */
object ErrorLoggingCallback : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The error is only printed; nothing is rethrown or reported further.
        throwable.printStackTrace()
    }
}
