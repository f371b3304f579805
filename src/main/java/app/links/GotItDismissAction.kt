/*
 * Action for the acknowledge button that only reports false to the callback.
 */
package app.links

class GotItDismissAction(val callback: (Boolean) -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback(false)
    }
}
