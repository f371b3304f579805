/*
 * Renders one dropdown row by passing the item and the current selection to PeriodOption.
 */
package earnings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.DropdownItemContent(item: StatsPeriod, selected: StatsPeriod) {
    PeriodOption(item, selected)
}
