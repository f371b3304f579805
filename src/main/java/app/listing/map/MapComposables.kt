/*
 * Shows search listings on a Google Map and keeps the camera, the visible markers and the selected
 * listing in step with the search state. MapScreen owns a saveable camera state. It reports to
 * searchResultState each time the camera settles and animates the camera on MapCommand events from
 * the flow. GoogleMapContent draws the map with padding for the overlays, and ListingClusters
 * draws a card marker for each visible listing plus the center pin. Taps go back out through
 * setShowSelection and setLastSelectedListingId, and the caller feeds the results back in as
 * selectedListingId and showSelection.
 */
package app.listing.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColorPalette
import app.ui.theme.ColorPalette
import app.ui.theme.Typography
import app.ui.theme.bodyText
import app.ui.theme.titleTextColor
import app.ui.util.ObserveAsEvents
import app.compose3.coloredShadow
import app.ui.util.dpToPx
import animation.drawableToBitmap
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.MarkerInfoWindowContent
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.rememberMarkerState
import com.gardarel.js.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.listing4.ListingCardMapper.ListingResultCardItem
import app.search.SearchViewModel.SearchResultState
import app.search.SearchViewModel.MapCommand
import app.search.SearchViewModel.CenterPinState
import app.features.ComponentMeasurement

@Composable
fun MapScreen(
    mapEvent: Flow<MapCommand>,
    searchResultState: SearchResultState?,
    componentMeasurement: ComponentMeasurement,
    setShowSelection: (Boolean) -> Unit,
    selectedListingId: Int?,
    showSelection: Boolean,
    setLastSelectedListingId: (Int) -> Unit,
    peekHeight: Float,
) {
    // The scope is tied to this composable, so camera animations launched by HandleMapEvents are
    // cancelled when the screen leaves composition.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Camera position state saver to keep last position on fresh screen
    val defaultLatLng = LatLng(39.5, -98.35) // Center of USA

    // The Saver restores the camera after recreation, so the zoom-3 default is used only on first
    // creation.
    val cameraPositionState: CameraPositionState =
        rememberSaveable(saver = CameraPositionState.Saver) {
            CameraPositionState().apply {
                position = CameraPosition(defaultLatLng, 3f, 0f, 0f)
            }
        }

    // Detect when the map camera has stopped moving
    LaunchedEffect(cameraPositionState.isMoving) {
        // The effect restarts each time isMoving flips but acts only when it becomes false, so one
        // report is sent per settled move. A gesture reports the new target, and any other cause
        // reports null.
        if (!cameraPositionState.isMoving) {
            when (cameraPositionState.cameraMoveStartedReason) {
                CameraMoveStartedReason.GESTURE -> {
                    /** user moved the map **/
                    searchResultState?.onUserMovedCamera?.invoke(cameraPositionState.position.target)
                }

                else -> {
                    /** code movement moved the map i.e. on launch, selection etc **/
                    searchResultState?.onUserMovedCamera?.invoke(null)
                }
            }
        }
    }

    // control the map events/animation from anywhere well MVI
    HandleMapEvents(mapEvent, coroutineScope, cameraPositionState, dpToPx(40.dp).toInt())

    // The style loader below needs the context, which it captures once.
    val context = LocalContext.current

    // map style setup
    val mapStyle =
        remember {
            // remember has no keys, so the style is loaded once and never reloaded while this
            // composable stays in composition.
            mutableStateOf(
                MapProperties(
                    mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                        context,
                        R.raw.map_style
                    )
                )
            )
        }

    // map settings setup
    val mapSettings =
        remember {
            // Gestures and controls that would rotate, tilt or zoom the map through buttons are
            // all turned off. Pan and pinch zoom stay on.
            mutableStateOf(
                MapUiSettings(
                    compassEnabled = false,
                    indoorLevelPickerEnabled = false,
                    mapToolbarEnabled = false,
                    rotationGesturesEnabled = false,
                    tiltGesturesEnabled = false,
                    zoomControlsEnabled = false,
                )
            )
        }

    // The states are unwrapped here, so GoogleMapContent gets plain values.
    GoogleMapContent(
        cameraPositionState,
        mapStyle.value,
        mapSettings.value,
        setShowSelection,
        componentMeasurement,
        searchResultState,
        selectedListingId,
        showSelection,
        setLastSelectedListingId,
        peekHeight,
    )
}

