/*
 * A composable that passes the preview content state, the enabled flag and the back, close and
 * action callbacks unchanged to PreviewContent.
 */
package com.gardarel.listings.questionnaire.preview

import androidx.compose.runtime.Composable

@Composable
fun PreviewScreenContent(
    content: PreviewViewModel.PreviewState.ContentState,
    enabled: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onAction: (String, String?) -> Unit
) {
    PreviewContent(content, enabled, onBack, onClose, onAction)
}
