/*
 * Composable wrapper that draws an info icon button for one row and hands it the two-string
 * content callback.
 */
package com.gardarel.listings.questionnaire.preview

import androidx.compose.runtime.Composable
import com.gardarel.listings.questionnaire.preview.PreviewViewModel.UiState.InfoRowData

class PreviewContentWrapper(
    private val content: (String, String) -> Unit,
    private val state: InfoRowData,
) {
    @Composable
    operator fun invoke() {
        InfoIconButton(state, content)
    }
}
