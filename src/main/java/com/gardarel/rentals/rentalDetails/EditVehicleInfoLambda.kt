/*
 * Holds the arguments of one DmvItemContent call so the call can be replayed later as a Compose
 * lambda.
 */
package com.gardarel.rentals.rentalDetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.widgets.VehicleInfoState

class EditVehicleInfoLambda(
  private val fragment: EditVehicleInfoFragment,
  private val state: DmvItemBox,
  private val titleState: VehicleInfoState,
  private val titleFlags: Int,
  private val bodyState: VehicleInfoState,
  private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
  /**
   * The incoming changed value is ignored; the stored flags, ORed with 1, go through
   * updateChangedFlags instead.
   */
  override fun invoke(composer: Composer, changed: Int) = EditVehicleInfoFragment.DmvItemContent(
    fragment, state, titleState, titleFlags, bodyState, composer, updateChangedFlags(changedFlags or 1)
  )
}
