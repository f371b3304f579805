package app.ui.theme

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.CheckboxState
import com.gardarel.js.R

/**
 * Stacks three layers in a 32dp box: a fill in the background color, the animated indicator, then a
 * border on top. Later layers draw over earlier ones.
 */
@Composable
fun CheckboxWithState(
    checkboxState: CheckboxState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checkedColor: Color = MaterialTheme.colors.checkedColor,
    borderColor: Color = MaterialTheme.colors.borderColor,
) {
    // Unchecked boxes use the theme's unchecked color
    val backgroundColor = if (checkboxState != CheckboxState.Unchecked) {
        // Mixed shares the checked color, so only the icon tells Checked and Mixed apart.
        checkedColor
    } else {
        MaterialTheme.colors.uncheckedColor
    }

    // Alpha applied to the background color, reduced when disabled
    val iconAlpha = if (enabled) {
        1f
    } else {
        ContentAlpha.disabled
    }

    // The alpha is folded in before animating, so state toggles and enable changes both fade
    // rather than jump.
    val animatedBackgroundColor by animateColorAsState(
        backgroundColor.copy(alpha = iconAlpha)
    )

    val boxBorderColor = if (enabled) {
        borderColor
    } else {
        borderColor.copy(alpha = ContentAlpha.disabled)
    }

    // Corners rounded by 4 percent of the size
    val shape = RoundedCornerShape(4)

    // With the 32dp size, the 4 percent corners come to about 1.28dp.
    Box(
        modifier = modifier.size(32.dp).fillMaxSize()
    ) {
        // Bottom layer; it shows only while the indicator is hidden, so an unchecked box looks
        // filled with the unchecked color.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(shape)
                .background(animatedBackgroundColor)
        )

        // Indicator shown for the checked and mixed states
        AnimatedVisibility(
            visible = checkboxState != CheckboxState.Unchecked,
            enter = fadeIn() + expandIn(),
            exit = fadeOut() + shrinkOut(),
            label = "radio"
        ) {
            CheckboxIndicator(
                shape = shape,
                color = animatedBackgroundColor,
                checkboxState = checkboxState,
                modifier = Modifier.matchParentSize()
            )
        }

        // Drawn last so the border stays above the indicator; its color follows borderColor.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(shape)
                .border(1.5.dp, boxBorderColor, shape)
        )
    }
}

/**
 * Composable that represents the checkbox's indicator
 */
@Composable
fun CheckboxIndicator(
    shape: RoundedCornerShape,
    color: Color,
    checkboxState: CheckboxState,
    modifier: Modifier = Modifier
) {

    Box(

        modifier = modifier
            .clip(shape)
            .background(color)
    ) {

        // Checked content (check icon)
        AnimatedVisibility(
            visible = checkboxState == CheckboxState.Checked,
            enter = fadeIn() + expandIn(),
            exit = fadeOut() + shrinkOut(),
        ) {
            CheckedIconContent()
        }

        // Mixed content (intermediate icon)
        AnimatedVisibility(
            visible = checkboxState == CheckboxState.Mixed,
            enter = fadeIn() + expandIn(),
            exit = fadeOut() + shrinkOut(),
        ) {
            // Decorative icon with no content description, tinted white over the indicator fill.
            Icon(
                painter = painterResource(id = R.drawable.ic_checkbox_intermidiate),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                tint = Color(ColorPalette.white.toULong())
            )
        }
    }
}

/**
 * Two-state form; it never produces Mixed.
 */
@Composable
fun Checkbox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checkedColor: Color = MaterialTheme.colors.checkedColor,
    borderColor: Color = MaterialTheme.colors.borderColor,
) {
    CheckboxWithState(
        checkboxState =  if (checked) CheckboxState.Checked else CheckboxState.Unchecked,
        modifier = modifier,
        enabled = enabled,
        checkedColor = checkedColor,
        borderColor = borderColor
    )
}
