/*
 * Observes the view model's uiState and draws progressBar from progressDataV2 only when
 * showV2Progress is true and that data is non-null; otherwise it emits nothing.
 */
package com.gardarel.listings.questionnaire

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.compose.progressBar

class ProgressBannerContent(private val activity: ListingQuestionnaireActivity) {
    @Composable
    operator fun invoke() {
        val state = activity.viewModel.uiState.observeAsState()
        if (state.value?.showV2Progress == true) {
            state.value?.progressDataV2?.let { progressBar(it) }
        }
    }
}
