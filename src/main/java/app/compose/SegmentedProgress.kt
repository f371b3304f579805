/*
 * Draws a horizontal step indicator in which each label gets a rounded, coloured segment placed at
 * an absolute x offset inside one full-width box, with the selected step widened to fill the
 * leftover width. progressBar measures the available width, computes that leftover once and calls
 * segment for every label. segment derives each step's target width, offset, colour and text and
 * animates them with springs. segmentTrack draws the bordered bar and cross-fades between
 * checkIcon and segmentLabel. Neighbouring segments overlap by the gap padding, and each segment's
 * content is inset by that same padding.
 */
package app.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose3.TabShape
import app.ui.theme.Typography
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.LQNavigationCoordinatorV2

@Composable
fun progressBar(progressData: LQNavigationCoordinatorV2.CarouselItem) {
    // BoxWithConstraints supplies maxWidth, and its dp value is used as a plain float, so every
    // size below is a dp number.
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // Width in dp of each unselected step, not counting its gap padding.
        val selectedStepPadding = 55f
        // Gap padding in dp added to each inner side of a step; the first step has none at its
        // start and the last none at its end.
        val defaultStepPadding = 9f
        // With n steps there are n - 1 unselected ones, hence the (n - 1) factors below. For
        // example, a width of 400 with 4 labels leaves 400 - 165 - 27 = 208.
        val selectOffsetTimes = progressData.labels.size
        // width left over for the selected step
        val remaining = maxWidth.value - (selectOffsetTimes - 1) * selectedStepPadding - (selectOffsetTimes - 1) * defaultStepPadding
        // Thickness of the surface-coloured border drawn around every bar. Each non-first bar is
        // also shifted left and widened by this amount so its border overlaps its left neighbour.
        val barWidth = 2f
        // Damping ratio 1 gives a spring with no bounce; this one drives the dp widths and
        // offsets, and the Float one below drives the fades.
        val animationSpec = spring(dampingRatio = 1f, stiffness = 200f, visibilityThreshold = Dp.VisibilityThreshold)
        val animationSpecFloat = spring<Float>(dampingRatio = 1f, stiffness = 200f)

        Box(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .animateContentSize()
        ) {
            // No Row is used: each segment positions itself by offset inside this Box, and later
            // segments draw over earlier ones where they overlap.
            progressData.labels.forEachIndexed { index, label ->
                segment(
                    progressData.selectedIndex,
                    index,
                    selectOffsetTimes,
                    defaultStepPadding,
                    label,
                    remaining,
                    selectedStepPadding,
                    animationSpec,
                    barWidth,
                    animationSpecFloat
                )
            }
        }
    }
}

@Composable
fun segmentTrack(
    offset: Float,
    barWidth: Float,
    width: Float,
    borderWidth: Float,
    RoundedShape: TabShape,
    barColor: Color,
    padding: Float,
    endPadding: Float,
    selected: Boolean,
    animationSpec: SpringSpec<Float>,
    labelText: String,
) {
    // Order matters: the surface background is drawn and clipped, padding by borderWidth leaves a
    // surface-coloured ring, and barColor fills the inside. The start and end padding keep content
    // out of the overlap area.
    val barContainerModifier = Modifier
        .offset(x = (offset - barWidth).dp)
        .width(width.dp.plus(barWidth.dp))
        .heightIn(min = 32.dp)
        .background(MaterialTheme.colorScheme.surface, RoundedShape)
        .clip(RoundedShape)
        .padding(borderWidth.dp)
        .background(barColor, RoundedShape)
        .padding(start = padding.dp, end = endPadding.dp)
        .padding(8.dp, 4.dp)

    Box(
        barContainerModifier
    ) {
        // Both children are centred in the same Box, so when the flag flips, one fades out while
        // the other fades in over it.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.Center),
            visible = selected,
            enter = fadeIn(animationSpec),
            exit = fadeOut(animationSpec)
        ) { checkIcon() }
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.Center),
            visible = !selected,
            enter = fadeIn(animationSpec),
            exit = fadeOut(animationSpec)
        ) { segmentLabel(labelText) }
    }
}

