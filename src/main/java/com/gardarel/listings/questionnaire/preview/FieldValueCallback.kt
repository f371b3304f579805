/*
 * Wraps a two-string callback as a no-argument function that passes a row's title and tooltip,
 * using an empty string when the tooltip is null.
 */
package com.gardarel.listings.questionnaire.preview

import com.gardarel.listings.questionnaire.preview.PreviewViewModel.UiState.InfoRowData

class FieldValueCallback(
    private val callback: (String, String) -> Unit,
    private val state: InfoRowData,
) : () -> Unit {
    override fun invoke() = callback(state.title, state.toolTipInfo ?: "")
}
