/*
 * Draws the estimation screen, which slides between a hidden and a shown layout as one animated
 * progress value goes from 0 to 1. showEstimationScreen turns the stage into that progress and
 * stacks the full-screen map layer under the progress content. showProgressContent places three
 * layers from the progress value: the detail text, the image, and the footer row. The detail
 * column reports its measured height back through a callback, and that height then sets the
 * image's top padding. The progress area height is read once from shared preferences and used as a
 * top spacer in the details.
 */
package app.webmap

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.gardarel.js.R
import common.HandleBackPress
import common.VerticalSpacer
import common.isInPreview
import common.pxToDp
import components.EstimateFooter
import components.FullScreenMapContent
import components.PriceText
import strings.localizedStringResource
import theme.bodyTextStyle
import theme.largeTextStyle
import theme.messageTextColor
import theme.overlayColor
import theme.panelColor
import theme.placeholderColor
import theme.placeholderHighlightColor
import theme.primaryTextColor
import theme.progressIndicatorColor

@Composable
fun showMessage(state: EstimationState.Details) {
    // Any other Estimate variant draws nothing, so this slot can be empty.
    when (val estimate = state.estimate) {
        is EstimationState.Estimate.Value -> PriceText(estimate.value)
        // An empty Text keeps the line height of largeTextStyle, and the shimmer placeholder
        // covers 40% of the width until a value arrives.
        EstimationState.Estimate.Loading -> Text(
            text = "",
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .placeholder(
                    visible = true,
                    color = MaterialTheme.colors.placeholderColor,
                    shape = MaterialTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.placeholderHighlightColor)
                ),
            style = largeTextStyle
        )
        is EstimationState.Estimate.Message -> Text(
            text = estimate.text,
            color = MaterialTheme.colors.messageTextColor,
            style = largeTextStyle
        )
        else -> {}
    }
}

@Composable
fun showFullScreenMap(fullScreenMapState: EstimationState.FullScreenMap) {
    // Shown dims the background and draws the map. Loading, or Pending with isLoading true, shows
    // only the spinner. Anything else draws nothing.
    if (fullScreenMapState is EstimationState.FullScreenMap.Shown) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background.copy(alpha = ContentAlpha.medium))
        ) {
            FullScreenMapContent(fullScreenMapState.mapData, fullScreenMapState.mapConfig)
        }
    } else if (fullScreenMapState is EstimationState.FullScreenMap.Loading ||
        (fullScreenMapState is EstimationState.FullScreenMap.Pending && fullScreenMapState.isLoading)
    ) {
        showFooter()
    }
}

@Composable
fun showProgressContent(state: EstimationState.Details, progress: Float) {
    HandleBackPress { state.onBack() }
    // Starts at 0 px until the stored value has been read in the effect below.
    val (progressHeight, setProgressHeight) = remember { mutableStateOf(0) }
    // Filled by showEstimateDetails each time it is laid out, so the first frame uses 0 until the
    // column has been measured.
    val (contentHeight, setContentHeight) = remember { mutableStateOf(0) }
    val context = LocalContext.current
    // Restores the stored height of the progress area
    LaunchedEffect(Unit) {
        setProgressHeight(
            context.getSharedPreferences("lq_data_pref", Context.MODE_PRIVATE)
                .getInt("lq_data_pref_prog_height", 0)
        )
    }
    // At progress 0 the content is fully transparent but still composed and laid out, so its
    // height is already measured when the animation starts.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .alpha(if (progress == 0f) 0f else 1f)
            .background(MaterialTheme.colors.background)
    ) {
        val width = maxWidth
        val height = maxHeight
        // pxToDp converts the measured pixel height so it can be scaled by progress. Example: 200
        // dp content at progress 0.5 gives a 100 dp top padding on the image.
        val contentTop = pxToDp(contentHeight)
        val inset = 16.dp
        // Height left below the image once it has shrunk to a square of the box width
        val collapsedSpace = height - (width - inset)
        // Argument order matters here: minValue gets the content top in dp, maxValue gets
        // progress, onValueChange stores the measured height, and steps gets the stored progress
        // height in px.
        showEstimateDetails(contentTop.value, progress, setContentHeight, progressHeight, state)
        showImage(
            state.image,
            Modifier
                .padding(top = contentTop * progress)
                .height(height - collapsedSpace * progress)
                .padding(horizontal = inset * progress)
                .clip(RoundedCornerShape((20 * progress).dp))
        )
        // At progress 0 the footer row is pushed down by collapsedSpace (416 dp in the example),
        // and it reaches its bottom-aligned place at progress 1.
        showWeightedRow(
            state,
            Modifier
                .fillMaxSize()
                .offset(y = (1 - progress) * collapsedSpace)
        )
    }
}

