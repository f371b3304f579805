/*
 * Renders the storage size filter panel. filterContent picks a layout from the filter state's
 * subtype: a list of options for self storage, or two numeric fields plus a vehicle type picker
 * for vehicle storage. Any other state gets an empty box. Every edit goes straight back through
 * callbacks carried on the state objects, so these functions keep no filter values. The only local
 * state is whether the vehicle picker has been revealed.
 */
package app.features

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.button.TextButton
import app.compose3.VerticalSpace
import app.filter.StorageSizeFilters.FilterUiState
import app.filter.StorageSizeFilters.FilterUiState.SelfStorageSizeFilterData
import app.filter.StorageSizeFilters.FilterUiState.VehicleStorageSizeFilterData
import app.ui.theme.AppColorPalette
import app.ui.theme.AppTypography
import com.gardarel.js.R

@Composable
fun sizeFields(filter: VehicleStorageSizeFilterData) {
    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
        // A null min shows as an empty field. Typed text reaches onMinChange unparsed, so the
        // state's owner must convert it and reject bad input, since the Number keyboard only
        // suggests digits.
        val minText = filter.min?.toString()
        OutlinedTextField(
            minText ?: "", filter.onMinChange, Modifier.weight(1.0f, true),
            textStyle = AppTypography.titleMedium, label = lengthLabelContent, leadingIcon = lengthIconContent,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        // The max value goes in the field with the width label and icon, with the same
        // null-to-empty handling as min.
        val maxText = filter.max?.toString()
        OutlinedTextField(
            maxText ?: "", filter.onMaxChange, Modifier.weight(1.0f, true),
            textStyle = AppTypography.titleMedium, label = widthLabelContent, leadingIcon = widthIconContent,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
    }
}

@Composable
fun optionList(filter: SelfStorageSizeFilterData) {
    Column {
        Divider(Modifier.padding(horizontal = 24.dp), AppColorPalette.divider(MaterialTheme.colors))
        Column(Modifier.padding(24.dp)) {
            Text(stringResource(R.string.size), color = AppColorPalette.textPrimary(MaterialTheme.colors), style = AppTypography.titleLarge)
            VerticalSpace(8.dp)
            // Gaps go only between rows, so three rows get two 8dp spacers and the first row sits
            // right under the title's spacer.
            filter.rows.forEachIndexed { index, row ->
                if (index != 0) {
                    VerticalSpace(8.dp)
                }
                // Each row's click passes that row's own option to onOptionSelected.
                CheckableItem(row.label, true, null, row.option.description, false, { filter.onOptionSelected(row.option) })
            }
            VerticalSpace(8.dp)
            // This button does not change the list; it only hands the tap to onNotSureClick.
            TextButton(text = stringResource(R.string.im_not_sure), onClick = filter.onNotSureClick, modifier = Modifier.fillMaxWidth(), icon = painterResource(R.drawable.ic_chevron_right))
        }
    }
}

@Composable
fun filterContent(filter: FilterUiState) {
    // animateContentSize here smooths the height change when the state switches between the two
    // subtypes.
    val modifier = Modifier.fillMaxWidth().animateContentSize()
    Box(modifier) {
        when (filter) {
            is SelfStorageSizeFilterData -> optionList(filter)
            is VehicleStorageSizeFilterData -> vehicleTypeSection(filter)
            else -> {}
        }
    }
}

@Composable
fun vehicleTypeSection(filter: VehicleStorageSizeFilterData) {
    Column {
        Divider(Modifier.padding(horizontal = 24.dp), AppColorPalette.divider(MaterialTheme.colors))
        // The vehicle type picker stays hidden until the user asks for it.
        val (showDropdown, setShowDropdown) = remember { mutableStateOf(false) }
        Column(Modifier.padding(24.dp).animateContentSize()) {
            Text(stringResource(R.string.size_minimum), color = AppColorPalette.textPrimary(MaterialTheme.colors), style = AppTypography.titleLarge)
            VerticalSpace(8.dp)
            sizeFields(filter)
            VerticalSpace(8.dp)
            // Once revealed, the dropdown takes the button's place. Its first argument is true
            // only when a preset exists, it shows the preset's name or null, and it lists the
            // options by name.
            if (showDropdown) {
                val preset = filter.preset
                ExposedDropdown(
                    if (preset != null) true else false,
                    preset?.name,
                    stringResource(R.string.vehicle_type),
                    filter.options,
                    filter.onSelected,
                    { it.name }
                )
            } else {
                // Tapping this only flips the local flag; the filter state is not told.
                TextButton(
                    text = stringResource(R.string.im_not_sure),
                    onClick = { setShowDropdown(true) },
                    modifier = Modifier.fillMaxWidth(),
                    icon = painterResource(R.drawable.ic_chevron_right)
                )
            }
        }
    }
}
