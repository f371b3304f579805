/*
 * Top app bar for cancelling a reservation. The title comes from OffBoardingComposables, the
 * navigation icon is OffBoardingTopBarLambda's back button, and the bar uses the surface colour.
 */
package com.gardarel.rentals.offboarding

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import app.offboarding.OffBoardingComposables

internal class OffBoardingSurfaceLambda(private val fragment: RenterOffBoardingFragment) {
    @Composable
    operator fun invoke() = TopAppBar(
        title = OffBoardingComposables.cancelReservationSlot,
        navigationIcon = { OffBoardingTopBarLambda(fragment)() },
        backgroundColor = MaterialTheme.colors.surface
    )
}
