/*
 * Compose UI for a storage-type filter: FilterContent shows self and vehicle storage check items,
 * and adds spaceFilterDetail's four exposure items in two wrapping rows only while
 * exposureOptionsEnabled is true. All state is read from the VehicleOrSelfStorageFilter passed in,
 * and clicks only call its callbacks, so nothing here stores selection. animateContentSize smooths
 * the height change when the exposure section appears or disappears.
 */
package app.features

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.R
import app.compose3.ComposeSpacing
import app.filter.VehicleStorageFilter.VehicleOrSelfStorageFilter
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.google.accompanist.flowlayout.FlowRow
import v1.x1_2

/**
 * Heading plus outdoor/indoor and uncovered/covered rows; each item's selected and enabled flags
 * come from its ExposureOption, and a tap passes that option to filter.onExposureClicked.
 */
@Composable
fun spaceFilterDetail(filter: VehicleOrSelfStorageFilter) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        ComposeSpacing(8.dp)
        // The heading animates between full opacity and x1_2.b() as exposureOptionsEnabled
        // changes; FilterContent calls this only while the flag is true, so there the target is
        // 1f.
        val spaceTypesEnabledAlpha by animateFloatAsState(if (filter.exposureOptionsEnabled) 1f else x1_2.b())
        Text(
            text = "Show spaces that are",
            modifier = Modifier.alpha(spaceTypesEnabledAlpha),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.titleLarge
        )
        ComposeSpacing(8.dp)
        FlowRow(
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp
        ) {
            listOf(filter.outdoorExposure, filter.indoorExposure).forEach { exp ->
                MenuComponents.CheckableItem(exp.selected, exp.enabled, null, exp.name, true, { filter.onExposureClicked(exp) })
            }
        }
        ComposeSpacing(8.dp)
        FlowRow(
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp
        ) {
            listOf(filter.uncoveredExposure, filter.coveredExposure).forEach { exp ->
                MenuComponents.CheckableItem(exp.selected, exp.enabled, null, exp.name, true, { filter.onExposureClicked(exp) })
                // Unlike the first row, each item here is followed by a spacer, which adds to the
                // 8.dp main-axis spacing.
                ComposeSpacing(8.dp)
            }
        }
    }
}

@Composable
fun FilterContent(filter: VehicleOrSelfStorageFilter) {
    Column(
        modifier = Modifier.padding(24.dp).animateContentSize()
    ) {
        MenuComponents.CheckableItem(filter.selfStorageSelected, true, R.drawable.ic_package, "Self storage", false, filter.onSelfStorageClicked)
        ComposeSpacing(8.dp)
        MenuComponents.CheckableItem(filter.vehicleStorageSelected, true, R.drawable.ic_vehicle_suv, "Vehicle storage", false, filter.onVehicleStorageClicked)
        ComposeSpacing(8.dp)
        if (filter.exposureOptionsEnabled) {
            spaceFilterDetail(filter)
        }
    }
}
