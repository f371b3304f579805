/*
 * Draws the header of an assessment screen from a `TopHostViewModel.ScreenItem.Header`.
 * `showItemRow` is the entry point. It stacks the title, subtitle, FAQ button and a fixed tile,
 * and then three optional sections, each drawn only when its field on the header is non-null. The
 * period dropdown keeps its open or closed flag in local remembered state and reports a choice
 * through the item's `assessmentPeriodSelected` callback. The shown period text comes back in from
 * the caller on the next recomposition. The progress ring animates its colour, arc and percentage
 * toward the values in the ring data whenever they change.
 */
package app.assessment

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material.TextButton
import com.gardarel.js.R
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.ui.theme.bodyText
import app.ui.theme.fieldBackground
import app.ui.theme.neutralLight
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.di.viewmodel.TopHostViewModel

/**
 * The options and the selection callback come from `item`, but the displayed text is the separate
 * `selectedPeriod`. After the user picks an option the field keeps its old text until the caller
 * recomposes this function with a new `selectedPeriod`.
 */
@Composable
fun showPeriodMenu(
    item: TopHostViewModel.ScreenItem.Header,
    selectedPeriod: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // Chooses between the current-period label and the past-assessment label using the
        // header's flag.
        val label =
            stringResource(
                id = if (item.isCurrentAssessmentPeriodSelected) R.string.current_assessment_period_colon else R.string.Past_assessment_colon,
            )
        Text(
            text = label,
            color = AppColorPalette.textSecondary(MaterialTheme.colors),
            style = Typography.bodyLarge,
        )
        // This flag lives only while this composable stays in composition, so the menu starts
        // closed each time it re-enters.
        val menuExpanded = remember { mutableStateOf(false) }
        Box(modifier = Modifier.wrapContentSize(Alignment.TopStart)) {
            Box {
                // The field is read-only and its `onValueChange` ignores input, so the field only
                // displays the value. Opening the menu is left to the overlay below, because the
                // `TextField` would otherwise consume the tap.
                TextField(
                    value = selectedPeriod,
                    onValueChange = {},
                    readOnly = true,
                    label = { Text(text = stringResource(id = R.string.assessment_period)) },
                    trailingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
                    colors =
                        TextFieldDefaults.textFieldColors(
                            backgroundColor = AppColorPalette.fieldBackground(MaterialTheme.colors),
                            textColor = AppColorPalette.bodyText(MaterialTheme.colors),
                        ),
                )
                // Overlay that catches taps on the read-only field while the menu is closed
                if (!menuExpanded.value) {
                    // `matchParentSize` sizes the overlay to the inner `Box`, which wraps only the
                    // `TextField`, so it covers exactly the field. The overlay exists only while
                    // the menu is closed, so the toggle always turns the flag from false to true.
                    Box(
                        modifier =
                            Modifier
                                .matchParentSize()
                                .clickable { menuExpanded.value = !menuExpanded.value },
                    )
                }
            }
            // The menu anchors to the outer `Box` aligned at `TopStart`, so it opens from the
            // field's top-left corner. A tap outside it or a back press goes through
            // `onDismissRequest` and only closes it.
            DropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = {
                    menuExpanded.value = false
                },
                content = {
                    item.assessmentPeriodOptions.forEach { period ->
                        DropdownMenuItem(onClick = {
                            item.assessmentPeriodSelected(period.assessmentPeriod)
                            menuExpanded.value = false
                        }) {
                            // The value returned by `dropdownItemContent(period)` is invoked here
                            // to draw the row's content.
                            dropdownItemContent(period)()
                        }
                    }
                },
            )
        }
    }
}

/**
 * The sections appear in a fixed order: title, subtitle, FAQ button, tile, ring, period selector,
 * helper text, and a trailing 8dp gap. Only the ring, the selector and the helper text depend on
 * nullable fields.
 */
