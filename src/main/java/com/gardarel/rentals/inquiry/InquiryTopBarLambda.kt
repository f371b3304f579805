/*
 * Back button drawn inside the cross-fade. The Boolean chooses the BackIcon content, and clicks go
 * to BackPressHandler.
 */
package com.gardarel.rentals.inquiry

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class InquiryTopBarLambda(private val activity: RenterInquiryActivity) :
    @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(useArrow: Boolean) = IconButton(
        onClick = BackPressHandler(activity),
        content = BackIcon(useArrow),
    )
}
