package com.gardarel.rentals.review

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import app.elretia.ReviewNavComposables

/** The back button, which goes back through the host activity. */
class ReviewTopBarContent(
    private val fragment: ElreTiaFragment
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = BackPressHandler(this.fragment), content = ReviewNavComposables.backButtonLambda)
    }
}
