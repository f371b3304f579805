package com.gardarel.rentals.review

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import app.elretia.ReviewNavComposables

/** The review screen's top bar: no title, the back button as navigation icon. */
class ReviewScaffoldContent(
    private val fragment: ElreTiaFragment
) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = ReviewNavComposables.emptyLambda,
            navigationIcon = { ReviewTopBarContent(fragment = this.fragment)() },
            backgroundColor = MaterialTheme.colors.surface,
        )
    }
}
