/*
 * Renders a generic select field: a full-width clickable row shows the chosen text or a
 * placeholder beside an arrow, and a dropdown menu lists the options under it. One remembered
 * boolean drives both the menu's visibility and the arrow's rotation. Tapping the row toggles it,
 * and choosing an item or dismissing the menu clears it. The enabled flag only changes the
 * animated border colour, border width and text colour, so the row stays clickable and the options
 * stay selectable.
 */
package app.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.dividerColor
import app.ui.theme.hintText
import app.ui.theme.mutedColor
import app.ui.theme.outline

@Suppress("LongMethod")
@Composable
internal fun <T> dropdownSelect(
    enabled: Boolean,
    selectedText: String?,
    placeHolderText: String,
    options: List<T>,
    onOptionClicked: (T) -> Unit,
    text: (item: T) -> String,
) {
    // Kept with remember rather than rememberSaveable, so the open state is lost when this
    // composable leaves composition.
    val expanded = remember { mutableStateOf(false) }

    // The arrow animates between 0 and 180 degrees, so it points up while the menu is open.
    val arrowRotationDegree by animateFloatAsState(
        targetValue = if (expanded.value) 180f else 0f,
    )

    val colors = MaterialTheme.colors
    // Colours and width animate on each change of enabled instead of jumping; for example,
    // enabling grows the border from 1 dp to 1.5 dp.
    val borderColor by animateColorAsState(
        when (enabled) {
            true -> AppColorPalette.outline(colors)
            false -> AppColorPalette.dividerColor(colors)
        },
    )

    val textColor by animateColorAsState(
        when (enabled) {
            true -> AppColorPalette.textPrimary(colors)
            false -> AppColorPalette.mutedColor(colors)
        },
    )

    val borderWidth by animateDpAsState(if (enabled) 1.5.dp else 1.dp)

    Box(Modifier.fillMaxWidth()) {
        // Clip comes before background so the surface fill takes the rounded corners of the small
        // shape. Clickable comes before padding so the padded area also responds to taps.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.small)
                    .border(
                        width = borderWidth,
                        color = borderColor,
                        shape = MaterialTheme.shapes.small,
                    ).background(MaterialTheme.colors.surface)
                    .clickable {
                        expanded.value = !expanded.value
                    }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null selectedText shows the placeholder in the hint colour, which ignores enabled.
            if (selectedText != null) {
                Text(
                    text = selectedText,
                    style = Typography.bodyLarge,
                    modifier = Modifier.weight(1f),
                    color = textColor,
                )
            } else {
                Text(
                    text = placeHolderText,
                    style = Typography.bodyLarge,
                    modifier = Modifier.weight(1f),
                    color = AppColorPalette.hintText(colors),
                )
            }
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = null,
                modifier =
                    Modifier
                        .rotate(arrowRotationDegree),
            )
        }

        // Positioned relative to the enclosing Box and sized to 90% of the available width.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
            },
            Modifier.fillMaxWidth(0.9f),
        ) {
            // A divider goes before every item but the first, so n options get n-1 separators; an
            // empty list opens an empty menu.
            options.forEachIndexed { idx, dataObject ->
                if (idx != 0) {
                    Divider(
                        color = AppColorPalette.dividerColor(MaterialTheme.colors),
                    )
                }
                // The callback runs before the menu closes. The displayed text only changes when
                // the caller passes a new selectedText.
                DropdownMenuItem(
                    onClick = {
                        onOptionClicked(dataObject)
                        expanded.value = false
                    },
                ) {
                    // Labels come from the text lambda and use the default style, not bodyLarge.
                    Text(
                        text = text(dataObject),
                        modifier = Modifier.padding(16.dp),
                    )
                }
            }
        }
    }
}
