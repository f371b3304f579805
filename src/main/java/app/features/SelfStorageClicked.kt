/*
 * Shared no-argument callback singleton whose invoke has an empty body.
 */
package app.features

object SelfStorageClicked : () -> Unit {
    override fun invoke() {}
}
