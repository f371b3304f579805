/*
 * Outermost composable of the inquiry screen. It wraps the Scaffold in ContentContainer, so the
 * chain runs from the theme to the scaffold, then to the top bar and form content.
 */
package com.gardarel.rentals.inquiry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.ui.theme.ContentContainer

internal class InquiryThemeLambda(
    private val state: State<Boolean>,
    private val activity: RenterInquiryActivity,
    private val inquiryKey: NavHostController,
    private val mode: Int
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() =
        ContentContainer(
            content = InquiryScaffoldLambda(state, activity, inquiryKey, mode),
        )
}
