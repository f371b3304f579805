/*
 * Builds the navigation slot for the vehicle-edit fragment's toolbar: a back icon button that
 * calls navigateUp on the fragment's nav controller.
 */
package com.gardarel.rentals.rentalDetails

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.rentals.edit.RentalEditComposables

fun ToolbarNavigationContent(fragment: EditVehicleInfoFragment): @Composable () -> Unit = {
  IconButton(
    onClick = { fragment.findNavController().navigateUp() },
    content = RentalEditComposables.backIconContent,
  )
}
