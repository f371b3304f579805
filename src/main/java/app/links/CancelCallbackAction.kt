/*
 * Zero-argument action that always reports false to the callback it wraps.
 */
package app.links

class CancelCallbackAction(val callback: (Boolean) -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback(false)
    }
}