@Composable
fun showItemRow(
    item: TopHostViewModel.ScreenItem.Header,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = item.title,
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.titleLarge,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = item.subtitle,
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.titleMedium,
        )

        Spacer(modifier = Modifier.height(8.dp))
        val faqButton = item.viewTopHostFAQButton
        // The button's label and click handler both come straight from the item's FAQ button data.
        TextButton(onClick = faqButton.onClick) { Text(faqButton.text, style = Typography.bodySmall) }

        // The tile takes no data, so it is drawn for every header.
        showTopHostsTile()

        // The spacer sits inside `let`, so when there is no ring the 8dp gap is left out as well.
        item.progressRing?.let {
            Spacer(modifier = Modifier.height(8.dp))
            showProgressRing(data = it)
        }

        // Assessment period selector
        item.selectedAssessmentWindow?.let {
            // The non-null window string becomes the read-only field's text. A null window hides
            // the whole selector, label included.
            showPeriodMenu(
                item = item,
                selectedPeriod = it,
            )
        }

        // The helper title and subtitle are drawn together, 16dp below the section above them, or
        // not at all.
        item.helperTextBlock?.let {
            VerticalSpacer(16.dp)
            Text(
                text = it.title,
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = Typography.titleLarge,
            )
            Text(
                text = it.subtitle,
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = Typography.titleMedium,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * A 100dp ring with the percentage at its centre sits on the left. On the right, 32dp away, is a
 * status column centred vertically.
 */
@Composable
fun showProgressRing(data: TopHostViewModel.ScreenItem.ProgressRing) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        // Progress Ring
        Box(modifier = Modifier.size(100.dp)) {
            val trackColor = AppColorPalette.neutralLight(MaterialTheme.colors)
            // Colour changes animate smoothly instead of jumping when `indicatorColor` changes.
            val ringColor by animateColorAsState(targetValue = data.indicatorColor.toContentColor(), label = "RingColor")
            // `Stroke` width is in pixels, so the 10dp width is converted with the current screen
            // density.
            val strokeWidth = with(LocalDensity.current) { 10.dp.toPx() }
            val progress = data.progressScale
            // The sweep scales linearly with progress. For example, 0.75 gives 360 × 0.75 = 270
            // degrees of arc, and the arc animates there from its previous value.
            val sweepAngle by animateFloatAsState(targetValue = 360.0f * progress, label = "Ring Progress")
            Canvas(modifier = Modifier.fillMaxSize()) {
                // The full 360-degree circle in the neutral colour forms the track that the
                // progress arc is drawn on top of.
                drawArc(
                    color = trackColor,
                    startAngle = 0.0f,
                    sweepAngle = 360.0f,
                    useCenter = false,
                    style = Stroke(width = strokeWidth),
                )
                // In `drawArc`, 0 degrees is the 3 o'clock position and angles run clockwise, so
                // starting at 270 makes the arc grow from 12 o'clock. Round caps soften both ends.
                drawArc(
                    color = ringColor,
                    startAngle = 270.0f,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                )
            }
            // `toInt` truncates the percentage, so 0.756 becomes 75, and the number counts up or
            // down to it. The arc uses the unrounded value, so the arc and the text can differ by
            // under one percent.
            Text(
                text = "${animateIntAsState(targetValue = (progress * 100.0f).toInt(), label = "Percentage text").value}%",
                modifier = Modifier.align(Alignment.Center),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = Typography.displaySmall,
            )
        }
        Spacer(modifier = Modifier.width(32.dp))
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
        ) {
            Text(
                text = stringResource(R.string.status_colon),
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = Typography.labelLarge,
            )
            // The fulfilled and total counts fill the format arguments in that order, for example
            // 3 and 5 with the "x/y categories met" string.
            Text(
                text =
                    stringResource(
                        R.string.x_slash_y_categories_met,
                        data.categoriesFulfilled,
                        data.categoriesTotal,
                    ),
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = Typography.bodyMedium,
            )
            // The status subtitle line is added only when the data provides one.
            data.statusSubtitle?.let {
                Text(
                    text = it,
                    color = AppColorPalette.textSecondary(MaterialTheme.colors),
                    style = Typography.labelLarge,
                )
            }
        }
    }
}

/**
 * Draws a fixed rounded tile with an image and a three-part sentence. The outer vertical padding
 * is applied before the clip, so it acts as spacing outside the coloured background. The inner
 * 16dp padding is applied after, so it insets the content.
 */
@Composable
fun showTopHostsTile() {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(AppColorPalette.neutralLight(MaterialTheme.colors))
                .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null `contentDescription`, accessibility services skip the image, treating it as
        // decorative.
        Image(
            painter = painterResource(id = R.drawable.reservation_2x_tile),
            contentDescription = null,
            modifier = Modifier.width(64.dp),
        )
        HorizontalSpacer(16.dp)
        Text(
            text =
                buildAnnotatedString {
                    val baseStyle = Typography.titleMedium.copy(color = AppColorPalette.bodyText(MaterialTheme.colors))
                    // The paragraph style is pushed first and the span style second, so the `pop`
                    // calls below must close them in the reverse order. The span style is the base
                    // that the middle segment overrides.
                    pushStyle(baseStyle.toParagraphStyle())
                    pushStyle(baseStyle.toSpanStyle())
                    append(stringResource(id = R.string.top_hosts_average_pt1))
                    // Only the middle part of the sentence uses the larger `titleLarge` size.
                    // `withStyle` closes its own span after the block, so the third part returns
                    // to the base style.
                    withStyle(Typography.titleLarge.copy(color = AppColorPalette.bodyText(MaterialTheme.colors)).toSpanStyle()) {
                        append(stringResource(id = R.string.top_hosts_average_pt2))
                    }
                    append(stringResource(id = R.string.top_hosts_average_pt3))
                    // Closes the span and paragraph styles pushed above
                    pop()
                    pop()
                },
            color = AppColorPalette.bodyText(MaterialTheme.colors),
            style = Typography.titleMedium,
        )
    }
}
