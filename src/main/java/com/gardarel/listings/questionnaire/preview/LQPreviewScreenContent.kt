/*
 * Renders the preview screen from the fragment's view model by observing its UI state and
 * submitting flag as Compose state. Content state shows the listing preview, navigation shows a
 * loading indicator, and anything else draws nothing.
 */
package com.gardarel.listings.questionnaire.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.gardarel.listings.questionnaire.preview.PreviewViewModel.PreviewState.ContentState
import com.gardarel.listings.questionnaire.preview.PreviewViewModel.PreviewState.NavigateToScreen
import components.Loading

class LQPreviewScreenContent(
    private val fragment: LQPreviewFragment,
) {
    @Composable
    operator fun invoke() {
        val uiState = fragment.viewModel.uiState.observeAsState()
        // A null submitting value counts as not submitting, because only an explicit true is
        // passed on.
        val submittingState = fragment.viewModel.submittingState.observeAsState()
        when (
            val state = uiState.value
        ) {
            // Null is the state before the first value arrives, so nothing is drawn.
            null -> {}
            is ContentState -> ListingPreviewScreen(
                contentState = state,
                submittingState = submittingState.value == true,
                onLaunchListingPreview = LaunchListingPreviewFunction(fragment),
                onActionClick = SubmitClickFunction(fragment.viewModel),
            )
            is NavigateToScreen -> Loading()
            else -> {}
        }
    }
}
