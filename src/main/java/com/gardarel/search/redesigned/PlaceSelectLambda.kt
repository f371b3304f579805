/*
 * Forwards each SizeValue it receives to the measurement's onSearchbarAreaHeightUpdated callback
 * and returns nothing.
 */
package com.gardarel.search.redesigned

import app.features.ComponentMeasurement
import g4.SizeValue

internal class PlaceSelectLambda(
  private val placeSelect: ComponentMeasurement,
) : Function1<SizeValue, Unit> {
  override fun invoke(it: SizeValue) {
    placeSelect.onSearchbarAreaHeightUpdated.invoke(it)
  }
}
