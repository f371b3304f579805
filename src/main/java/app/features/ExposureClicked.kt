/*
 * Exposure-option click handler whose invoke ignores its argument and does nothing.
 */
package app.features

import app.filter.VehicleStorageFilter.ExposureOption

internal object ExposureClicked : (ExposureOption) -> Unit {
    override fun invoke(exp: ExposureOption) {}
}
