/*
 * Renders the listing questionnaire preview screen in Jetpack Compose: a scrolling column of
 * labeled rows, each built from a ScreenState.InfoRowData, with a fixed action bar at the bottom.
 * LQPreviewView is the entry point. It wraps ScreenContent in a modal bottom sheet and owns the
 * tooltip state that any row's info button can fill. ScreenContent lays each section out as a
 * PreviewSection separated by SectionDivider, and adds a top offset read once from shared
 * preferences. The caller's visible flag both enables the primary button and, together with
 * data.showOverlay, controls a full-screen progress spinner drawn over the content.
 */
package com.gardarel.listings.questionnaire.preview

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.gardarel.appresources.material2.components.ActionButton
import com.gardarel.appresources.material2.components.PrimaryButton
import com.gardarel.appresources.material2.components.SecondaryButton
import com.gardarel.appresources.material2.helpers.HorizontalSpacer
import com.gardarel.appresources.material2.helpers.VerticalSpacer
import com.gardarel.appresources.material2.helpers.pxToDp
import com.gardarel.listings.questionnaire.preview.LQPreviewViewModel.ScreenState
import com.gardarel.models.Photo
import com.gardarel.models.VehicleOption
import designsystem.ActionData
import designsystem.ScrimBase
import designsystem.WarningIconDark
import designsystem.WarningIconLight
import designsystem.WarningTextDark
import designsystem.WarningTextLight
import kotlinx.coroutines.launch
import themestyles.BodyStyle
import themestyles.CaptionStyle
import themestyles.LabelStyle
import themestyles.TitleStyle
import themestyles.accentText
import themestyles.bottomBarBackground
import themestyles.dividerColor
import themestyles.primaryText
import themestyles.secondaryText
import themestyles.tertiaryText

/**
 * Four Photo values with ids 1 to 4, passed to the Photos row in sample so the carousel has items
 * to lay out.
 */
val samplePhotos = listOf(
    Photo(1, "", null, null, "", null, null, null),
    Photo(2, "", null, null, "", null, null, null),
    Photo(3, "", null, null, "", null, null, null),
    Photo(4, "", null, null, "", null, null, null),
)

/**
 * Sample InfoRowData values, one per preview section, each showing a different mix of optional
 * fields (itemsCount, warning, tooltip, action, photos); as with any run block, the value assigned
 * is the block's last expression.
 */
private val sample = run {
    val restrictions = listOf("smoke_detector", "climate_controlled")
    val spaceTypes = listOf<VehicleOption>()
    val spaceTypeIds = spaceTypes.map(VehicleOption::id).toSet()
    ScreenState.InfoRowData(
        label = "Sizes",
        value = "10x20, 10x30, 10x40, 10x50",
        itemsCount = "(4)",
        warning = "Double check that your space is no bigger than 750 sq ft; If bigger, break it down to multiple spaces to rent.",
        tooltip = "These are the sizes you picked when you laid out your parking spots on the map.",
        action = null,
    )
    ScreenState.InfoRowData(
        label = "Pricing",
        value = "$30 (Smart pricing $25/month min.)",
        warning = "We suggest smart pricing be enabled",
        action = ActionData(
            title = "Edit",
            onClick = {},
        ),
    )
    ScreenState.InfoRowData(
        label = "Address",
        value = "100 Sample Avenue, Anytown, Examplestate, 00000",
        action = null,
    )
    ScreenState.InfoRowData(
        label = "Photos",
        value = "Qty: 4",
        warning = "Double check that your listing has at least one photo of the actual space that is well lit an cleared of items.",
        action = ActionData(
            title = "Edit",
            onClick = {},
        ),
        photos = samplePhotos,
    )
    ScreenState.InfoRowData(
        label = "Description",
        value = "Our basement is the perfect space for you to store any personal items! The... ",
        warning = "Double check that your listing has at least one complete sentence describing the space.",
        action = ActionData(
            title = "Edit",
            onClick = {},
        ),
    )
    ScreenState.InfoRowData(
        label = "Access to your space",
        value = "Daily / Daytime hours / Appt. required",
        action = ActionData(title = "Edit", onClick = {}),
    )
    ScreenState.InfoRowData(
        label = "Features",
        value = "Climate controlled, Smoke detectors, Locked area, Pet free",
        action = ActionData(title = "Edit", onClick = {}),
    )
    ScreenState.InfoRowData(
        label = "Restrictions",
        value = "No trailers, No boats",
        action = ActionData(title = "Edit", onClick = {}),
    )
    ScreenState.InfoRowData(
        label = "Space type",
        value = "Basement",
        action = ActionData(title = "Edit", onClick = {}),
    )
    ScreenState.InfoRowData(
        label = "1st month discount",
        value = "Offer discount",
        action = ActionData(title = "Edit", onClick = {}),
    )
}

