/*
 * Back button of the off-boarding bar. It draws goBackButtonSlot, and its click goes through
 * BackPressLambda to the fragment's activity.
 */
package com.gardarel.rentals.offboarding

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import app.offboarding.OffBoardingComposables

internal class OffBoardingTopBarLambda(private val fragment: RenterOffBoardingFragment) {
    @Composable
    operator fun invoke() = IconButton(
        onClick = BackPressLambda(fragment),
        content = OffBoardingComposables.goBackButtonSlot,
    )
}
