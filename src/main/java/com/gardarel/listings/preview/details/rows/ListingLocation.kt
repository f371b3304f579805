/*
 * Renders the location section of a listing's details: a divider, a title, a map box with
 * overlays, and a footer that invites the user to place a reservation. The map is a lite-mode
 * MapView that rememberMapViewWithLifecycle creates and ties to the host lifecycle, and
 * LocationMapRow receives it. Each update redraws the map from the AddressItem state.
 * showListingLocation draws the listing pin when no user location is known.
 * showUserAndListingLocation draws both pins and frames them with prepareLatLngBounds. User
 * actions such as toggling focus, dismissing the banner, allowing access or reserving go back to
 * the item's callbacks and change nothing here directly.
 */
package com.gardarel.listings.preview.details.rows

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborSecondaryButton
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue60
import com.gardarel.appresources.Blue70
import com.gardarel.appresources.Gray60
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.White
import com.gardarel.listings.R
import com.gardarel.listings.preview.details.ListingDetailItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun LocationMapRow(item: ListingDetailItem.AddressItem, mapView: MapView) {
    // Logs every time this composable recomposes, not only its first render.
    Log.d("Compose", "LocationMapRow: Rendering")
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider()
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.location),
            color = MaterialTheme.colors.Black,
            style = NeighborTypography.subhead2
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Clipping to a 12dp rounded shape also clips the map and every overlay drawn inside the
        // box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(260.dp)
                .clip(RoundedCornerShape(12.dp))
        ) {
            // The map is emitted first so that the banner or toggle button that follows is drawn
            // on top of it.
            LocationMap(item, mapView)
            // The banner takes precedence: while it is shown, no focus toggle appears, even if a
            // user location is already known. With no banner and no user location, the map has no
            // overlay.
            when {
                item.showLocationPermissionBanner -> LocationPermissionBanner(item)
                item.userLocation != null ->
                    FocusToggleButton(
                        item,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(8.dp)
                    )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        AddressFooter(item)
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
fun FocusToggleButton(item: ListingDetailItem.AddressItem, modifier: Modifier = Modifier) {
    // The icon is gray and upright (0°) while the listing pin has focus, and blue and turned 90°
    // while both pins are framed. Both values animate between the two states.
    val contentColor = if (item.focusOnListingPin) MaterialTheme.colors.Gray60 else MaterialTheme.colors.Blue60
    val iconDegree = if (item.focusOnListingPin) 0f else 90f
    IconButton(
        onClick = { item.onLocationPinClicked() },
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colors.surface)
            .border(1.dp, color = MaterialTheme.colors.Gray60, CircleShape),
        content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_crosshairs_circle),
                tint = animateColorAsState(contentColor).value,
                contentDescription = "Toggle focus",
                modifier = Modifier.rotate(animateFloatAsState(iconDegree).value)
            )
        }
    )
}

@Composable
private fun AddressFooter(item: ListingDetailItem.AddressItem) {
    val boldStyle = NeighborTypography.body3.copy(color = MaterialTheme.colors.Gray70)
    val linkSpan = NeighborTypography.body3.copy(color = MaterialTheme.colors.Blue60).toSpanStyle()
    // Only "place a reservation " carries the annotation. The prefix "To see the exact address, "
    // is 26 characters and the link text is 20, so offsets 26 to 45 fall inside it.
    val footerText = buildAnnotatedString {
        withStyle(style = boldStyle.toParagraphStyle()) {
            withStyle(style = boldStyle.toSpanStyle()) {
                append("To see the exact address, ")
                // The annotation opened here stays open until the pop() below. It therefore spans
                // exactly the text appended in between, independent of the nested withStyle block.
                pushStringAnnotation(
                    tag = "placeReservation",
                    annotation = "placeReservation"
                )
                withStyle(
                    style = linkSpan
                ) {
                    append("place a reservation ")
                }
                pop()
                append("and await host approval.")
            }
        }
    }

    ClickableText(
        text = footerText,
        onClick = { offset ->
            footerText.getStringAnnotations(tag = "placeReservation", start = offset, end = offset)
                .firstOrNull()
                ?.let { item.placeReservationClickAction() }
        }
    )
}