@Composable
fun checkIcon() {
    // The icon is sized to titleSmall's line height converted to dp, so the check matches the
    // height of the text it replaces.
    Icon(
        painterResource(id = R.drawable.ic_check_bold),
        null,
        Modifier.size(with(LocalDensity.current) { Typography.titleSmall.lineHeight.toDp() }),
        MaterialTheme.colorScheme.onPrimary
    )
}

@Composable
fun segmentLabel(labelText: String) {
    // One line with an ellipsis, so a long name cannot wrap inside a narrow segment.
    Text(
        labelText,
        style = Typography.titleSmall,
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
fun segment(
    selectedIndex: Int,
    index: Int,
    labelsCount: Int,
    defaultStepPadding: Float,
    label: String,
    remaining: Float,
    selectedStepPadding: Float,
    animationSpec: SpringSpec<Dp>,
    barWidth: Float,
    animationSpecFloat: SpringSpec<Float>,
) {
    val selected = selectedIndex == index
    // Steps before the selected one count as visited. They get the primary colour and, through
    // segmentTrack's selected argument, the check icon instead of text.
    val visited = selectedIndex > index
    val firstIndex = index == 0
    val lastIndex = index == (labelsCount - 1)
    val horizontalPadding = if (!firstIndex) defaultStepPadding else 0f
    val endPadding = if (!lastIndex) defaultStepPadding else 0f
    // Only the selected step shows its name: index 1 with "Size" gives "2. Size". Every other step
    // shows just its 1-based number.
    val labelText = if (selected) "${index + 1}. $label" else "${index + 1}"

    // the selected step takes the remaining width, every other step the fixed one
    val selectOffset =
        remember(selected, index, horizontalPadding, endPadding) {
            ((if (selected) remaining else selectedStepPadding) + horizontalPadding + endPadding).dp
        }
    // With remaining 208 and selectedIndex 1 of 4, indices 0 to 3 get offsets 0, 55, 272 and 336
    // and widths 64, 226, 73 and 64. The last step ends at 400, and each neighbour overlaps the
    // next by 9.
    val offset =
        remember(selectedIndex, index) {
            // Steps after the selected one have the wide step to their left, so they add remaining
            // once and one fewer 55 step.
            val afterSelected = if (selectedIndex < index) 1 else 0
            (index * defaultStepPadding + (afterSelected * remaining + (index - afterSelected) * selectedStepPadding) - horizontalPadding).dp
        }
    // A change of selectedIndex yields new targets, and these springs move the width and position
    // toward them together.
    val selectOffsetAnimation = animateDpAsState(selectOffset, animationSpec)
    val offsetAnimation = animateDpAsState(offset, animationSpec)
    val tabShape = TabShape(horizontalPadding.dp, endPadding.dp)
    // The first step has no left neighbour, so it is neither shifted nor widened.
    val defaultWidth = if (!firstIndex) barWidth else 0f

    val animatedBarColor =
        animateColorAsState(
            when {
                selected -> MaterialTheme.colorScheme.secondary
                visited -> MaterialTheme.colorScheme.primary
                else -> MaterialTheme.colorScheme.surfaceVariant
            },
            label = "Segment color"
        )

    // selected here receives visited, so the check icon marks completed steps, while the current
    // step shows its numbered label.
    segmentTrack(
        offset = offsetAnimation.value.value,
        barWidth = defaultWidth,
        width = selectOffsetAnimation.value.value,
        borderWidth = barWidth,
        RoundedShape = tabShape,
        barColor = animatedBarColor.value,
        padding = horizontalPadding,
        endPadding = endPadding,
        selected = visited,
        animationSpec = animationSpecFloat,
        labelText = labelText
    )
}