@Composable
internal fun SectionDivider() {
    Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = MaterialTheme.colors.dividerColor,
    )
}

/**
 * Title over an optional subtitle; when subtitle is null, both the text and the 8dp spacer above
 * it are left out, so there is no extra gap.
 */
@Composable
private fun SectionHeader(
    title: String,
    subtitle: String?,
) {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        Text(
            text = title,
            color = MaterialTheme.colors.primaryText,
            style = TitleStyle
        )

        if (subtitle != null) {
            VerticalSpacer(8.dp)
            Text(
                text = subtitle,
                color = MaterialTheme.colors.tertiaryText,
                style = BodyStyle
            )
        }
    }
}

/**
 * Draws one preview row: a label and value, then an optional info button, an optional action
 * button, an optional photo carousel and an optional warning line, each shown only when its field
 * is non-null. For example, the Pricing sample has an action and a warning but no tooltip or
 * photos, so it shows the Edit button and the warning line only.
 */
@Composable
internal fun PreviewSection(
    data: ScreenState.InfoRowData,
    showToolTipBottomSheet: (String, String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The weight of 1f gives the label column all width left over after the buttons, so
            // the buttons stay at the end of the row and long values wrap instead of pushing them
            // out.
            LabeledValue(
                data = data,
                modifier = Modifier.weight(1f),
            )

            // The info button is drawn only when a tooltip exists, so the value it passes to the
            // sheet is always the row's own text.
            if (data.tooltip != null) {
                EditButton(showToolTipBottomSheet, data)
            }

            if (data.action != null) {
                ActionButton(
                    data.action,
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }

        if (data.photos != null) {
            PhotoCarousel(data.photos)
        }

        if (data.warning != null) {
            IconLabel(
                text = data.warning,
            )
        }
    }
}


@Composable
internal fun EditButton(
    onToolTipClick: (String, String) -> Unit,
    data: ScreenState.InfoRowData,
) {
    // Info icon that sends the row's label as the sheet title and its tooltip as the description;
    // orEmpty only turns the nullable type into String, since PreviewSection draws this button
    // only for rows with a tooltip.
    IconButton(
        modifier = Modifier
            .padding(start = 8.dp)
            .size(44.dp),
        onClick = { onToolTipClick(data.label, data.tooltip.orEmpty()) },
    ) {
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null,
        )
    }
}

/**
 * Label line with an optional count shown in the accent color after it, followed by the value in
 * secondary text. For example, label "Sizes" with itemsCount "(4)" reads "Sizes (4)", with "(4)"
 * in accent color.
 */
@Composable
private fun LabeledValue(
    data: ScreenState.InfoRowData,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = buildAnnotatedString {
                val labelStyle = LabelStyle.copy(color = MaterialTheme.colors.primaryText)
                // The paragraph style and the span style are pushed separately, and the two pop
                // calls below remove them in reverse order; adding or removing a push needs a
                // matching pop.
                pushStyle(labelStyle.toParagraphStyle())
                pushStyle(labelStyle.toSpanStyle())
                append(data.label)
                // The space is appended inside the accent span, so the gap between label and count
                // belongs to the count and disappears when itemsCount is null.
                if (data.itemsCount != null) {
                    withStyle(
                        style = LabelStyle.copy(color = MaterialTheme.colors.accentText)
                            .toSpanStyle()
                    ) {
                        append(" ")
                        append(data.itemsCount)
                    }
                }
                pop()
                pop()
            },
            color = MaterialTheme.colors.primaryText,
            style = LabelStyle,
        )
        Text(
            text = data.value,
            color = MaterialTheme.colors.secondaryText,
            style = BodyStyle
        )
    }
}

/**
 * Warning line made of an icon and caption text; both the icon tint and the text color follow
 * MaterialTheme.colors.isLight, so they switch with the theme.
 */
