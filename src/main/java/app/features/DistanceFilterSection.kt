/*
 * Renders the distance filter: a divider, a label pairing a styled distance word with a
 * from-location phrase, a pluralized miles count and a slider. The slider reads currentSelection
 * from DistanceFilterData and sends rounded whole values back through onSelectionUpdated. The
 * composable keeps no state of its own, so the thumb and count move only when the caller supplies
 * a new currentSelection.
 */
package app.features

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography
import app.ui.theme.accent
import app.ui.theme.divider
import app.ui.theme.textPrimary
import app.ui.theme.textSecondary
import com.gardarel.js.R
import app.filter.DistanceFilter.DistanceFilterData
import kotlin.math.roundToInt

@Composable
fun DistanceFilter(
    filter: DistanceFilterData
) {
    val colors = MaterialTheme.colors

    Column {
        Divider(
            modifier = Modifier.padding(horizontal = 24.dp),
            color = colors.divider
        )

        // Slider needs a float range, so the integer bounds are converted, e.g. 1..50 becomes
        // 1f..50f. The remember key means this is recomputed only when sliderRange changes.
        val range = remember(filter.sliderRange) {
            filter.sliderRange.first.toFloat().rangeTo(filter.sliderRange.last.toFloat())
        }

        val currentSelection = filter.currentSelection

        Column(
            modifier = Modifier.padding(24.dp)
        ) {
            // Base style of the whole label; the "distance" part is overridden below
            val labelStyle = Typography.titleLarge.copy(color = colors.textSecondary)

            Text(
                text = buildAnnotatedString {
                    withStyle(style = labelStyle.toParagraphStyle()) {
                        withStyle(style = labelStyle.toSpanStyle()) {
                            // This innermost span overrides the outer secondary-color span, so
                            // only the distance word gets bodyLarge in primary color. The space
                            // and location text keep labelStyle.
                            withStyle(style = Typography.bodyLarge.copy(color = colors.textPrimary).toSpanStyle()) {
                                append(stringResource(R.string.distance))
                            }
                            append(" ")
                            append(stringResource(R.string.from_x, filter.location))
                        }
                    }
                },
                color = colors.textPrimary,
                style = Typography.bodyLarge
            )

            // count picks the plural form and the trailing currentSelection fills the format
            // argument, e.g. 1 uses the singular form and 5 the plural.
            Text(
                text = pluralStringResource(
                    id = R.plurals.X_miles,
                    count = currentSelection,
                    currentSelection
                ),
                color = colors.textSecondary,
                style = Typography.titleMedium
            )

            Slider(
                value = currentSelection.toFloat(),
                onValueChange = { filter.onSelectionUpdated(it.roundToInt()) },
                valueRange = range,
                colors = SliderDefaults.colors(
                    thumbColor = colors.accent,
                    activeTrackColor = colors.accent
                )
            )
        }
    }
}
