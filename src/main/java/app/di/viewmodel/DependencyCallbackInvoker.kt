/*
 * Turns TopHostDependencies into a no-argument function that calls its onLoadComplete callback.
 */
package app.di.viewmodel

class DependencyCallbackInvoker(
    val dependencies: TopHostDependencies
) : () -> Unit {
    override fun invoke() {
        dependencies.onLoadComplete()
    }
}
