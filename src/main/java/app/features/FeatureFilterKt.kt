/*
 * Draws a features filter panel in Compose and picks its body from the FeaturesState it is given.
 * An error state shows a section title and a retry button. The loading state shows shimmering
 * placeholder grids, and the success state shows two sections of selectable feature tiles. Both
 * grids put three cells in each row and fill short rows with weighted Spacers, so every tile keeps
 * a third of the row width. A tap only forwards the FeatureOption to
 * SuccessState.onFeatureClicked, and each tile's look comes from FeatureOption.isSelected, so
 * nothing here keeps its own selection state.
 */
package app.features

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.Button
import app.filter.FeaturesFilterViewModel.FeaturesState
import app.filter.FeaturesFilterViewModel.FeaturesState.ErrorState
import app.filter.FeaturesFilterViewModel.FeaturesState.FeatureOption
import app.filter.FeaturesFilterViewModel.FeaturesState.LoadingState
import app.filter.FeaturesFilterViewModel.FeaturesState.SuccessState
import app.ui.theme.accent
import app.ui.theme.accentText
import app.ui.theme.divider
import app.ui.theme.featureLabelStyle
import app.ui.theme.iconSecondary
import app.ui.theme.placeholderTextStyle
import app.ui.theme.primaryText
import app.ui.theme.secondaryText
import app.ui.theme.sectionTitleStyle
import app.ui.util.VerticalSpacer
import app.ui.util.conditional
import app.ui.util.shouldUseLocalIcon
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.gardarel.models.ListingFeatureType
import com.gardarel.js.R
import kotlin.math.ceil

/**
 * Template for the sample lists below: each entry copies it and overrides only the label, so every
 * other field is shared.
 */
private val featureType = ListingFeatureType(
    paramValue = "",
    label = "No stairs",
    iconUrl = "",
    indoorOnly = false,
    explanation = "",
    outdoorOnly = false
)

/**
 * Three sample entries, which fill exactly one row of FeatureOptionGrid with no Spacer padding.
 */
val accessFeatureOptions = listOf(
    FeatureOption(
        feature = featureType.copy(label = "No stairs"),
        isSelected = false
    ),
    FeatureOption(
        feature = featureType.copy(label = "Private entrance"),
        isSelected = true
    ),
    FeatureOption(
        feature = featureType.copy(label = "Private space"),
        isSelected = false
    )
)

/**
 * Five sample entries: in the three-column grid they become one full row, then a row of two tiles
 * plus one Spacer.
 */
val securityFeatureOptions = listOf(
    FeatureOption(
        feature = featureType.copy(label = "Security camera"),
        isSelected = false
    ),
    FeatureOption(
        feature = featureType.copy(label = "Locked area"),
        isSelected = false
    ),
    FeatureOption(
        feature = featureType.copy(label = "Smoke detectors"),
        isSelected = true
    ),
    FeatureOption(
        feature = featureType.copy(label = "Climate controlled"),
        isSelected = false
    ),
    FeatureOption(
        feature = featureType.copy(label = "Pet free"),
        isSelected = false
    )
)

/**
 * One selectable tile. Border colour, border width, icon tint and text colour each animate between
 * their selected and unselected values, so a recomposition with a flipped isSelected fades the
 * change in rather than snapping. A tap only calls onClicked; the tile never changes its own
 * state.
 */
