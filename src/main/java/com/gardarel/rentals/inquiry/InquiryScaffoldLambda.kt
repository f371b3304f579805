/*
 * Builds the inquiry Scaffold, with InquirySurfaceLambda as the top bar and
 * InquiryFormContentLambda as the body. The state, activity, controller and mode are handed down
 * unchanged.
 */
package com.gardarel.rentals.inquiry

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

internal class InquiryScaffoldLambda(
    private val state: State<Boolean>,
    private val activity: RenterInquiryActivity,
    private val inquiryKey: NavHostController,
    private val mode: Int
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() = Scaffold(
        topBar = InquirySurfaceLambda(state, activity),
        content = InquiryFormContentLambda(activity, inquiryKey, mode),
    )
}
