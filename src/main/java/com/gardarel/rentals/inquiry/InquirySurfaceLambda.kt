/*
 * Top app bar of the inquiry screen. The title comes from RenterInquiryComposables, and the
 * navigation icon cross-fades on the Boolean state passed through from InquiryScaffoldLambda.
 */
package com.gardarel.rentals.inquiry

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.observers.RenterInquiryComposables

internal class InquirySurfaceLambda(
    private val state: State<Boolean>,
    private val activity: RenterInquiryActivity
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() = TopAppBar(
        title = RenterInquiryComposables.inquiryContent,
        navigationIcon = InquiryProgressLambda(state, activity),
        backgroundColor = MaterialTheme.colors.l()
    )
}