@Composable
fun showEstimationScreen(state: EstimationState.Screen) {
    Box(modifier = Modifier.fillMaxSize()) {
        // rememberSaveable keeps the target across configuration changes, so the screen does not
        // restart from 0 after recreation.
        val (progressTarget, setProgressTarget) = rememberSaveable { mutableStateOf(0f) }
        val progress by animateFloatAsState(
            targetValue = progressTarget,
            animationSpec = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
            label = "Estimation Screen Progress"
        )
        // Runs again whenever stage changes. The 1000 ms tween then animates progress from its
        // current value toward the new target, so a change partway through reverses smoothly.
        LaunchedEffect(state.stage) {
            setProgressTarget(
                when (state.stage) {
                    EstimationState.Stage.Hidden -> 0f
                    EstimationState.Stage.Shown -> 1f
                }
            )
        }
        // Drawn first, so the progress content is painted on top of the map.
        showFullScreenMap(state.fullScreenMap)
        showProgressContent(state.details, progress)
    }
}

@Composable
fun showFooter() {
    Box(modifier = Modifier.fillMaxSize()) {
        // The outer size is 48 dp and the inner padding is 10 dp, which leaves a 28 dp ring on the
        // translucent circle in the bottom-end corner.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(12.dp)
                .size(48.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colors.overlayColor.copy(alpha = 0.8f))
                .padding(10.dp),
            color = progressIndicatorColor,
            strokeWidth = 2.dp
        )
    }
}

@Composable
fun showTitle(state: EstimationState.Details) {
    Text(
        text = state.title,
        modifier = Modifier.padding(top = 24.dp),
        color = MaterialTheme.colors.primaryTextColor,
        style = bodyTextStyle
    )
}

@Composable
fun showWeightedRow(state: EstimationState.Details, modifier: Modifier) {
    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.panelColor.copy(alpha = 0.75f))
                .align(Alignment.BottomCenter)
        ) {
            Divider()
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The weighted spacer takes all free width, so the footer always sits at the end
                // of the row.
                Spacer(Modifier.weight(1f))
                EstimateFooter(state.footer, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
            }
        }
    }
}

@Composable
fun showEstimateDetails(
    minValue: Float,
    maxValue: Float,
    onValueChange: (Int) -> Unit,
    steps: Int,
    state: EstimationState.Details
) {
    // The vertical offset is −(1 − progress) × content height. Example: a 200 dp column at
    // progress 0.25 is moved up 150 dp, and at progress 1 it sits in place. The offset does not
    // change the measured size that is reported.
    Column(
        modifier = Modifier
            .offset(y = (-((1 - maxValue) * minValue)).dp)
            .padding(horizontal = 16.dp)
            .onGloballyPositioned { onValueChange(it.size.height) }
            .animateContentSize()
    ) {
        // Converts the stored progress height from pixels so the text starts below that area, plus
        // the fixed 52 dp that follows.
        Spacer(Modifier.height(pxToDp(steps)))
        Spacer(Modifier.height(52.dp))
        showTitle(state)
        showMessage(state)
        Text(
            text = localizedStringResource(R.string.per_year),
            color = MaterialTheme.colors.primaryTextColor,
            style = bodyTextStyle
        )
        VerticalSpacer(12.dp)
    }
}

@Composable
fun showImage(image: ImageBitmap?, modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // In a preview a bundled drawable is drawn instead of the bitmap. Outside previews a null
        // image leaves an empty box that still takes the size from the modifier.
        if (isInPreview()) {
            Image(
                painter = painterResource(R.drawable.il_nbr_lady_with_boxes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else if (image != null) {
            Image(
                bitmap = image,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
