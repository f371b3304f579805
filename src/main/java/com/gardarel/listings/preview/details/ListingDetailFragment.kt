package com.gardarel.listings.preview.details

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.gms.location.LocationServices
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.Inquiry
import com.gardarel.listings.preview.details.ListingPreviewViewModel
import commonui.ProgressIndicator
import app.links.PersonaInquiryLauncher
import app.chat.callbacks.ViewModelFactories
import kotlinx.coroutines.launch
import app.listingdetail.FooterData
import app.listingdetail.InquiryResultListener
import listingdetail.LifecycleEffect
import app.listingdetail.ScrollToSectionLambda
import listingsections.AccessSection
import listingsections.AdditionalTosSection
import app.listings.preview.ApprovalSection
import app.listings.preview.DividerSection
import listingsections.EmptyStateIcon
import app.listings.preview.FaqSection
import listingsections.FeatureGrid
import listingsections.FirstMonthDiscountSection
import listingsections.FooterContent
import listingsections.InfoSection
import listingsections.ListingDetailsSection
import listingsections.ListingItemCard
import app.listings.preview.ListingPreviewContent
import listingsections.ListingPrimarySheet
import listingsections.ListingSecondarySheet
import app.listings.preview.LocationSection
import listingsections.MorePlacesContent
import listingsections.NeedHelpSection
import listingsections.NeedToKnowRestrictionsContent
import listingsections.NoticeSection
import app.listings.preview.PhotoPagerSection
import app.listings.preview.PhotosSection
import app.listings.preview.PriceBreakdownSection
import listingsections.SafetySupportScreen
import app.analytics.Logger2
import app.listing4.ListingCardMapper
import app.navigation4.Navigator
import app.review.Resource
import theme.AppTheme
import theme.BodyMedium
import theme.ScrimTint
import theme.primaryBackground

class ListingDetailFragment : Fragment() {

    /**
     * Selects what the modal bottom sheet shows. EmptyState draws nothing and is only the starting
     * value, before anything has been clicked.
     */
    sealed class SheetState{
        object PrimaryState : SheetState()
        object EmptyState: SheetState()
        object SecondaryState: SheetState()
    }

    private var shareMenuItem: MenuItem? = null

    private val shareMenuItemId = 1

    private lateinit var dataRepository: PersonaInquiryLauncher
    private lateinit var inquiryLauncher: ActivityResultLauncher<Inquiry>

