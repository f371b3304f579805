/*
 * A composable wrapper that passes all six of its parameters, unchanged and in the same order,
 * straight to LabeledCard and adds nothing of its own.
 */
package app.assessment

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import app.di.viewmodel.TopHostViewModel
import app.ui.theme.ActionButtonData

@Composable
internal fun ListingSectionContent(
    index: Int,
    title: String,
    subtitle: String,
    content: @Composable ColumnScope.() -> Unit,
    state: TopHostViewModel.NewBannerData,
    colors: ActionButtonData,
) {
    LabeledCard(index, title, subtitle, content, state, colors)
}
