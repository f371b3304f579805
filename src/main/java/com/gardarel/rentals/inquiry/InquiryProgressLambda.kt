/*
 * Navigation icon of the inquiry top bar. It cross-fades whenever the Boolean state flips and
 * hands the new value to InquiryTopBarLambda.
 */
package com.gardarel.rentals.inquiry

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class InquiryProgressLambda(
    private val state: State<Boolean>,
    private val activity: RenterInquiryActivity
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() =
        Crossfade(targetState = state.value, content = InquiryTopBarLambda(activity))
}
