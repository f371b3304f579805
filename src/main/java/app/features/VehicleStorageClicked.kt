/*
 * No-argument callback singleton; calling it has no effect at all.
 */
package app.features

object VehicleStorageClicked : () -> Unit {
    override fun invoke() {}
}
