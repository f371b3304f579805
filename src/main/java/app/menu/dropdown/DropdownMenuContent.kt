/*
 * Builds the year dropdown's rows from a year-dropdown screen item. Choosing a row passes that
 * year to the item's callback and then closes the menu through the shared expanded flag.
 */
package app.menu.dropdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.theme.dividerColor
import app.menu.dropdown.EarningsViewModel.ScreenItem

internal class DropdownMenuContent(
    private val option: ScreenItem.YearDropDownItem,
    private val expanded: MutableState<Boolean>,
) {

    val content: @Composable ColumnScope.() -> Unit = {
        option.years.forEachIndexed { index, year ->
            if (index != 0) Divider(color = MaterialTheme.colors.dividerColor)
            DropdownMenuItem(
                onClick = {
                    option.onYearSelected.invoke(year)
                    expanded.value = false
                },
            ) {
                MonthOption(month = year, selectedMonth = option.selectedYear)
            }
        }
    }
}
