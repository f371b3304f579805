package com.gardarel.rentals.review

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/** The review screen: a top bar with a back button over the review body. */
class ReviewScreenContent(
    private val fragment: ElreTiaFragment
) {
    @Composable
    operator fun invoke() {
        Scaffold(
            topBar = { ReviewScaffoldContent(fragment = this.fragment)() },
        ) { padding ->
            ReviewBodyContent(fragment = this.fragment)(padding)
        }
    }
}
