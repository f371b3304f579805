/*
 * Supplies the body slot of the inquiry Scaffold. It takes the Scaffold's inner padding, paints
 * the theme background, adds the horizontal padding dimension, and hosts the activity's navigation
 * graph inside a Column.
 */
package com.gardarel.rentals.inquiry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavHostController
import com.gardarel.js.R

internal class InquiryFormContentLambda(
    private val activity: RenterInquiryActivity,
    private val inquiryKey: NavHostController,
    private val mode: Int
) :
    @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(columnScope: PaddingValues) {
        // The background is applied before the padding, so the colour also fills the inset area
        // that the padding reserves.
        val background = Modifier
            .background(MaterialTheme.colors.b())
            .padding(columnScope)
        val horizontalPadding = dimensionResource(R.dimen.activity_horizontal_padding)
        Column(
            modifier = background.padding(horizontal = horizontalPadding)
        ) {
            // Runs each time this lambda composes. The activity's three view-model factories are
            // read at that moment.
            activity.setupNavHost(
                inquiryKey,
                mode,
                activity.initialViewModelFactory,
                activity.faqViewModelFactory,
                activity.formViewModelFactory
            )
        }
    }
}
