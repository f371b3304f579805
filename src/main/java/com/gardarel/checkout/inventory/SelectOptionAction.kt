/*
 * Binds one vehicle option to a selection handler. On each call it reports that option first, then
 * sets the shared boolean state to false.
 */
package com.gardarel.checkout.inventory

import androidx.compose.runtime.MutableState
import com.gardarel.models.VehicleOption

class SelectOptionAction(
    private val onSelect: (VehicleOption) -> Unit,
    private val option: VehicleOption,
    private val selectedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onSelect(option)
        selectedState.value = false
    }
}
