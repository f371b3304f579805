/*
 * Two composable menu controls for choosing among values. ExposedDropdown keeps its own
 * open/closed flag, flips it when its bordered row is tapped, and lists the options in a
 * DropdownMenu. Picking an option reports it through the callback and closes the menu, but the
 * caller decides which label is shown. CheckableItem holds no state of its own: the caller passes
 * checked and enabled and handles taps, and the item animates its border, tint, text colour and
 * opacity toward values derived from those flags while fading a check mark in or out.
 */
package app.features

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardarel.js.R
import theme.accent
import theme.accentText
import theme.bodyLarge
import theme.bodyMedium
import theme.defaultText
import theme.divider
import theme.iconTint
import theme.outline
import theme.placeholder
import app.compose3.HorizontalSpacer
import modifiers.conditional
import app.compose3.toDp
import kotlin.Boolean
import kotlin.Int
import kotlin.String
import kotlin.Unit

/**
 * Selecting an option does not change the shown text by itself; the caller must pass the new label
 * back, and a null label shows placeHolderText in the placeholder colour. An empty options list
 * opens a menu with no items.
 */
@Composable
fun <T> ExposedDropdown(
    enabled: Boolean,
    label: String?,
    placeHolderText: String,
    options: List<T>,
    onOptionClicked: (T) -> Unit,
    text: (T) -> String
) {
    // The flag is remembered at this call site and not exposed, so only taps on the row, a dismiss
    // or a selection change it.
    var expanded by remember { mutableStateOf(false) }
    // The arrow turns 180 degrees while the menu is open and back to 0 when it closes.
    val rotation by animateFloatAsState(if (expanded) 180f else 0f)
    // enabled picks the accent colour and a 1.5 dp border instead of the outline colour at 1 dp;
    // the animations ease between the two when the flag flips.
    val border = animateColorAsState(
        targetValue = if (enabled) MaterialTheme.colors.accent else MaterialTheme.colors.outline
    ).value
    val textColor = animateColorAsState(
        targetValue = if (enabled) MaterialTheme.colors.accentText else MaterialTheme.colors.defaultText
    ).value
    val borderThickness = animateDpAsState(targetValue = if (enabled) 1.5.dp else 1.dp).value

    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // clip comes before clickable so the ripple stays inside the rounded shape, and padding
        // comes last so the whole padded row responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.small)
                .border(
                    borderThickness,
                    border,
                    MaterialTheme.shapes.small
                )
                .clickable { expanded = !expanded }
                .padding(16.dp)
        ) {
            if (label != null) {
                Text(
                    text = label,
                    modifier = Modifier.weight(1f),
                    color = textColor,
                    style = bodyLarge
                )
            } else {
                Text(
                    text = placeHolderText,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.placeholder,
                    style = bodyLarge
                )
            }

            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.rotate(rotation)
            )
        }

        // The menu takes 90 percent of the width it is allowed.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.fillMaxWidth(.9f)
        ) {
            // A divider is drawn before every item except the first, so three options give two
            // dividers.
            options.forEachIndexed { i, option ->

                if (i != 0) Divider(
                    color = MaterialTheme.colors.divider
                )

                // The callback runs first, and then the menu closes in the same click.
                DropdownMenuItem(
                    onClick = {
                        onOptionClicked(option)
                        expanded = false
                    }
                ) {
                    Text(text = text(option))
                }
            }
        }
    }
}

@Composable
fun CheckableItem(
    checked: Boolean,
    enabled: Boolean = true,
    @DrawableRes icon: Int? = null,
    text: String,
    wrapContent: Boolean = false,
    onClicked: () -> Unit
) {

    val border by animateColorAsState(targetValue = if (checked) MaterialTheme.colors.accent else MaterialTheme.colors.divider)
    val borderThickness by animateDpAsState(targetValue = if (checked) 1.5.dp else 1.dp)
    val iconTint by animateColorAsState(targetValue = if (checked) MaterialTheme.colors.accent else MaterialTheme.colors.iconTint)
    val textColor by animateColorAsState(targetValue = if (checked) MaterialTheme.colors.accentText else MaterialTheme.colors.defaultText)
    // A disabled item fades the whole row to ContentAlpha.disabled instead of hiding it.
    val alpha by animateFloatAsState(targetValue = if (enabled) 1f else ContentAlpha.disabled)

    // Order matters here: alpha covers everything below it, the shadow shows only on unchecked
    // enabled items, clip bounds the ripple and background, and the border is drawn over the
    // background. wrapContent drops fillMaxWidth and cuts vertical padding from 12 dp to 10 dp.
    Row(
        modifier = Modifier
            .conditional(!wrapContent) { fillMaxWidth() }
            .alpha(alpha)
            .conditional(!checked && enabled) { shadow(2.dp, MaterialTheme.shapes.small) }
            .clip(MaterialTheme.shapes.small)
            .clickable(enabled = enabled) { onClicked() }
            .background(MaterialTheme.colors.surface)
            .border(borderThickness, border, MaterialTheme.shapes.small)
            .padding(horizontal = 16.dp, vertical = if (wrapContent) 10.dp else 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon, both the icon and its 8 dp spacer are left out.
        icon?.let {

            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = iconTint,
                modifier = Modifier.size((if (wrapContent) 20.sp else 24.sp).toDp())
            )

            HorizontalSpacer(8.dp)
        }

        // The weight applies only when the row fills the width, which pushes the check area to the
        // far end.
        Text(
            text = text,
            modifier = Modifier.conditional(!wrapContent) { weight(1f) },
            color = textColor,
            style = if (wrapContent) bodyMedium else bodyLarge
        )

        HorizontalSpacer(4.dp)

        // The fixed-size box keeps room for the check mark even while it is hidden, so the text
        // does not move when checked changes.
        Box(modifier = Modifier.size((if (wrapContent) 24.sp else 32.sp).toDp())) {
            // The plain overload: the Box's content is no RowScope.
            androidx.compose.animation.AnimatedVisibility(
                visible = checked,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut()
            ) {
                // The check mark uses the text colour, so it fades along with the label's accent
                // colour.
                Icon(
                    painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    tint = textColor,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
