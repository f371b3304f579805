/*
 * Builds the home page in Compose. HomepageScreen reads state from a ListingSearchViewModel's
 * flows and LiveData, wires its methods in as callbacks and passes everything to HomepageContent.
 * HomepageContent stacks a search field above a box in which the prediction list is drawn over the
 * scrolling page. ListContent fixes the order of the page's sections and adds the review and
 * listing sections only once their data has loaded. The search query lives in the predictions
 * state, so typing, clearing and back presses all go through its onQueryUpdated callback.
 */
package app.home.ui

import android.Manifest
import android.location.Location
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import com.gardarel.js.R
import com.gardarel.repositories.network.search.result.SearchResultListing
import app.search.PredictionEntry
import app.search.PredictionsState
import com.gardarel.search.tab.HomepageReviewList
import androidx.activity.compose.BackHandler
import app.compose3.HorizontalSpacer
import modifiers.iconSize
import app.navigation4.Navigator
import app.features.PredictionListViews.PredictionList
import app.review.Resource
import app.review.Success
import app.ui.theme.AppColorPalette
import app.ui.theme.AppTypography
import app.ui.theme.accentColor
import app.ui.theme.iconColor
import app.ui.theme.secondaryTextColor
import app.ui.theme.textColor

/**
 * Holds no state of its own, since every value and callback comes from the caller. When
 * predictionsState is null, the field shows an empty query, typing is dropped and the prediction
 * list gets a false visibility flag.
 */
@Composable
fun HomepageContent(
    reviews: Resource<HomepageReviewList>,
    listings: Resource<List<SearchResultListing>>,
    location: Location?,
    onPredictionClick: (PredictionEntry) -> Unit,
    onSearchClick: () -> Unit,
    onClearSearch: () -> Unit,
    onReviewClick: (Int) -> Unit,
    onNeighborhoodClick: (Int) -> Unit,
    onListingClick: (Int) -> Unit,
    onFilterClick: () -> Unit,
    predictionsState: PredictionsState?,
    enabled: Boolean
) {
    val focusManager = LocalFocusManager.current
    Column {
        // The field shows whatever query predictionsState holds, and its onSearch action runs
        // onClearSearch, which HomepageScreen fills with the model's onTextSearch.
        SearchField(
            query = predictionsState?.queryInput ?: "",
            onQueryChange = {
                val updateCallback = predictionsState?.onQueryUpdated;
                if (updateCallback != null) {
                    updateCallback(it)
                }
            },
            onSearch = onClearSearch
        )

        // The prediction list is drawn over the page content while a query is typed.
        Box(contentAlignment = Alignment.TopStart) {
            // ListContent is declared first in the Box, so PredictionList, declared after it, is
            // drawn on top of the page.
            ListContent(
                onReviewClick,
                reviews,
                listings,
                location,
                onSearchClick,
                onListingClick,
                onFilterClick,
                onNeighborhoodClick,
                enabled
            )
            // The visibility flag is true only for a non-null, non-blank query. For a null state
            // or null query the test becomes null == false, which is false, and a query of spaces
            // is blank, so it also gives false.
            PredictionList(
                predictionsState?.queryInput?.isBlank() == false,
                onPredictionClick,
                predictionsState,
                focusManager
            )
        }
    }
}

/**
 * Connects the view model to the stateless HomepageContent, and also registers page-event handling
 * and the location permission request.
 */
@Composable
fun HomepageScreen(
    model: ListingSearchViewModel,
    appCoordinator: Navigator,
) {
    // collectAsState reads each flow's current value and recomposes when it changes. The place
    // value is passed on as HomepageContent's reviews argument.
    val place by model.placeFlow.collectAsState()
    val listings by model.resultsFlow.collectAsState()
    val location by model.lastLocationFlow.collectAsState()
    // The holder is kept apart from its delegated value so the clear lambda below can read the
    // latest value at the moment it runs.
    val predictionsStateHolder = model.autocompleteViewModel.uiState.observeAsState()
    val predictionsState by predictionsStateHolder

    val onPredictionClick = model::onPredictionClicked
    val onFilterClick = model::showHostOnboarding
    val onNeighborhoodClick = model::applyFilter
    val onReviewClick = model::applyFilter
    val onListingClick = model::showListingDetail
    val onSearchClick = model::fetchCurrentPlace
    // The lambda is keyed on the holder rather than its value, so it survives recompositions yet
    // still calls whichever onQueryUpdated is current when it fires, sending it an empty string.
    val onClearSearch: () -> Unit = remember(predictionsStateHolder) {
        { predictionsStateHolder.value?.onQueryUpdated?.invoke("") }
    }

    // While there is query text, back clears it and so hides the predictions. With a blank query
    // this handler is disabled and the press passes on to the next handler.
    BackHandler(enabled = predictionsState?.queryInput?.isBlank() == false, onBack = onClearSearch)

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The effect is keyed on lifecycleOwner, so a new owner disposes the old registration and
    // observes again. removeObservers drops every pageEvents observer tied to that owner, not only
    // this one.
    DisposableEffect(lifecycleOwner) {
        // Each page event is handed to ReviewEventHandlerLambda, which is built with the navigator
        // and the Context captured when the effect started.
        val observer = Observer(ReviewEventHandlerLambda(appCoordinator, context))
        model.pageEvents.observe(lifecycleOwner, observer)
        onDispose { model.pageEvents.removeObservers(lifecycleOwner) }
    }

    // Requests coarse location. If it is granted, the model's pendingAction runs; if it is denied,
    // the false branch yields null and nothing happens.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        when (isGranted) {
            true -> model.pendingAction()
            false -> null
        }
    }
    val permissionLauncher: () -> Unit = { launcher.launch(Manifest.permission.ACCESS_COARSE_LOCATION) }
    // This is reassigned on every recomposition, so the model's onDismiss holds a lambda that
    // launches this composition's permission request.
    model.onDismiss = permissionLauncher

    // isGuest reaches Heading as its showPricing flag, passing through HomepageContent and
    // ListContent.
    val enabled = model.isGuest
    HomepageContent(
        place,
        listings,
        location,
        onPredictionClick,
        onSearchClick,
        model::onTextSearch,
        onReviewClick,
        onNeighborhoodClick,
        onListingClick,
        onFilterClick,
        predictionsState,
        enabled
    )
}