    @Composable
    fun ListingScreen(
        items: List<ListingDetailItem>,
        footerData: FooterData?,
        onItemClick: (SheetState) -> Unit
    ) {
        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.primaryBackground
                )
                .fillMaxSize()
        ) {
            val scope = rememberCoroutineScope()
            val scrollState = rememberLazyListState()


            val scrollToSection = ScrollToSectionLambda(scope, scrollState, items)
            // Scrolling is only offered when the list contains the target section
            val sectionScroller = if (items.indexOfFirst { it is ListingDetailItem.AdditionalTosItem } >= 0) scrollToSection else null

            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the lifecycle owner, so the effect is disposed and registered again if the
            // owner changes.
            DisposableEffect(lifecycleOwner, LifecycleEffect(lifecycleOwner, this@ListingDetailFragment))

            LazyColumn(
                modifier = Modifier.weight(1f),
                state = scrollState
            ) {
                // Keys must be unique within the LazyColumn. Adding the index keeps repeated types
                // apart, so DividerItem at 3 and 7 become "DividerItem_3" and "DividerItem_7".
                // Inserting an item shifts every later key, so those rows lose their remembered
                // state.
                itemsIndexed(items = items, key = { index, item -> "${item::class.simpleName}_$index" }) { _, item ->
                    ItemContent(item = item, onAction = { sectionScroller?.invoke() }) {
                        onItemClick(it)
                    }
                }
            }

            if (footerData != null) {
                // Every footer click opens the primary sheet, whatever the footer holds.
                FooterContent(data = footerData, onItemClick = { onItemClick(SheetState.PrimaryState) })
            }
        }
    }


    @Composable
    fun ErrorContent(state: Resource.ErrorResource<List<ListingDetailItem>>) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .clickable {
                        // The whole icon-and-message column is the tap target for retrying the
                        // load.
                        viewModel.loadListing()
                    }
                    .align(Alignment.Center)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_refresh),
                    contentDescription = "Retry",
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                Text(
                    text = state.message,
                    color = MaterialTheme.colors.g(),
                    style = BodyMedium
                )
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ListingsContent(items: List<ListingDetailItem>, footerData: FooterData?) {
        val scope = rememberCoroutineScope()

        // The content is switched before show() is launched, so the sheet never opens on stale
        // content. Hiding does not reset it, so the old content stays visible during the hide
        // animation.
        var currentSheetState by remember { mutableStateOf<SheetState>(SheetState.EmptyState) }


        // With half-expanded skipped, the sheet moves straight between Hidden and Expanded.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
        )

        // Switches the sheet content and opens the sheet
        val onItemClick: (SheetState) -> Unit = { event ->
            currentSheetState = event
            scope.launch { modalBottomSheetState.show() }
        }

        ModalBottomSheetLayout(
            sheetContent = {
                when(currentSheetState) {
                    SheetState.PrimaryState -> ListingPrimarySheet { scope.launch { modalBottomSheetState.hide() } }
                    SheetState.SecondaryState -> ListingSecondarySheet { scope.launch { modalBottomSheetState.hide() } }
                    SheetState.EmptyState -> {}
                }
            },
            sheetState = modalBottomSheetState,
            scrimColor = ScrimTint.compositeOver(ModalBottomSheetDefaults.scrimColor),
            content = {
                ListingScreen(items, footerData, onItemClick)
            }
        )
    }

    @Composable
    fun RenderState(state: Resource<List<ListingDetailItem>>) {

        // Data is drawn whenever the resource carries any, even while Loading or in Error. The
        // spinner appears only when there is no data. An error that still carries data emits both
        // the list and the error content.
        val currentFooterData by viewModel.footerState.observeAsState()
        val data = state.data

        data?.let { items ->
            ListingsContent(items, currentFooterData)
        }
        when(state) {
            is Resource.Loading -> {
                if (state.data == null) {
                    ProgressIndicator()

                }
            }
            is Resource.ErrorResource -> {
                ErrorContent(state)
            }
            else -> {}
        }
    }

    /**
     * Scoped to the activity, so the state survives re-creation of this fragment and is shared
     * with anything else in the activity that uses it.
     */
    val viewModel by activityViewModels<ListingPreviewViewModel>()

    private lateinit var appCoordinator: Navigator
    fun getAppCoordinator(): Navigator {
        return appCoordinator
    }

    private lateinit var navigator: Logger2

    @Composable
    fun ItemContent(
        item: ListingDetailItem,
        onAction: () -> Unit,
        onEvent: (SheetState) -> Unit
    ) {
        when (item) {
            is ListingDetailItem.ListingPreviewItem -> ListingPreviewContent(item)

            is ListingDetailItem.ListingDetailsSectionItem -> ListingDetailsSection(item)

            ListingDetailItem.FaqItem -> FaqSection()

            is ListingDetailItem.PhotosItem -> PhotosSection(item)

            ListingDetailItem.DividerItem -> DividerSection()

            is ListingDetailItem.EmptyStateItem -> PhotoPagerSection(item)

            is ListingDetailItem.MorePlacesItem -> MorePlacesContent(item)

            is ListingDetailItem.PriceBreakdownItem -> PriceBreakdownSection(item)

            is ListingDetailItem.FirstMonthDiscountItem -> FirstMonthDiscountSection(item)

            is ListingDetailItem.AdditionalTosItem -> AdditionalTosSection(item)

            is ListingDetailItem.NeedHelpItem -> {
                NeedHelpSection(item)
            }
            is ListingDetailItem.ListingDetailsItem -> ListingItemCard(item, onAction)

            is ListingDetailItem.AccessItem -> {
                AccessSection(item)
            }
            ListingDetailItem.EmptyItem -> {
                EmptyStateIcon()
            }
            is ListingDetailItem.LocationItem -> {
                LocationSection(item)
            }
            is ListingDetailItem.SafetyItem -> {
                SafetySupportScreen(item)
            }
            is ListingDetailItem.FeatureGroup -> {
                FeatureGrid(item)
            }
            is ListingDetailItem.ApprovalItem -> {
                ApprovalSection(item)
            }
            is ListingDetailItem.InfoItem -> {
                InfoSection(item)
            }
            is ListingDetailItem.RestrictionsItem -> NeedToKnowRestrictionsContent(item, onEvent)

            is ListingDetailItem.NoticeItem -> {
                NoticeSection(item)
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelFactories.init(this)

        // Result launchers have to be registered before the fragment reaches STARTED. Doing it in
        // onCreate meets that rule on every re-creation.
        inquiryLauncher = registerForActivityResult(
            Inquiry.Contract(requireContext()),
            InquiryResultListener(this),
        )
    }


    /**
     * This only checks the permission and reads the last known location; it never asks for the
     * permission. A null location leaves userLocation as it was and skips the reload.
     */
    private fun requestLocation() {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            viewModel.onLocationPermissionChanged(true)

            fusedLocationClient.lastLocation?.addOnSuccessListener { location ->
                location?.let {
                    // The listing is reloaded only after the location is stored, so the new load
                    // uses it.
                    viewModel.userLocation = ListingCardMapper.LocationState.Available(it.latitude, it.longitude)
                    viewModel.loadListing()
                }
            }
        } else {
            viewModel.onLocationPermissionChanged(false)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        shareMenuItem = menu.add(
            Menu.NONE,
            shareMenuItemId,
            Menu.NONE,
            R.string.share
        )

        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_share_android)

        // SRC_IN keeps the icon's alpha and replaces its colour with the tint.
        val filter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(requireContext(), R.color.blue_60_dynamic),
            BlendModeCompat.SRC_IN
        )

        icon?.colorFilter = filter

        shareMenuItem?.icon = icon
        shareMenuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()

        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * The share item is reported as handled even when shareText is null, so no share sheet opens
     * in that case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)

        if (item.itemId == shareMenuItemId) {
            viewModel.shareText?.let {
                getAppCoordinator().openShareSheet(requireContext(), null, it)
            }
            return true
        }

        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composition is tied to the view lifecycle rather than the fragment's. It is disposed
        // when the view is destroyed, even if the fragment stays on the back stack.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                AppTheme {
                    ListingContentLambda(vm = this@ListingDetailFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty title keeps the action bar from showing any text above the Compose content.
        requireActivity().title = ""

        val fineLocationGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // The permission state is reported before actions are observed, so the first action
        // handled already sees it.
        viewModel.onLocationPermissionChanged(fineLocationGranted)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. A
        // recreated view then doesn't stack a second observer.
        viewModel.actions.observe(
            viewLifecycleOwner,
            Observer(LocationModel(this))
        )

        // This may reload the listing on top of the load from onResume once a location arrives.
        requestLocation()

        // Without this, onCreateOptionsMenu is never called and the share item never appears.
        setHasOptionsMenu(true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for any other request code are ignored. Only the first grant result is read, and
        // an empty array, as after a cancelled dialog, counts as denied.
        if (requestCode == 1000) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.onLocationPermissionChanged(true)
                requestLocation()
            } else {
                viewModel.onLocationPermissionChanged(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the share sheet or an inquiry, so the
        // listing is refetched each time.
        viewModel.loadListing()
    }

 }
