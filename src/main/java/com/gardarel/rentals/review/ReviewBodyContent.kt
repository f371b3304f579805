/*
 * Draws the review screen's body by observing the fragment's review state and placing its current
 * value in a themed box inset by the scaffold's padding.
 */
package com.gardarel.rentals.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.ui.theme.AppColorPalette
import app.ui.theme.backgroundColor

/** The review screen's body: the view model's current state inside the scaffold's padding. */
class ReviewBodyContent(
    private val fragment: ElreTiaFragment
) {
    @Composable
    operator fun invoke(scope: PaddingValues) {
        // Recomposes on each emission, and stays null until the first one.
        val state = fragment.review.state.observeAsState()
        // Background comes before padding, so the color also fills the padded margin.
        val bodyModifier = Modifier
            .background(AppColorPalette.backgroundColor(MaterialTheme.colors))
            .padding(scope)
        Box(bodyModifier) {
            // The box stays empty while the state is null.
            state.value?.let { ReviewScreenContent(it) }
        }
    }
}