/**
 * Emits the sections in a fixed order, 24dp apart, and skips the review and listing sections until
 * their data arrives.
 */
@Composable
fun ListContent(
    onReviewClick: (Int) -> Unit,
    reviews: Resource<HomepageReviewList>,
    listings: Resource<List<SearchResultListing>>,
    location: Location?,
    onSearchClick: () -> Unit,
    onListingClick: (Int) -> Unit,
    onFilterClick: () -> Unit,
    onNeighborhoodClick: (Int) -> Unit,
    enabled: Boolean
) {
    LazyColumn(
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // useLocationItem returns the item's content lambda itself, so its result is passed as
        // content instead of being called inside a block.
        item(content = useLocationItem(onSearchClick))
        item { PressComposables.firstItem() }
        item { Heading(enabled) }
        item { PressComposables.pressSection() }
        item { IndexedItemContent(onReviewClick) }
        item { PressComposables.tagline() }

        // A resource that is not a Success fails the safe cast and adds no review item, and a
        // Success whose data is null is skipped as well.
        val reviewsSuccess = reviews as? Success<HomepageReviewList>
        if (null != reviewsSuccess) {
            val reviewList = reviewsSuccess.data
            if (null != reviewList) {
                item { ReviewList(reviewList) }
            }
        }
        item { PressComposables.secondItem() }
        item { PressComposables.thirdItem() }
        val listingsSuccess = listings as? Success<List<SearchResultListing>>
        if (null != listingsSuccess) {
            val results = listingsSuccess.data
            // Listings need a non-empty list and a known location. For example, three results with
            // a null location show nothing until the location flow emits.
            if (null != results && results.isNotEmpty() && null != location) {
                item {
                    ListingsContent(results, location, onListingClick)
                }
            }
        }
        item { PressComposables.fourthItem() }
        item { becomeHostSection(onFilterClick) }
        item { SuggestionsContentLambda(onNeighborhoodClick) }
        item { PressComposables.spacerItem() }
    }
}

/**
 * Always shows the heading text. The 8dp gap and the centered row of two icon-and-label pairs
 * appear only when showPricing is true.
 */
@Composable
fun Heading(showPricing: Boolean) {
    Text(
        text = stringResource(R.string.home_page_heading),
        modifier = Modifier.padding(horizontal = 24.dp),
        color = AppColorPalette.textColor(MaterialTheme.colorScheme),
        style = AppTypography.displayLarge
    )
    if (showPricing) {
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_dollar_sign_square_filled),
                contentDescription = null,
                modifier = Modifier.iconSize(20),
                tint = AppColorPalette.iconColor(MaterialTheme.colorScheme)
            )
            HorizontalSpacer(8.dp)
            Text(
                text = stringResource(R.string._50_percent_cheaper),
                color = AppColorPalette.secondaryTextColor(MaterialTheme.colorScheme),
                style = AppTypography.titleSmall
            )
            // 24dp separates the two pairs, while 8dp separates each icon from its label.
            HorizontalSpacer(24.dp)
            Icon(
                painter = painterResource(R.drawable.ic_shield_lock_fill),
                contentDescription = null,
                modifier = Modifier.iconSize(20),
                tint = AppColorPalette.accentColor(MaterialTheme.colorScheme)
            )
            HorizontalSpacer(8.dp)
            Text(
                text = stringResource(R.string._14x_safer),
                color = AppColorPalette.secondaryTextColor(MaterialTheme.colorScheme),
                style = AppTypography.titleSmall
            )
        }
    }
}

/**
 * Padding comes first, so the shadow, clip and size all apply inside the 24dp side margins. The
 * shadow comes before the clip, so it is drawn around the rounded shape instead of being cut off
 * by it.
 */
@Composable
fun NeighborhoodImage() {
    Image(
        painter = painterResource(R.drawable.il_neighborhood),
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .shadow(16.dp, RoundedCornerShape(24.dp), spotColor = Color.Black.copy(alpha = 0.7f))
            .clip(RoundedCornerShape(24.dp))
            .fillMaxWidth()
            .height(200.dp),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun GarageImage() {
    // Uses the same frame as NeighborhoodImage without the shadow: 200dp tall, full width inside
    // 24dp margins, and cropped to fill the rounded corners.
    Image(
        painter = painterResource(R.drawable.photograph_garage),
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .clip(RoundedCornerShape(24.dp))
            .fillMaxWidth()
            .height(200.dp),
        contentScale = ContentScale.Crop
    )
}
