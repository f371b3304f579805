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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Composable that represents a circular radio button.
 *
 * @param selected determines if this radio button is selected
 * @param modifier Modifier to be applied to the layout of the radio button.
 * @param enabled enabled/disabled state, disabled will reduce opacity
 * @param selectedColor color when the radio button is selected
 * @param unselectedColor color when the radio button is not selected
 */
@Composable
fun RadioButtonImpl(
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedColor: Color = MaterialTheme.colors.checkedColor,
    unselectedColor: Color = MaterialTheme.colors.uncheckedColor
) {
    val color = if (selected) selectedColor else unselectedColor
    // Full enablement uses ContentAlpha.high here, where the checkbox uses 1f.
    val alpha = if (enabled) ContentAlpha.high else ContentAlpha.disabled
    // The alpha is folded in before animating, so toggling enabled fades the ring and dot
    // together.
    val animatedColor by animateColorAsState(color.copy(alpha = alpha))

    val shape = CircleShape

    // The 4dp padding inside the 32dp size leaves a 24dp circle, with the 1.5dp ring drawn inside
    // its edge.
    Box(
        modifier = modifier
            .size(32.dp)
            .padding(4.dp)
            .clip(shape)
            .border(1.5.dp, animatedColor, shape)
    ) {

        // Selected content (inner dot)
        AnimatedVisibility(
            visible = selected,
            enter = fadeIn() + expandIn(),
            exit = fadeOut() + shrinkOut(),
            label = "radio"
        ) {
            // Another 4dp padding inside the 24dp circle gives a 16dp dot, sharing the ring's
            // animated color.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(animatedColor)
            )
        }
    }
}
