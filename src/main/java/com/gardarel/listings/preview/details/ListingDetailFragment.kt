/*
 * Shows a listing's detail page as a Compose screen inside a fragment, drawn from the
 * activity-scoped ListingPreviewViewModel. onCreateView observes sectionsState and passes each
 * Resource to RenderState, which draws the rows through ListingScreen and ItemContent, plus a
 * spinner or a retry message; footerState supplies the optional footer. One-shot actions from
 * viewModel.actions reach onAction, which turns them into navigation, dialogs, sharing or the
 * verification launcher. Details are reloaded on every onResume, and again when requestLocation
 * finds a last known location.
 */
package com.gardarel.listings.preview.details

import android.Manifest
import android.content.Intent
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
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.android.gms.location.LocationServices
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.Inquiry
import app.links.PersonaInquiryLauncher
import app.listingdetail.FooterData
import app.listingdetail.InquiryResultListener
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.appresources.AppTheme
import com.gardarel.appresources.Gray70
import com.gardarel.listings.preview.details.rows.FaqRow
import com.gardarel.listings.preview.details.rows.ListingFeaturesGrid
import com.gardarel.listings.preview.details.rows.ListingHostInfo
import com.gardarel.listings.preview.details.rows.ListingTitleRow
import com.gardarel.listings.preview.details.rows.ListingWillWork
import com.gardarel.listings.preview.details.rows.LocationMapRow
import com.gardarel.listings.preview.details.rows.PhotoCarousel
import com.gardarel.listings.preview.details.rows.PriceInfo
import com.gardarel.listings.preview.details.rows.RentalAccessRow
import com.gardarel.listings.preview.details.rows.ReviewCarousel
import com.gardarel.listings.preview.details.rows.SafetyAndSupport
import com.gardarel.listings.preview.details.rows.ZeroStateListingPhoto
import com.gardarel.listings.preview.details.rows.ApprovalAndCancellationInfo
import com.gardarel.listings.preview.details.rows.rememberMapViewWithLifecycle
import com.gardarel.listings.preview.sizeguide.SizeGuideActivity
import app.listing4.ListingCardMapper
import app.navigation4.Navigator
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import dagger.android.support.AndroidSupportInjection
import com.gardarel.appresources.NeighborTypography

class ListingDetailFragment : Fragment() {

    /**
     * Set in onCreateOptionsMenu and null until the menu has been created.
     */
    private var shareMenuItem: MenuItem? = null

    /**
     * Id given to the added share item and compared in onOptionsItemSelected; any other id returns
     * false there.
     */
    private val shareMenuItemId = 1

    /**
     * Not assigned in this class, like appCoordinator and navigator; reading any of them before
     * they are set throws UninitializedPropertyAccessException.
     */
    lateinit var dataRepository: PersonaInquiryLauncher
    /**
     * Registered in onCreate and used only by the PromptToVerifyAccount branch of onAction.
     */
    private lateinit var inquiryLauncher: ActivityResultLauncher<Inquiry>