@Composable
fun FeatureOptionItem(
    option: FeatureOption,
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
) {
    val isSelected = option.isSelected
    val feature = option.feature
    val borderColor by animateColorAsState(
        if (isSelected) MaterialTheme.colors.accent
        else MaterialTheme.colors.divider
    )
    val borderWidth by animateDpAsState(if (isSelected) 1.5.dp else 1.dp)
    val iconColor by animateColorAsState(
        if (isSelected) MaterialTheme.colors.accent
        else MaterialTheme.colors.iconSecondary
    )
    val textColor by animateColorAsState(
        if (isSelected) MaterialTheme.colors.accentText
        else MaterialTheme.colors.secondaryText
    )

    // Modifier order matters here. The shadow comes before clip so it is drawn outside the clipped
    // shape. Clip comes before clickable so the ripple stays inside the rounded corners.
    // Background comes before border so the border draws on top, and padding comes last so the
    // content sits inside the border.
    Column(
        modifier = modifier
            .alpha(animateFloatAsState(1.0f).value)
            // Unselected options get a light elevation
            .conditional(!isSelected) {
                shadow(2.dp, MaterialTheme.shapes.small)
            }
            .clip(MaterialTheme.shapes.small)
            .clickable { onClicked() }
            .background(MaterialTheme.colors.surface)
            .border(width = borderWidth, color = borderColor, shape = MaterialTheme.shapes.small)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When shouldUseLocalIcon() is true, every tile shows the same bundled drawable and
        // feature.iconUrl is ignored; otherwise Coil loads the icon from that URL.
        Icon(
            painter = if (shouldUseLocalIcon()) {
                painterResource(R.drawable.ic_feature_climate_controlled)
            } else {
                rememberAsyncImagePainter(model = feature.iconUrl)
            },
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = iconColor
        )
        VerticalSpacer(8.dp)
        Text(
            text = feature.label,
            color = textColor,
            textAlign = TextAlign.Center,
            style = featureLabelStyle
        )
    }
}

@Composable
fun PlaceHolderFeatureItem(modifier: Modifier) {
    Column(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.surface)
            .border(width = 1.dp, color = MaterialTheme.colors.iconSecondary, shape = MaterialTheme.shapes.small)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_feature_climate_controlled),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .placeholder(
                    visible = true,
                    color = MaterialTheme.colors.divider,
                    shape = RoundedCornerShape(4.dp),
                    highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.iconSecondary)
                ),
            tint = MaterialTheme.colors.iconSecondary
        )
        VerticalSpacer(8.dp)
        // The text is empty but still measures one line of placeholderTextStyle, which gives the
        // shimmer bar its height; its width comes from fillMaxWidth(0.8f).
        Text(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .placeholder(
                    visible = true,
                    color = MaterialTheme.colors.divider,
                    shape = MaterialTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.iconSecondary)
                ),
            text = "",
            color = MaterialTheme.colors.divider,
            textAlign = TextAlign.Center,
            style = placeholderTextStyle
        )
        VerticalSpacer(4.dp)
        // A second, shorter bar at half width, so the placeholder suggests a two-line label.
        Text(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .placeholder(
                    visible = true,
                    color = MaterialTheme.colors.divider,
                    shape = MaterialTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.iconSecondary)
                ),
            text = "",
            color = MaterialTheme.colors.divider,
            textAlign = TextAlign.Center,
            style = placeholderTextStyle
        )
    }
}

@Composable
fun featureRows(placeholderItems: Int = 3) {
    // Rows are the item count divided by three and rounded up: 3 gives 1 row, 4 gives 2, 6 gives
    // 2, and 0 gives no rows, so nothing is drawn.
    val rows: Int = ceil(placeholderItems.toDouble() / 3).toInt()
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(rows) {
            // Max intrinsic height, together with fillMaxHeight on each child, makes every tile in
            // the row as tall as the tallest one.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((IntrinsicSize.Max)),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Placeholders left for this row, at most three
                val remaining = placeholderItems - it * 3
                // Worked example: with placeholderItems = 4, the second row (it = 1) has remaining
                // = 1 and count = 1, so one placeholder is drawn followed by two Spacers.
                val count = if (remaining < 3) remaining else 3
                repeat(count) { PlaceHolderFeatureItem(modifier = Modifier.weight(1f / 3).fillMaxHeight()) }
                // The Spacers take the unused thirds of the row, so a short row keeps tile widths
                // equal to those in full rows.
                repeat(3 - count) { Spacer(modifier = Modifier.weight(1f / 3)) }
            }
            // An 8dp gap follows every row, including the last one.
            VerticalSpacer(8.dp)
        }
    }
}