@Composable
private fun IconLabel(text: String) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(2131231296),
            contentDescription = null,
            tint = if (MaterialTheme.colors.isLight) WarningIconLight else WarningIconDark,
        )
        HorizontalSpacer(4.dp)
        Text(
            text = text,
            color = if (MaterialTheme.colors.isLight) WarningTextLight else WarningTextDark,
            style = CaptionStyle
        )
    }
}

/**
 * Horizontal, lazily composed strip of photo tiles, 4dp apart, each loaded through Coil from
 * item.url.
 */
@Composable
private fun PhotoCarousel(
    items: List<Photo>,
) {
    LazyRow(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Every tile has a fixed size of 92 by 170dp with 12dp rounded corners.
        // ContentScale.Inside scales large images down to fit and never scales small ones up, so
        // the divider-colored background shows around small images and while an image is still
        // loading.
        items(items = items) { item ->
            Image(
                painter = rememberAsyncImagePainter(model = item.url),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .width(92.dp)
                    .height(170.dp)
                    .background(color = MaterialTheme.colors.dividerColor),
                contentScale = ContentScale.Inside,
            )
        }
    }
}

/**
 * Entry point for the preview screen. The caller's visible flag is passed on both to
 * ScreenContent, where it enables the primary button, and to the progress overlay.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LQPreviewView(
    data: ScreenState.Content,
    visible: Boolean,
    onPreviewClick: () -> Unit,
    onSubmitClick: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Starts as None, for which ToolTipContent draws nothing; an info click replaces it with a
    // Visible value holding that row's text.
    val (toolTipData, setToolTipData) = remember { mutableStateOf<ToolTipData>(ToolTipData.None) }
    // The tooltip sheet starts hidden; show and hide are suspend calls, so the callbacks below
    // launch them on coroutineScope.
    val toolTipBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    ModalBottomSheetLayout(
        sheetContent = {
            ToolTipContent(toolTipData = toolTipData)
        },
        sheetState = toolTipBottomSheetState,
        sheetShape = RoundedCornerShape(
            topStart = 20.dp,
            topEnd = 20.dp,
        ),
        scrimColor = ScrimBase.copy(alpha = ContentAlpha.medium),
        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                // The tooltip callback sets the sheet content first and then shows the sheet, so
                // it opens with the tapped row's text. The onDismiss lambda stored in that state
                // hides the sheet again.
                ScreenContent(
                    data = data,
                    animatedVisibilityState = visible,
                    onPreviewClick = onPreviewClick,
                    onSubmitClick = onSubmitClick,
                    onToolTipClick = { title, description ->
                        setToolTipData(
                            ToolTipData.Visible(
                                title = title,
                                description = description,
                                onDismiss = {
                                    coroutineScope.launch { toolTipBottomSheetState.hide() }
                                },
                            )
                        )
                        coroutineScope.launch { toolTipBottomSheetState.show() }
                    },
                )
                // Drawn after ScreenContent in the same Box, so the spinner sits on top of the
                // screen content.
                AnimatedPreviewVisibility(
                    visible = visible,
                    data = data,
                )
            }
        },
    )
}

/**
 * Sheet body with a title, a close button that calls the stored onDismiss, and the description
 * underneath. For the None state it draws nothing.
 */
@Composable
internal fun ToolTipContent(
    toolTipData: ToolTipData,
) {
    if (toolTipData is ToolTipData.Visible) {
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colors.surface)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = toolTipData.title,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.primaryText,
                    style = LabelStyle
                )
                IconButton(
                    onClick = toolTipData.onDismiss,
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Cancel,
                        contentDescription = null,
                    )
                }
            }
            Text(
                text = toolTipData.description,
                color = MaterialTheme.colors.tertiaryText,
                style = BodyStyle
            )
        }
    }
}

/**
 * Fades a centered CircularProgressIndicator in and out; it is shown only while both visible and
 * data.showOverlay are true.
 */