    /**
     * The LazyColumn takes weight 1f, so it fills whatever height the footer leaves and the footer
     * stays pinned below the scrolling rows.
     */
    @Composable
    fun ListingScreen(
        items: List<ListingDetailItem>,
        footerData: FooterData?,
    ) {
        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.background
                )
                .fillMaxSize()
        ) {
            // Remembered across recompositions, so a new items list keeps the current scroll
            // position.
            val scrollState = rememberLazyListState()

            LazyColumn(
                modifier = Modifier.weight(1f),
                state = scrollState
            ) {
                // Keys must be unique within the LazyColumn. Adding the index keeps repeated types
                // apart, so Divider at 3 and 7 become "Divider_3" and "Divider_7".
                // Inserting an item shifts every later key, so those rows lose their remembered
                // state.
                itemsIndexed(items = items, key = { index, item -> "${item::class.simpleName}_$index" }) { _, item ->
                    ItemContent(item = item)
                }
            }

            // With no footer data the list takes the whole column.
            if (footerData != null) {
                FooterContent(footerData)
            }
        }
    }


    /**
     * The icon and message form one clickable column; tapping it calls loadListingDetails again,
     * and the new result arrives through sectionsState.
     */
    @Composable
    fun ErrorContent(state: ErrorResource<List<ListingDetailItem>>) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .clickable {
                        viewModel.loadListingDetails()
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
                    color = MaterialTheme.colors.Gray70,
                    style = NeighborTypography.body2
                )
            }
        }
    }

    /**
     * Data is drawn whenever the state carries it, whatever the state type. Loading with data
     * shows only the list; Loading with null data shows only the spinner; ErrorResource with data
     * draws the list and then ErrorContent, so both appear.
     */
    @Composable
    fun RenderState(state: Resource<List<ListingDetailItem>>) {

        // The footer comes from its own LiveData, separate from sectionsState, so it can change
        // without a new list.
        val currentFooterData by viewModel.footerState.observeAsState()
        val data = state.data

        data?.let { items ->
            ListingScreen(items, currentFooterData)
        }
        when(state) {
            is Loading -> {
                if (state.data == null) {
                    Box(Modifier.fillMaxSize()) { CircularProgressIndicator(Modifier.align(Alignment.Center)) }
                }
            }
            is ErrorResource -> {
                ErrorContent(state)
            }
            else -> {}
        }
    }

    /**
     * Scoped to the host activity, so it outlives this fragment's view and is the same instance
     * other fragments of that activity get through activityViewModels.
     */
    val viewModel by activityViewModels<ListingPreviewViewModel>()

    lateinit var appCoordinator: AppCoordination

    lateinit var navigator: Navigator

    /**
     * Each row type maps to one composable; any type without a branch falls through to
     * SectionContent.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun ItemContent(
        item: ListingDetailItem,
    ) {
        when (item) {
            is ListingDetailItem.PhotosCarouselItem -> PhotoCarousel(item)

            // Matched by equality, without is, like FrequentlyAskedQuestions below.
            ListingDetailItem.EmptyCoverPhotoItem -> ZeroStateListingPhoto()

            is ListingDetailItem.TitleRow -> ListingTitleRow(item, null)

            is ListingDetailItem.HostInfoRow -> ListingHostInfo(item)

            is ListingDetailItem.ApprovalAndCancellation -> ApprovalAndCancellationInfo(item)

            is ListingDetailItem.PriceInfo -> PriceInfo(item)

            is ListingDetailItem.FeaturesItem -> ListingFeaturesGrid(item)

            is ListingDetailItem.RenterAccessItem -> RentalAccessRow(item)

            is ListingDetailItem.RenterReviewItem -> ReviewCarousel(item)

            is ListingDetailItem.WillItWork -> ListingWillWork(item)

            is ListingDetailItem.SafetyAndSupport -> SafetyAndSupport(item)

            ListingDetailItem.FrequentlyAskedQuestions -> FaqRow()

            is ListingDetailItem.AddressItem -> LocationMapRow(item, rememberMapViewWithLifecycle())

            else -> SectionContent(item)
        }
    }

    /**
     * Injection runs before anything reads the injected fields. registerForActivityResult must be
     * called while the fragment is being created, before it is started, or it throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        inquiryLauncher = registerForActivityResult(
            Inquiry.Contract(requireContext()),
            InquiryResultListener(this),
        )
    }


    /**
     * This only checks the permission and reads the last known location; it never asks for the
     * permission. A null location leaves the view model as it was and skips the reload.
     */
    private fun requestLocation() {
        // A new client is obtained on each call.
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The granted result is reported before any location arrives.
            viewModel.onLocationPermissionResult(true)

            // The listener runs asynchronously, after onViewCreated has returned.
            fusedLocationClient.lastLocation?.addOnSuccessListener { location ->
                location?.let {
                    // The location is stored on the view model before the reload, so
                    // loadListingDetails can use it.
                    viewModel.analyticsLogger = ListingCardMapper.LocationState.Available(it.latitude, it.longitude)
                    viewModel.loadListingDetails()
                }
            }
        } else {
            viewModel.onLocationPermissionResult(false)
        }
    }


    /**
     * Runs only because onViewCreated calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        shareMenuItem = menu.add(
            Menu.NONE,
            shareMenuItemId,
            Menu.NONE,
            R.string.share
        )

        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_share_android)

        // SRC_IN paints the colour over every opaque pixel of the icon, so its shape stays and
        // only its colour changes.
        val filter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(requireContext(), R.color.blue_60_dynamic),
            BlendModeCompat.SRC_IN
        )

        // getDrawable can return null; then no filter is set and the item's icon is null.
        icon?.colorFilter = filter

        shareMenuItem?.icon = icon
        shareMenuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()

        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * The share item is consumed with true even when shareText is null and nothing is shared.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)

        if (item.itemId == shareMenuItemId) {
            viewModel.shareText?.let {
                appCoordinator.shareLink(requireContext(), null, it)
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
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle is destroyed, not the
            // fragment's, so it does not outlive the view while the fragment sits on the back
            // stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                AppTheme {
                    // Renders nothing until sectionsState holds a value. Each later value
                    // recomposes this block.
                    val uiState = viewModel.sectionsState.observeAsState().value ?: return@AppTheme
                    RenderState(uiState)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty title keeps the action bar free of text next to the share icon.
        requireActivity().title = ""

        // Observed with the view lifecycle, so the observer is removed with the view. A LiveData
        // hands its current value to a new observer, so a recreated view receives the last action
        // again.
        viewModel.actions.observe(viewLifecycleOwner) { onAction(it) }

        requestLocation()

        // Enables onCreateOptionsMenu and onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Most branches call requireContext or requireActivity, which throw if the fragment is
     * detached, so actions must arrive while it is attached.
     */
    private fun onAction(action: ListingPreviewViewModel.ListingPreviewAction) {
        when (action) {
            ListingPreviewViewModel.ListingPreviewAction.Idle -> Unit
            // Finishes the whole host activity, not just this fragment.
            ListingPreviewViewModel.ListingPreviewAction.Finish -> requireActivity().finish()
            is ListingPreviewViewModel.ListingPreviewAction.InitiatePhoneDialer ->
                appCoordinator.openPhoneDialer(requireContext(), action.phoneNumber)
            is ListingPreviewViewModel.ListingPreviewAction.LaunchMessageScreen -> viewModel.launchRenterInquiry()
            is ListingPreviewViewModel.ListingPreviewAction.LaunchPublicProfile ->
                appCoordinator.navigateToPublicProfile(requireActivity(), action.userId)
            // Opens the renter inquiry with what the page already loaded.
            is ListingPreviewViewModel.ListingPreviewAction.LaunchRenterInquiry -> navigator.openBookingConfirmation(
                requireActivity(), action.listingId, action.listing, action.listingMetadataItems, action.host,
                action.hostMetadataItems, action.hostResponseTime, action.hostReviews,
                action.associatedCurrentReservations, viewModel.experimentBucket, viewModel.source, null
            )
            // The only action that navigates within this fragment's nav graph; the others open
            // screens through appCoordinator, navigator or startActivity.
            ListingPreviewViewModel.ListingPreviewAction.OpenAllReviews -> findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_listingDetail_to_reviewDetails)
            )
            is ListingPreviewViewModel.ListingPreviewAction.OpenCustomChromeTab ->
                appCoordinator.openCustomChromeTab(requireContext(), action.url)
            // Starts the size guide as a separate activity, so onResume runs again on return and
            // reloads the details.
            ListingPreviewViewModel.ListingPreviewAction.OpenSizeGuide ->
                startActivity(Intent(requireContext(), SizeGuideActivity::class.java))
            is ListingPreviewViewModel.ListingPreviewAction.OpenOtherListingDetailScreen ->
                appCoordinator.navigateToListingDetailActivity(requireContext(), action.listingId)
            // Reporting a listing and the help center both open the same support chat screen.
            ListingPreviewViewModel.ListingPreviewAction.OpenReportListing ->
                appCoordinator.openSupportChatScreen(requireContext())
            ListingPreviewViewModel.ListingPreviewAction.OpenHelpCenter ->
                appCoordinator.openSupportChatScreen(requireContext())
            // Each blocking case shows only a one-line dialog built from a string resource.
            ListingPreviewViewModel.ListingPreviewAction.ShowActiveReservation -> alert(R.string.already_reserved_listing)
            ListingPreviewViewModel.ListingPreviewAction.ShowOwnerView -> alert(R.string.viewing_at_own_listing_cannot_reserve)
            ListingPreviewViewModel.ListingPreviewAction.ShowOwnListing -> alert(R.string.viewing_at_own_listing_cannot_inquire)
            ListingPreviewViewModel.ListingPreviewAction.ShowNoAccess -> alert(R.string.switch_to_renter_to_reserve)
            is ListingPreviewViewModel.ListingPreviewAction.PromptToVerifyAccount -> action.user?.let { user ->
                dataRepository.launchInquiry(inquiryLauncher, user.firstName.orEmpty(), user.lastName.orEmpty(), user.phoneNumber)
            }
            is ListingPreviewViewModel.ListingPreviewAction.PromptToVerifyPhone -> appCoordinator.launchVerifyAccountFlow(requireActivity())
            is ListingPreviewViewModel.ListingPreviewAction.ShowFullScreenImage ->
                appCoordinator.openCustomChromeTab(requireContext(), action.photoUrl)
            is ListingPreviewViewModel.ListingPreviewAction.StartCheckOutFlow ->
                appCoordinator.startReservationCheckout(requireActivity(), action.listing, action.listingPosition)
        }
    }

    /**
     * The message resource is used as the dialog title; the positive button has a null listener,
     * so pressing it only dismisses the dialog.
     */
    private fun alert(message: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(message))
            .setPositiveButton(getString(R.string.okay), null)
            .show()
    }

    /**
     * Only request code 1000 is handled; results for any other code are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1000) {
            // An empty grantResults array, as when the request is cancelled, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.onLocationPermissionResult(true)
                // requestLocation checks the permission again, reports true a second time and then
                // reads the last location.
                requestLocation()
            } else {
                viewModel.onLocationPermissionResult(false)
            }
        }
    }

    /**
     * Runs on the first resume as well as every return to this screen, so the initial load can
     * overlap with the one requestLocation starts after finding a location.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadListingDetails()
    }

 }
