/*
 * Holds a filled box, its section handlers and a dismiss callback, and passes all three to
 * VehicleInfoCard when invoked from composition.
 */
package com.gardarel.checkout.inventory

import androidx.compose.runtime.Composable

class InventoryContentLambda(
    private val item: VehicleInventoryViewModel.VehicleBoxState.FilledBox,
    private val handlers: VehicleInventoryViewModel.VehicleSectionState.Visible,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        VehicleInfoCard(
            item, handlers, onDismiss
        )
    }
}
