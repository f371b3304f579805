/*
 * Renders the sort part of the filter list: a divider inset 24dp on each side, then a padded
 * column holding a "sort by" title and a dropdown. The dropdown's enabled flag, label, options and
 * click handler all come straight from the SortingFilter. Each option is shown by its name
 * property.
 */
package app.features

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.filter.SortingFilterBuilder.SortingFilter
import app.compose3.VerticalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.dividerColor
import app.ui.theme.Typography

@Composable
internal fun SortSection(filter: SortingFilter) {
    Column {
        Divider(
            modifier = Modifier.padding(horizontal = 24.dp),
            color = MaterialTheme.colors.dividerColor
        )
        Column(
            modifier = Modifier.padding(24.dp)
        ) {
            Text(
                stringResource(R.string.sort_by),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = Typography.titleLarge
            )
            VerticalSpacer(8.dp)
            // Whether the dropdown is enabled follows filter.isApplied, so it only accepts input
            // while that flag is true. The placeholder reuses the same string resource as the
            // title above it.
            ExposedDropdown(
                enabled = filter.isApplied,
                label = filter.currentSelectionText,
                placeHolderText = stringResource(R.string.sort_by),
                options = filter.selectionOptions,
                onOptionClicked = filter.onOptionClicked,
            ) {
                // This trailing lambda turns each option into its displayed text. Options with
                // equal names would look the same in the list.
                it.name
            }
        }
    }
}
