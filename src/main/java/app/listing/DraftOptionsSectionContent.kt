/*
 * Renders only the status badge for the given plan item.
 */
package app.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DraftOptionsSectionContent(
    state: PlanItem,
    modifier: Modifier
) {
    ItemStatusBadge(state, modifier)
}
