/*
 * A composable that renders one preview section row by delegating it, with its action callback, to
 * DetailItem.
 */
package com.gardarel.listings.questionnaire.preview

import androidx.compose.runtime.Composable

@Composable
fun PreviewSectionRow(section: PreviewViewModel.PreviewState.InfoRowData, onAction: (String, String?) -> Unit) {
    DetailItem(section, onAction)
}
