/*
 * Binds one exposure option to its filter, so that a plain click reports that option through
 * onExposureClicked.
 */
package app.features

import app.filter.ExposureFilter

class InvokeSelectedCallback(
  private val handler: ExposureFilter.VehicleOrSelfStorageFilter,
  private val item: ExposureFilter.ExposureOption
) : () -> Unit {
  override fun invoke() {
    handler.onExposureClicked(item)
  }
}