@Composable
private fun LocationPermissionBanner(item: ListingDetailItem.AddressItem) {
    // Outer padding insets the card 16dp from the map edges. Inner padding is applied only at
    // start and bottom, and the end inset comes from the button's own end padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(MaterialTheme.shapes.small)
            .shadow(
                elevation = 4.dp,
                shape = MaterialTheme.shapes.small,
            )
            .background(color = MaterialTheme.colors.White)
            .padding(start = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "See the approximate distance",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.Gray70,
                style = NeighborTypography.body3,
            )
            IconButton(
                onClick = { item.accessBannerDismissed() },
                content = { Icon(painterResource(id = R.drawable.btn_close_24dp), contentDescription = null) }
            )
        }
        NeighborSecondaryButton(
            onClick = { item.allowAccessClickAction() },
            text = "Allow location access",
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            iconPainter = painterResource(id = R.drawable.ic_location_pin),
            contentColor = MaterialTheme.colors.Blue70,
        )
    }
}

@Composable
private fun LocationMap(
    item: ListingDetailItem.AddressItem,
    view: MapView
) {
    // The factory returns the MapView passed in rather than building a new one, so the same
    // remembered view is reused across recompositions.
    AndroidView({ view }, modifier = Modifier
        .fillMaxSize()
        .clickable(
            enabled = item.userLocation != null,
            onClick = { item.onLocationPinClicked() }
        )
        ,update = { androidMapView ->
        CoroutineScope(Dispatchers.Main).launch {
            val context = androidMapView.context
            androidMapView.getMapAsync { map ->
                map.uiSettings.isMapToolbarEnabled = false
                val userLocation = item.userLocation
                // Markers of an earlier update are removed, and padding is reset so an earlier
                // banner's top padding does not carry over.
                map.clear()
                map.setPadding(0, 0, 0, 0)
                // The listing-only view is drawn only without a user location. When one is known,
                // showUserAndListingLocation draws both markers and sets the padding and camera.
                if (userLocation == null) {
                    showListingLocation(context, map, item.listingLocation, item.showLocationPermissionBanner)
                } else {
                    showUserAndListingLocation(context, map, item.listingLocation, userLocation, item.focusOnListingPin)
                }
            }
        }
    })
}

/**
 * Draws the single listing pin and centres the camera on it at zoom 14.
 */
fun showListingLocation(
    context: Context,
    map: GoogleMap,
    listingLocation: LatLng,
    showLocationPermissionBanner: Boolean
) {
    map.addMarker(
        MarkerOptions()
            .position(listingLocation)
            .icon(context.bitmapDescriptorFromVector(R.drawable.ic_listing_rough_location_pin))
            .anchor(0.5f, 0.5f)
    )
    if (showLocationPermissionBanner) {
        // Top padding equal to the grid_30 dimension shifts the camera centre down, so the pin
        // sits in the visible area below the banner rather than behind it.
        map.setPadding(0, context.resources.getDimensionPixelSize(R.dimen.grid_30), 0, 0)
    } else {
        map.setPadding(0, 0, 0, 0)
    }
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(listingLocation, 14f))
}

/**
 * Adds both pins, then either zooms to the listing or frames both points, depending on
 * focusOnListingPin.
 */
private fun showUserAndListingLocation(
    context: Context,
    map: GoogleMap,
    listingLocation: LatLng,
    userLocation: LatLng,
    focusOnListingPin: Boolean
) {
    map.addMarker(
        MarkerOptions()
            .position(listingLocation)
            .title("Listing")
            .icon(context.bitmapDescriptorFromVector(R.drawable.ic_listing_rough_location_pin))
            .anchor(0.5f, 0.5f)
    )
    map.addMarker(
        MarkerOptions()
            .position(userLocation)
            .icon(context.bitmapDescriptorFromVector(R.drawable.ic_my_location_pin))
            .anchor(0.5f, 0.5f)
    )
    map.setPadding(0, 0, 0, 0)

    if (focusOnListingPin) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(listingLocation, 14f))
    } else {
        // The bounds already contain their own margin from prepareLatLngBounds, so no pixel
        // padding is passed here.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(prepareLatLngBounds(listingLocation, userLocation), 0))
        // Limit the zoom level so as to not be too tight
        map.moveCamera(
            CameraUpdateFactory.zoomTo(map.cameraPosition.zoom.coerceAtMost(14f))
        )
    }
}

/**
 * Builds bounds around both points with a margin of 15% of the distance between them, so neither
 * pin lies on the map edge.
 */