@Composable
fun GoogleMapContent(
    cameraPositionState: CameraPositionState,
    mapStyle: MapProperties,
    mapSettings: MapUiSettings,
    setShowSelection: (Boolean) -> Unit,
    componentMeasurement: ComponentMeasurement,
    searchResultState: SearchResultState?,
    selectedListingId: Int?,
    showSelection: Boolean,
    setLastSelectedListingId: (Int) -> Unit,
    peekHeight: Float,
) {
    // The lambda is keyed on setShowSelection, so the same instance is kept across recompositions.
    // Tapping empty map closes the selection card.
    val onMapClick: (LatLng) -> Unit = remember(setShowSelection) {
        { setShowSelection(false) }
    }

    // The top and bottom padding come from the measured header offset and sheet peek height, so
    // the map's usable area sits between those overlays.
    val mapPadding = PaddingValues(
        start = 20.dp,
        top = componentMeasurement.totalTopOffset,
        end = 20.dp,
        bottom = componentMeasurement.peekHeightValue,
    )

    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        properties = mapStyle,
        uiSettings = mapSettings,
        onMapClick = onMapClick,
        contentPadding = mapPadding,
    ) {
        // Listing markers and the center pin are drawn inside the map's content scope.
        ListingClusters(
            searchResultState,
            cameraPositionState,
            selectedListingId,
            showSelection,
            setShowSelection,
            setLastSelectedListingId,
            peekHeight,
        )
    }
}

@Composable
fun HandleMapEvents(
    mapEvent: Flow<MapCommand>,
    coroutineScope: CoroutineScope,
    cameraPositionState: CameraPositionState,
    bottomSheetHeight: Int,
) {
    // Each command starts its own coroutine, so a new command can begin while an earlier animation
    // is still running.
    ObserveAsEvents(mapEvent) { event ->
        when (event) {
            is MapCommand.CenterMap -> {
                val lat = event.latitude
                val lng = event.longitude
                val latLng = LatLng(lat, lng)
                // newLatLng only moves the target. Zoom, tilt and bearing stay as they are.
                val cameraUpdate: CameraUpdate = CameraUpdateFactory.newLatLng(latLng)

                coroutineScope.launch {
                    // The animation lasts 1000 ms.
                    cameraPositionState.animate(cameraUpdate, 1000)
                }
            }

            is MapCommand.MoveCameraToLatLngBound -> {
                coroutineScope.launch {
                    // The whole event and the 40dp pixel height passed in by MapScreen go to
                    // animateBoundsSuspend.
                    cameraPositionState.animateBoundsSuspend(event, bottomSheetHeight)
                }
            }
        }
    }
}