@Composable
private fun AnimatedPreviewVisibility(
    visible: Boolean,
    data: ScreenState.Content,
) {
    AnimatedVisibility(
        visible = visible && data.showOverlay,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Scrolling sections over a fixed ActionRow. Because the weight of 1f goes to the scrolling
 * column, the action bar keeps its own height at the bottom and only the list scrolls.
 */
@Composable
private fun ScreenContent(
    data: ScreenState.Content,
    animatedVisibilityState: Boolean,
    onPreviewClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onToolTipClick: (String, String) -> Unit,
) {
    Column {
        // Stored in pixels, starting at 0, so the first frame is laid out without the extra offset
        // until the effect below has read the stored value.
        val (progressBarPadding, setProgressBarPadding) = remember { mutableStateOf(0) }
        val context = LocalContext.current
        // Leaves room for the questionnaire progress bar, whose height was stored in preferences
        LaunchedEffect(Unit) {
            // The effect is keyed on Unit, so this read runs once per entry into composition; a
            // missing key gives 0 and adds no extra padding.
            val height = context.getSharedPreferences("lq_data_pref", Context.MODE_PRIVATE)
                .getInt("lq_data_pref_prog_height", 0)
            setProgressBarPadding(height)
        }

        // The top paddings add up: 52dp, plus the stored height converted to dp, plus 16dp. With
        // no stored height the content starts 68dp from the top, and the last 16dp is also applied
        // at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(top = 52.dp)
                .padding(top = pxToDp(progressBarPadding))
                .padding(vertical = 16.dp),
        ) {
            // Data header
            SectionHeader(
                title = data.title,
                subtitle = data.subtitle
            )

            SectionDivider()

            PreviewSection(
                data = data.sizes,
                showToolTipBottomSheet = onToolTipClick,
            )

            SectionDivider()

            PreviewSection(
                data = data.pricing,
                showToolTipBottomSheet = onToolTipClick,
            )

            SectionDivider()

            PreviewSection(
                data = data.address,
                showToolTipBottomSheet = onToolTipClick,
            )

            SectionDivider()

            PreviewSection(
                data = data.photos,
                showToolTipBottomSheet = onToolTipClick,
            )

            SectionDivider()

            PreviewSection(
                data = data.description,
                showToolTipBottomSheet = onToolTipClick,
            )

            SectionDivider()

            PreviewSection(
                data = data.access,
                showToolTipBottomSheet = onToolTipClick,
            )

            SectionDivider()

            PreviewSection(
                data = data.features,
                showToolTipBottomSheet = onToolTipClick,
            )

            SectionDivider()

            PreviewSection(
                data = data.restrictions,
                showToolTipBottomSheet = onToolTipClick,
            )

            SectionDivider()

            // Space type is the only optional section. Its divider is drawn inside the same
            // branch, so a missing section does not leave two dividers next to each other.
            if (data.spaceType != null) {
                PreviewSection(
                    data = data.spaceType,
                    showToolTipBottomSheet = onToolTipClick,
                )

                SectionDivider()
            }

            PreviewSection(
                data = data.firstMonthDiscount,
                showToolTipBottomSheet = onToolTipClick,
            )
        }

        // The secondary button receives ScreenContent's onPreviewClick, and the primary button
        // receives onSubmitClick. The primary button is enabled only while the caller's visible
        // flag is true.
        ActionRow(
            componentShouldShowEditLayout = data.showEditButton,
            enabled = animatedVisibilityState,
            onFlagClick = onPreviewClick,
            onPreviewClick = onSubmitClick,
        )
    }
}
/**
 * Bottom bar with a divider above it. The secondary button is drawn only when
 * componentShouldShowEditLayout is true and sits at the Box's default start alignment, while the
 * primary button is aligned to the end.
 */
@Composable
private fun ActionRow(
    componentShouldShowEditLayout: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onFlagClick: () -> Unit,
    onPreviewClick: () -> Unit,
) {
    Column(modifier = modifier) {
        Divider()
        Box(
            modifier = modifier
                .fillMaxWidth(1f)
                .background(
                    color = MaterialTheme.colors.bottomBarBackground
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
        ) {
            if (componentShouldShowEditLayout) {
                SecondaryButton(
                    onClick = onFlagClick,
                    text = stringResource(2132084722),
                    iconPainter = painterResource(2131231269),
                )
            }

            // animateContentSize smooths size changes of the primary button; its text and icon
            // come from fixed resource ids.
            PrimaryButton(
                onClick = onPreviewClick,
                text = stringResource(2132085815),
                modifier = modifier
                    .align(Alignment.CenterEnd)
                    .animateContentSize(),
                enabled = enabled,
            )
        }
    }
}
