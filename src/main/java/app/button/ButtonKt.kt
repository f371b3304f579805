/*
 * Draws a filled Material button with optional leading and trailing icons and a progress spinner
 * that animates in at the end while busy. drawButtonData unpacks an ActionButtonData into
 * drawButton. drawButton picks padding from the Variant and from which icons are present, sets
 * colors and elevation, then lays out icon, label, spinner and icon in the button's row. The three
 * helpers below it size their content to the text style's line height, so icons and spinner match
 * one line of text.
 */
package app.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.ActionButtonData
import com.gardarel.appresources.StaticWhite100
import app.ui.theme.Variant
import com.gardarel.appresources.lightDarkColor
import theme.buttonTextStyle

@Composable
fun drawButtonData(
    buttonData: ActionButtonData,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = buttonTextStyle,
    leadingIcon: Painter? = buttonData.iconRes?.let {
        // Evaluated only when the caller passes no leadingIcon; a null iconRes gives no leading
        // icon.
        painterResource(it)
    },
    trailingIcon: Painter? = null,
    contentColor: Color = MaterialTheme.colors.primary,
    disabledColor : Color = contentColorFor(contentColor),
    variant: Variant = Variant.Secondary
) {
    buttonData.apply {
        // isLoading becomes disabled, which shows the spinner, while isEnabled is passed as
        // enabled, overriding drawButton's !disabled default. A loading button therefore stays
        // clickable unless isEnabled is false.
        drawButton(
            onClick = onClick,
            text = text,
            modifier = modifier,
            textStyle = textStyle,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            disabled = isLoading,
            enabled = isEnabled,
            contentColor = contentColor,
            disabledColor = disabledColor,
            variant = variant
        )
    }
}

@Composable
fun drawButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = buttonTextStyle,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    disabled: Boolean = false,
    enabled: Boolean = !disabled,
    contentColor: Color = MaterialTheme.colors.primary,
    disabledColor: Color = contentColorFor(contentColor),
    variant: Variant = Variant.Secondary,
) {
    // Horizontal padding is reduced on the side where an icon is shown
    val startPadding = when (variant) {
        // Worked example: Secondary with only a leading icon gives start 20 dp and end 24 dp.
        // Compact with no icons gives 16 dp on both sides.
        Variant.Compact -> if (leadingIcon != null) 12.dp else 16.dp
        Variant.Secondary -> if (leadingIcon == null) 24.dp else 20.dp
    }
    val endPadding = when (variant) {
        Variant.Compact -> if (trailingIcon != null) 12.dp else 16.dp
        Variant.Secondary -> if (trailingIcon == null) 24.dp else 20.dp
    }
    val verticalPadding = when (variant) {
        Variant.Compact -> 12.dp
        Variant.Secondary -> 16.dp
    }
    // The caller's modifier comes first, then the height is limited to the content's minimum
    // intrinsic height.
    Button(
        onClick = onClick,
        modifier = modifier.then(Modifier.height(IntrinsicSize.Min)),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = contentColor,
            contentColor = StaticWhite100,
            disabledBackgroundColor = contentColor.copy(alpha = ContentAlpha.disabled),
            disabledContentColor = MaterialTheme.colors.lightDarkColor(
                StaticWhite100,
                StaticWhite100.copy(alpha = ContentAlpha.disabled)
            )
        ),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 4.dp,
            disabledElevation = 0.dp
        ),
        contentPadding = PaddingValues(
            start = startPadding,
            top = verticalPadding,
            end = endPadding,
            bottom = verticalPadding
        )
    ) {
        // The 6 dp gap is added only together with its icon, so a button without icons has no
        // stray spacing.
        if (leadingIcon != null) {
            drawLeadingIcon(
                leadingIcon,
                textStyle,
                disabledColor
            )
            Spacer(Modifier.width(6.dp))
        }
        // weight with fill = false lets the label shrink to leave room for the icons and spinner
        // when space is tight, without stretching it when space allows. It is tinted with
        // disabledColor rather than the button's white content color, and faded by the current
        // content alpha.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f, fill = false)
                .alpha(alpha = LocalContentAlpha.current),
            color = disabledColor,
            style = textStyle
        )
        // Progress indicator slides in from the end while the button is busy
        AnimatedVisibility(
            visible = disabled,
            enter = slideInHorizontally { it } + expandHorizontally(expandFrom = Alignment.End),
            exit = slideOutHorizontally { it } + shrinkHorizontally(shrinkTowards = Alignment.End)
        ) {
            // The gap sits inside the animated block, so it appears and disappears with the
            // spinner. The slide offset of { it } starts the content one full width toward the
            // end.
            Spacer(Modifier.width(2.dp))
            drawTextLabel(
                disabledColor,
                textStyle
            )
        }
        if (trailingIcon != null) {
            Spacer(Modifier.width(6.dp))
            drawTrailingIcon(
                trailingIcon,
                textStyle,
                disabledColor
            )
        }
    }
}

@Composable
fun drawLeadingIcon(
    painter: Painter,
    textStyle: TextStyle,
    iconColor: Color
) = Icon(
    painter = painter,
    contentDescription = null,
    modifier = Modifier
        .size(
            with(LocalDensity.current) {
                // The icon is a square whose side is the line height. For example, a 20 sp line
                // height at font scale 1 gives a 20 dp icon.
                textStyle.lineHeight.toDp()
            }
        )
        .alpha(alpha = LocalContentAlpha.current),
    tint = iconColor
)

@Composable
fun drawTextLabel(
    textColor : Color,
    textStyle: TextStyle
) = CircularProgressIndicator(
    modifier = Modifier
        .size(
            with(LocalDensity.current) {
                // The 4 dp padding is applied inside the line-height square, so a 20 dp box leaves
                // a 12 dp circle. The spinner uses the same color as the label.
                textStyle.lineHeight.toDp()
            }
        )
        .padding(4.dp)
        .alpha(alpha = LocalContentAlpha.current)
        .animateContentSize(),
    color = textColor,
    strokeWidth = 2.dp
)

@Composable
fun drawTrailingIcon(
    painter: Painter,
    textStyle: TextStyle,
    contentColor: Color
) = Icon(
    painter = painter,
    contentDescription = null,
    modifier = Modifier
        .size(
            with(LocalDensity.current) {
                // Sized like the leading icon. drawButton passes disabledColor as the tint, so
                // both icons and the label share one color.
                textStyle.lineHeight.toDp()
            }
        )
        .alpha(alpha = LocalContentAlpha.current),
    tint = contentColor
)
