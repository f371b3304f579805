/*
 * Renders the location section of a listing preview: a divider, a title, a 260dp rounded map box
 * and a reservation hint below it. LocationMapRow builds the section from the other composables.
 * showMap keeps one lite-mode MapView across recompositions and ties it to the host lifecycle
 * through MapLifecycleObserver. Inside the map box, item.isExact chooses the location permission
 * card; otherwise a known location adds the focus toggle. Every tap is passed on to a callback on
 * ListingDetailItem, so the section holds no state beyond the remembered map view, its observer
 * and the animation values.
 */
package app.listings.preview

import android.util.Log
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetails.ListingDetailItem
import components.Button
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.BodyTextStyle
import theme.TitleTextStyle
import theme.active
import theme.cardBackground
import theme.iconTint
import theme.inactive
import theme.text
import theme.textSecondary

@Composable
fun LocationMapRow(item: ListingDetailItem) {
    // Runs on every recomposition, so the log shows how often this section is redrawn.
    Log.d("Compose", "LocationMapRow: Rendering")
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Divider()

        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.location),
            color = MaterialTheme.colors.text,
            style = TitleTextStyle
        )

        Spacer(modifier = Modifier.height(8.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(260.dp)
                .clip(RoundedCornerShape(12.dp))
        ) {
            // The map is drawn first so that the prompt or toggle placed after it in the Box draws
            // on top of it.
            showMap(item)

            // isExact is checked first, so the prompt wins even when location is set. When isExact
            // is false and location is null, no overlay is drawn.
            if (item.isExact) {
                LocationAccessPrompt(item)
            } else if (item.location != null) {
                focusToggle(
                    item,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        showReservationHint(item)

        Spacer(modifier = Modifier.height(32.dp))
    }
}


@OptIn(ExperimentalTextApi::class)
@Composable
fun showReservationHint(item: ListingDetailItem) {
    val textColor = MaterialTheme.colors.textSecondary
    val linkColor = MaterialTheme.colors.active
    val textStyle = BodyTextStyle
    val baseStyle = textStyle.copy(color = textColor)

    val annotatedText = buildAnnotatedString {
        // The paragraph style and then the span style are pushed here. The two pops at the end
        // close them in reverse order.
        pushStyle(baseStyle.toParagraphStyle())
        pushStyle(baseStyle.toSpanStyle())
        append("To see the exact address, ")

        // This tag must match the one looked up in onClick. Only the characters of "place a
        // reservation " carry it.
        withAnnotation(tag = "placeReservation", annotation = "placeReservation") {
            withStyle(style = textStyle.copy(color = linkColor).toSpanStyle()) {
                append("place a reservation ")
            }
        }

        append("and await host approval.")
        // closes the span and paragraph styles pushed at the start
        pop()
        pop()
    }

    // onClick gets the character offset of the tap. A range of offset to offset returns only
    // annotations that cover that character. A tap on offset 0 ("T") finds nothing and does
    // nothing. A tap inside the link finds one annotation and calls the callback once.
    ClickableText(
        text = annotatedText,
        onClick = { offset ->
            annotatedText.getStringAnnotations(
                tag = "placeReservation",
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                item.onPlaceReservationClick()
            }
        }
    )
}


@Composable
fun showMap(item: ListingDetailItem) {

    val context = LocalContext.current

    // No keys are given, so the same MapView and options live as long as this call stays in the
    // composition. Lite mode draws a static map image.
    val mapView = remember {
        val config = GoogleMapOptions().liteMode(true)
        MapView(context, config).apply {
            id = R.id.mapView
            isLongClickable = false
            isClickable = false
        }
    }

    // This is keyed on mapView, so the observer is only rebuilt if the view itself is replaced.
    val mapLifecycleObserver = remember(mapView) {
        MapLifecycleObserver(mapView)
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // This is keyed on lifecycle. If the owner changes, onDispose first removes the observer from
    // the old lifecycle, and then it is added to the new one. This keeps the observer from being
    // registered twice.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(mapLifecycleObserver)
        onDispose {
            lifecycle.removeObserver(mapLifecycleObserver)
        }
    }

    // factory hands back the remembered view instead of making a new one. update runs after
    // creation and again on recomposition with a changed item, and each run launches
    // mapCallbackCoroutine on the main dispatcher.
    AndroidView(
        factory = { mapView },
        update = { view ->
            CoroutineScope(Dispatchers.Main).launch {
                mapCallbackCoroutine(view, item)
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .clickable(enabled = item.location != null) { item.onToggleFocus() }
    )


}


@Composable
fun focusToggle(item: ListingDetailItem, modifier: Modifier = Modifier) {
    // highlighted gives the inactive colour at 0°, and not highlighted gives the active colour at
    // 90°. The animate*AsState calls ease between these values when highlighted changes.
    val iconColor =
        if (item.highlighted) MaterialTheme.colors.inactive else MaterialTheme.colors.active
    val rotation = if (item.highlighted) 0f else 90f

    IconButton(
        onClick = {
            item.onToggleFocus()
        },
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colors.l())
            .border(1.dp, MaterialTheme.colors.inactive, CircleShape)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_crosshairs_circle),
            contentDescription = "Toggle focus",
            tint = animateColorAsState(iconColor).value,
            modifier = Modifier
                .rotate(animateFloatAsState(rotation).value)
        )
    }
}

@Composable
fun LocationAccessPrompt(item: ListingDetailItem) {

    // The first 16dp padding sits outside the clip, shadow and background and keeps the card off
    // the map edges. The last padding insets the content at the start and bottom only. The button
    // adds its own 16dp end inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(MaterialTheme.shapes.a)
            .shadow(4.dp, MaterialTheme.shapes.a)
            .background(MaterialTheme.colors.cardBackground)
            .padding(start = 16.dp, bottom = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "See the approximate distance",
                color = MaterialTheme.colors.textSecondary,
                style = BodyTextStyle,
                modifier = Modifier.weight(1f)
            )
            IconButton(onClick = { item.onApproximateDistanceClick() }) {
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null
                )
            }
        }

        Button(
            onClick = { item.onAllowLocationClick() },
            text = "Allow location access",
            icon = painterResource(R.drawable.ic_location_pin),
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            iconTint = MaterialTheme.colors.iconTint
        )
    }
}
