/*
 * Wraps a nullable callback so that invoking it does nothing when null.
 */
package app.button

internal class OptionalAction(private val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}