private fun prepareLatLngBounds(listingLocation: LatLng, userLocation: LatLng): LatLngBounds {
    // The distance is in metres. Example: points 2,000 m apart give a 300 m margin.
    val distanceToListing = SphericalUtil.computeDistanceBetween(listingLocation, userLocation)
    val padding = 0.15 * distanceToListing
    return LatLngBounds.builder()
        .include(listingLocation)
        .include(userLocation)
        .apply {
            // The headings in degrees are east, north, south and west. Offsetting each point in
            // all four directions widens the box on every side. If the two points coincide, the
            // margin is 0 and the offsets add nothing.
            listOf(90.0, 0.0, 180.0, 270.0).forEach {
                include(SphericalUtil.computeOffset(listingLocation, padding, it))
                include(SphericalUtil.computeOffset(userLocation, padding, it))
            }
        }
        .build()
}

/**
 * Rasterises a drawable resource into a marker icon.
 */
fun Context.bitmapDescriptorFromVector(vectorResId: Int): BitmapDescriptor {
    // The `!!` throws if no drawable is found for the resource id.
    val vectorDrawable = ContextCompat.getDrawable(this, vectorResId)!!
    // Bounds must be set before drawing, otherwise the drawable draws nothing. The bitmap is sized
    // to the drawable's intrinsic dimensions to match.
    vectorDrawable.setBounds(
        0,
        0,
        vectorDrawable.intrinsicWidth,
        vectorDrawable.intrinsicHeight
    )
    val bitmap = Bitmap.createBitmap(
        vectorDrawable.intrinsicWidth,
        vectorDrawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    vectorDrawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

@Composable
fun rememberMapViewWithLifecycle(): MapView {
    val context = LocalContext.current
    // remember keeps one MapView for the composition's lifetime, so map state and the lifecycle
    // binding survive recomposition.
    val mapView = remember {
        // Lite mode shows a non-interactive map image. Clearing the view's own click flags leaves
        // tap handling to the Compose clickable modifier in LocationMap.
        MapView(context, GoogleMapOptions().liteMode(true)).apply {
            id = R.id.mapView
            isClickable = false
            isLongClickable = false
        }
    }
    val lifecycleObserver = rememberMapLifecycleObserver(mapView)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keying the effect on the lifecycle re-registers the observer if the owner changes. Removing
    // the observer on dispose stops events from reaching a MapView that has left the composition.
    DisposableEffect(lifecycle) {
        // When it is added, the observer receives the events that bring it up to the owner's
        // current state, so the MapView gets onCreate, onStart and onResume even if the screen is
        // already resumed.
        lifecycle.addObserver(lifecycleObserver)

        onDispose {
            lifecycle.removeObserver(lifecycleObserver)
        }
    }
    return mapView
}

@Composable
fun rememberMapLifecycleObserver(mapView: MapView): LifecycleEventObserver =
    remember(mapView) {
        LifecycleEventObserver { _, event ->
            when (event) {
                // onCreate receives an empty Bundle, so no previously saved map state is restored.
                Lifecycle.Event.ON_CREATE -> mapView.onCreate(Bundle())
                Lifecycle.Event.ON_START -> mapView.onStart()
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                Lifecycle.Event.ON_STOP -> mapView.onStop()
                Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                else -> throw IllegalStateException()
            }
        }
    }

@Composable
fun PreviewLocationMapRow(
    @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean,
) = AppThemePreviewBox(isDarkTheme = isDarkTheme) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider()
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.location),
            color = MaterialTheme.colors.Black,
            style = NeighborTypography.subhead2
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box {
            Image(
                painter = painterResource(id = R.drawable.static_map_view_placeholder),
                contentDescription = null
            )
            Icon(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(8.dp),
                painter = painterResource(id = R.drawable.ic_crosshairs_circle),
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        val gray = NeighborTypography.body3.copy(color = MaterialTheme.colors.Gray70)
        val blue = NeighborTypography.body3.copy(color = MaterialTheme.colors.Blue60)
        // The text carries no annotation and onClick is empty, so taps in the preview do nothing.
        ClickableText(
            text = buildAnnotatedString {

                withStyle(
                    gray.toParagraphStyle()
                ) {
                    withStyle(gray.toSpanStyle()) {
                        append("To see the exact address, ")
                    }

                    withStyle(blue.toSpanStyle()) {
                        append("place a reservation ")
                    }

                    append("and await host approval.")
                }
            },
            onClick = {}
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}
