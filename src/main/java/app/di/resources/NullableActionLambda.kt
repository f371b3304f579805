/*
 * Runs the wrapped callback if one is present; when the callback is null, invoking does nothing.
 */
package app.di.resources

class NullableActionLambda(private val onClick: Function0<Unit>?) : Function0<Unit> {
    override fun invoke() {
        onClick?.invoke()
    }
}