@OptIn(MapsComposeExperimentalApi::class)
@Composable
fun ListingClusters(
    searchResultState: SearchResultState?,
    cameraPositionState: CameraPositionState,
    selectedListingId: Int?,
    showSelection: Boolean,
    setShowSelection: (Boolean) -> Unit,
    setLastSelectedListingId: (Int) -> Unit,
    peekHeight: Float,
) {
    // A null state yields no markers.
    val items: List<ListingResultCardItem> =
        searchResultState?.mapMarkerItems ?: emptyList()
    var visibleItems by remember { mutableStateOf(emptyList<ListingResultCardItem>()) }
    // A peek height of 0.1 or below counts as not measured yet. Until then every marker is hidden.
    val isDataReady = peekHeight > 0.1
    // Keep only the items inside the visible region once the camera settles
    LaunchedEffect(
        cameraPositionState.isMoving,
        isDataReady,
        items,
    ) {
        if (!isDataReady) {
            visibleItems = emptyList()
        } else if (!cameraPositionState.isMoving) {
            val projection = cameraPositionState.projection
            // Before the map is ready there is no projection, and the previous visibleItems are
            // kept. For example, with 200 results of which 15 lie inside the bounds, only those 15
            // reach Clustering.
            projection?.let {
                val bounds = it.visibleRegion?.latLngBounds
                if (bounds != null) {
                    visibleItems = items.filter { item -> bounds.contains(item.latLng) }
                }
            }
        }
    }

    // This list is rebuilt on every recomposition, so each item carries the current
    // selectedListingId.
    val clusterItems = visibleItems.map {
        ListingClusterItem(
            cardItem = it,
            selectedListingId = selectedListingId,
        )
    }

    val onClusterClick: (Cluster<ListingClusterItem>) -> Boolean =
        remember(setShowSelection, setLastSelectedListingId) {
            {
                // A cluster tap selects the member with the highest zIndex, the same one whose
                // card draws the cluster. An empty cluster selects nothing.
                val target = it.items.maxByOrNull { it.zIndex }
                target?.let {
                    setShowSelection(true)
                    setLastSelectedListingId(target.cardItem.listingId)
                }
                // Returning true consumes the tap, so the map does not zoom into the cluster.
                true
            }
        }
    val onClusterItemClick: (ListingClusterItem) -> Boolean =
        remember(setShowSelection, setLastSelectedListingId) {
            {
                setShowSelection(true)
                setLastSelectedListingId(it.cardItem.listingId)
                // Returning true also consumes a single-marker tap, so no default marker behavior
                // runs.
                true
            }
        }
    // A cluster is drawn as the card of its top member, not as a count.
    val clusterItemContent: @Composable (Cluster<ListingClusterItem>) -> Unit =
        { cluster ->
            cluster.items.maxByOrNull { it.zIndex }?.let {
                val card: ListingResultCardItem = it.cardItem
                // A card is highlighted only while the selection is shown. With selectedListingId
                // 7 but showSelection false, listing 7 is drawn unselected.
                val isSelected = showSelection && (selectedListingId == card.listingId)
                drawVehicleCard(card, isSelected)
            }
        }

    // A single item uses the same selection test and drawing as a cluster.
    val contentParam: @Composable (ListingClusterItem) -> Unit = { item ->
        val card: ListingResultCardItem = item.cardItem
        val isSelected = showSelection && (selectedListingId == card.listingId)
        drawVehicleCard(card , isSelected)

    }

    Clustering(
        items = clusterItems,
        onClusterClick = onClusterClick,
        onClusterItemClick = onClusterItemClick,
        clusterContent = clusterItemContent,
        clusterItemContent = contentParam,
    )
    // The center pin is drawn after the clusters and uses the largest zIndex, so it stays on top
    // of listing cards.
    CenterMarker(
        searchResultState,
        setShowSelection,
    )
}

@Composable
fun CenterMarker(
    searchResultState: SearchResultState?,
    setShowSelection: (Boolean) -> Unit,
) {
    // The type check also proves searchResultState is non-null, which lets the next line read
    // centerPinState without a null check.
    if (searchResultState?.centerPinState is CenterPinState.CenterPinVisible) {
        searchResultState.centerPinState.let { centerPinState ->
            val markerState = rememberMarkerState(
                key = "center",
                position = centerPinState.latLng,
            )
            // An anchor of (0.5, 0.5) centers the icon on the coordinate. The info window attaches
            // near the top of the icon.
            MarkerInfoWindowContent(
                state = markerState,
                icon = drawableToBitmap(
                    LocalContext.current,
                    R.drawable.ic_my_location_pin,
                ),
                anchor = Offset(0.5f, 0.5f),
                infoWindowAnchor = Offset(0.5f, 0.1f),
                zIndex = Float.MAX_VALUE,
                onClick =  remember (centerPinState.infoWindowData, setShowSelection) {
                    { marker ->
                        centerPinState.infoWindowData?.let {
                            // With info window data present, the selection card is closed.
                            // Returning false then lets the map do its default marker action of
                            // showing the info window.
                            setShowSelection(false)
                            false
                        } ?: true
                    }
                },
            ) { marker ->
                Column(
                    modifier = Modifier
                        .padding(start = 3.dp, top = 2.dp, end = 3.dp, bottom = 3.dp)
                        .coloredShadow(Color(ColorPalette.black.toULong()), 0.2f, 12.dp, 3.dp, 2.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(MaterialTheme.colors.surface)
                        .padding(16.dp),
                ) {
                    // A missing title or body is shown as empty text, not skipped.
                    Text(
                        centerPinState.infoWindowData?.title ?: "",
                        style = Typography.bodyMedium,
                        color = AppColorPalette.titleTextColor(MaterialTheme.colors),
                    )
                    Text(
                        centerPinState.infoWindowData?.body ?: "",
                        style = Typography.bodyLarge,
                        color = MaterialTheme.colors.bodyText,
                    )
                }
            }
        }
    }
}
