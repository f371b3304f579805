/*
 * Renders the screen body: a full-size column, inset by the horizontal padding resource and then
 * by the scaffold's padding, that shows HowItWorksContent for the view model's current screen
 * state.
 */
package com.gardarel.referral.howitworks

import androidx.compose.foundation.layout.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.gardarel.js.R
import app.referral3.HowItWorksContent

@Composable
fun BodyContent(
    activity: HowReferralWorksActivity,
    scaffoldInnerPadding: PaddingValues
) {
    val screenState by activity.viewModel.screenState.observeAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = dimensionResource(R.dimen.activity_horizontal_padding)
            )
            .padding(scaffoldInnerPadding)
    ) {
        // While the observed state is null the column returns early and stays empty; once the
        // LiveData holds a value, recomposition draws the content.
        HowItWorksContent(screenState ?: return@Column)
    }
}