@Composable
fun FilterContent(filter: FeaturesState) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            modifier = Modifier.padding(horizontal = 24.dp),
            color = MaterialTheme.colors.divider
        )
        Box(
            modifier = Modifier
                .padding(24.dp)
        ) {
            // Only ErrorState, LoadingState and SuccessState render content; any other
            // FeaturesState leaves just the divider and the padded, empty box.
            when (filter) {
                is ErrorState -> {
                    Column {
                        Text(
                            text = stringResource(R.string.features),
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = MaterialTheme.colors.primaryText,
                            style = sectionTitleStyle
                        )
                        VerticalSpacer(4.dp)
                        // The state's retryClickAction is passed straight to the button, so what a
                        // retry does depends entirely on whoever built the ErrorState.
                        Button(
                            text = stringResource(R.string.retry),
                            onClick = filter.retryClickAction,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }

                // LoadingState is matched by equality rather than by type, so it is used as a
                // single object value.
                LoadingState -> DefaultFeatureSections()
                is SuccessState -> FilterSections(filter)
                else -> {}
            }

        }

    }
}

@Composable
fun FeatureOptionGrid(
    featureOptions: List<FeatureOption>,
    onFeatureClicked: (FeatureOption) -> Unit
) = Column(
    modifier = Modifier
        .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // chunked(3) splits the list into rows of three; for example, 5 options become rows of 3 and
    // 2. An empty list draws nothing.
    featureOptions.chunked(size = 3).forEach { rowItems ->
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each tile's click lambda captures its own item, so the callback receives exactly the
            // option that was tapped.
            rowItems.forEach { item ->
                FeatureOptionItem(
                    option = item,
                    modifier = Modifier.weight(1f / 3).fillMaxHeight(),
                    onClicked = { onFeatureClicked(item) }
                )
            }
            // Same padding rule as in featureRows: a row of 2 tiles gets 1 Spacer weighted 1/3.
            repeat(3 - rowItems.size) { Spacer(modifier = Modifier.weight(1f / 3)) }
        }
        VerticalSpacer(8.dp)
    }
}

/**
 * Same layout and section titles as FilterSections, with placeholders in place of real tiles. The
 * 3 and 6 placeholders draw one row and two rows.
 */
@Composable
fun DefaultFeatureSections() = Column(
    modifier = Modifier
        .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    Text(
        text = stringResource(R.string.access_and_privacy),
        modifier = Modifier.padding(bottom = 4.dp),
        color = MaterialTheme.colors.primaryText,
        style = sectionTitleStyle
    )
    featureRows(placeholderItems = 3)
    VerticalSpacer(16.dp)
    Text(
        text = stringResource(R.string.other_features),
        modifier = Modifier.padding(bottom = 4.dp),
        color = MaterialTheme.colors.primaryText,
        style = sectionTitleStyle
    )
    featureRows(placeholderItems = 6)
}

/**
 * Both grids forward taps to filter.onFeatureClicked. A tile's selected look changes only when a
 * new SuccessState arrives whose options carry the updated isSelected.
 */
@Composable
fun FilterSections(filter: SuccessState) = Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    Text(
        text = stringResource(R.string.access_and_privacy),
        modifier = Modifier.padding(bottom = 4.dp),
        color = MaterialTheme.colors.primaryText,
        style = sectionTitleStyle
    )
    FeatureOptionGrid(
        featureOptions = filter.accessAndPrivacyFeatures,
        onFeatureClicked = { filter.onFeatureClicked(it) }
    )
    VerticalSpacer(16.dp)
    Text(
        text = stringResource(R.string.other_features),
        modifier = Modifier.padding(bottom = 4.dp),
        color = MaterialTheme.colors.primaryText,
        style = sectionTitleStyle
    )
    FeatureOptionGrid(
        featureOptions = filter.otherFeatures,
        onFeatureClicked = { filter.onFeatureClicked(it) }
    )
}
