package com.gardarel.listings.preview.details

import app.analytics.Logger2
import app.navigation4.UserRepository2
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import avatar.AvatarInitials
import button.FooterButton
import com.google.android.gms.maps.model.LatLng
import com.gardarel.js.R
import com.gardarel.models.Listing
import com.gardarel.models.ListingAccessApptRequirement
import com.gardarel.models.ListingAccessFrequency
import com.gardarel.models.ListingAccessHours
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.ListingFeeType
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ListingPriceInfo
import com.gardarel.models.Preapproval
import com.gardarel.models.Reservation
import com.gardarel.models.Review
import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.gardarel.models.UserOrganization
import com.gardarel.models.UserRole
import com.gardarel.models.allowsHostQuestions
import com.gardarel.models.getSummaryBadgeCount
import com.gardarel.models.isPriceHidden
import com.gardarel.repositories.network.Conversation
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.search.result.SearchResult
import com.gardarel.repositories.network.user.LocationTosData
import com.gardarel.repositories.network.user.UserRepository
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.ValuePropsConfig
import app.di.chatviewmodel.StartConversationUseCase
import extensions.setLoading
import app.listingdetail.FooterData
import format.formatCurrency
import app.models.InquiryInfo
import inquiry.isVerifiedHost
import inquiry.sumFees
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.listing4.ListingCardMapper
import app.review.Loading
import resource.NetworkError
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import resource.combineErrors
import search.SearchRepository
import text.responseTimeText
import util.SizeComparisons
import app.links.UrlBuilder
import util.formatDistance
import util.isMessagingRestricted
import util.listingTitle
import util.mapSuccess
import util.requiresVerification

class ListingPreviewViewModel(
    val resources: Resources,
    val listingRepository: ListingRepository,
    val reservationRepository: ReservationRepository,
    val reviewRepository: ReviewRepository,
    val userRepository: UserRepository,
    val searchRepository: SearchRepository,
    val remoteConfig: RemoteConfigRepository,
    val chatRepository: ChatRepository,
    val source: String,
    val sessionProvider: UserPreferences,
    val urlBuilder: UrlBuilder,
    val listingId: Int?,
    val variationId: Int?,
    val startConversationUseCase: StartConversationUseCase,
    val eventLogger: Logger2,
    val authSession: UserRepository2,
    sizeComparisons: SizeComparisons,
    val listingSearchMapper: ListingCardMapper,
    val experimentBucket: Int?,
    val distanceMiles: Float?,
    val inquiryInfo: InquiryInfo?
) : ViewModel() {

    /**
     * Holds the location passed back by the map section, and is null until one arrives.
     */
    var analyticsLogger: ListingCardMapper.LocationState.Available? = null
    var locationFetched = false
    var hasActiveReservation: Boolean = false
    var isReservationToday: Boolean = false
    var shareText: String? = null

    val userState = MutableLiveData<Resource<User>>()
    val listingState = MutableLiveData<Listing>()
    val sectionsState = MutableLiveData<Resource<List<ListingDetailItem>>>()
    val dimensionsAndPrice = MutableLiveData<Pair<String, String?>>()
    var reviews: List<Review> = emptyList()
    val actions = SingleLiveEvent<ListingPreviewAction>()
    var locationPermission = ListingDetailItem.PermissionState.UNKNOWN
    val allReviewsState = MutableLiveData<AllReviewsData>()
    val footerState = MutableLiveData<FooterData>()
    val availabilityText = MutableLiveData(resources.getString(R.string.is_your_space_available))
    val messagingState = MutableLiveData<ListingDetailItem.HostSection.MessageButton>(
        ListingDetailItem.HostSection.MessageButton.Disabled
    )
    var firstPermissionAsk = true
    val sectionBuilder = ListingSectionBuilder(sessionProvider, resources, sizeComparisons)
    /**
     * The trace is created on the first load and reused by later loads.
     */
    val performanceTrace by lazy { eventLogger.createScreenTracer("listing_detail") }
    val showValuePropsLocations: Boolean

    val userMetadataState = MutableLiveData<Resource<List<UserMetadataItem>>>()
    val listingMetadataState = MutableLiveData<Resource<List<ListingMetadataItem>>>()
    val responseTimeState = MutableLiveData<Resource<Int>>()
    val reviewsState = MutableLiveData<Resource<List<Review>>>()
    val reservationsState = MutableLiveData<Resource<List<Reservation>>>()
    val preApprovalState = MutableLiveData<Resource<Preapproval>>()

    init {
        val config = remoteConfig.defaultSource.value
        // Value-prop sections appear for every arm except control.
        showValuePropsLocations = !config.isControlArm()
        // The selected arm must be a ValuePropsVariant. Any other arm type throws a
        // ClassCastException here, while the view model is being constructed.
        val valuePropsVariant = (config.selectedArm as ValuePropsConfig.ValuePropsVariant).value
        eventLogger.setUserProperty(config.experimentName, valuePropsVariant)
    }

    fun loadListing(
        listing: Listing,
        host: User,
        hostReviews: List<Review>,
        reviewers: List<User>,
        hostResponseTime: Int?,
        metadataItems: List<ListingMetadataItem>,
        listingFeatures: List<ListingFeatureType>?,
        hostMetadataItems: List<UserMetadataItem>,
        masterFeatureList: List<ListingFeatureType>,
        activeReservation: Reservation?,
        similarListings: Resource<SearchResult>,
        conversations: List<Conversation>,
        organization: UserOrganization?,
        locationTosData: LocationTosData?
    ) {
        // Hidden reviews are removed and the rest sorted highest rating first. This list is also
        // passed on when the renter inquiry launches.
        reviews = hostReviews.filter { !it.isHidden }.sortedWith(compareByDescending<Review> { it.rating })
        val averageRating = reviews.map { it.rating }.toIntArray().average()
        // Entries may be null placeholders and are stripped before posting. The order of the add
        // calls is the display order.
        val sections = ArrayList<ListingDetailItem?>()

        val photos = listing.photos
        val photoSection = if (!photos.isNullOrEmpty()) {
            val coverPhotoUrl = listing.coverPhotoUrl()
            // Every photo whose URL matches the cover is removed, and only the first match is put
            // back at index 0. Duplicate cover entries therefore collapse to one.
            val orderedPhotos = photos.filter { it.url != coverPhotoUrl }.toMutableList()
            val coverPhoto = photos.firstOrNull { it.url == coverPhotoUrl }
            // The cover photo is always shown first
            if (coverPhoto != null) {
                orderedPhotos.add(0, coverPhoto)
            }
            ListingDetailItem.PhotoGallery(orderedPhotos) { photoUrl ->
                actions.value = ListingPreviewAction.ShowFullScreenImage(photoUrl)
            }
        } else {
            ListingDetailItem.NoPhotos
        }
        sections.add(photoSection)

        val title = listingTitle(listing, metadataItems)
        val verifiedHost = isVerifiedHost(hostMetadataItems)
        val badgeCount = getSummaryBadgeCount(metadataItems)
        // Counts and averages all host reviews, including hidden ones, unlike averageRating above.
        val hostRating = if (hostReviews.isNotEmpty()) {
            ListingDetailItem.Rating(hostReviews.size, hostReviews.map { it.rating }.average())
        } else {
            null
        }
        val distanceText = distanceMiles?.let { formatDistance(resources, it) }
        sections.add(
            ListingDetailItem.Summary(title, badgeCount, verifiedHost, hostRating, listing.getAddressSummary(), distanceText)
        )

        if (showValuePropsLocations) {
            // A null bucket counts as 0, which is even. Kotlin's mod takes the divisor's sign, so
            // a negative bucket still gives 0 or 1: (-3).mod(2) is 1, so -3 is odd.
            val isOddBucket = (experimentBucket ?: 0).mod(2) == 1
            val isPremium = listing.isPremium == true
            val price = listing.price
            // A missing or non-integer "recommended_price" counts as not below. For example, price
            // 80 with a recommended value of "95" is below; "abc" is not.
            val belowRecommendedPrice = if (price != null) {
                val recommendedPrice = metadataItems.firstOrNull { it.key == "recommended_price" }?.value?.toIntOrNull()
                recommendedPrice != null && price <= recommendedPrice
            } else {
                false
            }
            val priceHidden = isPriceHidden(metadataItems)
            // Premium wins over below-recommended-price, which wins over price-hidden, so at most
            // one of the last three flags is true. The first two flags are always opposite.
            sections.add(
                ListingDetailItem.ValueProps(
                    isOddBucket,
                    !isOddBucket,
                    isPremium,
                    !isPremium && belowRecommendedPrice,
                    !isPremium && !belowRecommendedPrice && priceHidden
                )
            )
        }

        val inquiryHeader = inquiryInfo?.let { info ->
            val renter = info.renter
            ListingDetailItem.InquiryHeader(
                renter.getName(true),
                AvatarInitials(renter.getFirstName(), renter.getLastName()),
                info.subtitle ?: "",
                info.details ?: ""
            )
        }
        sections.add(inquiryHeader)

        val appointmentRequired = metadataItems.firstOrNull { it.key == "appointment_required" }
            ?.let { ListingAccessApptRequirement.parse(it.value) }
            ?.paramValue
            ?.toBoolean()
        val accessFrequency = when (
            val frequency = metadataItems.firstOrNull { it.key == "access_frequency" }
                ?.let { ListingAccessFrequency.parse(it.value) }
        ) {
            null -> null
            is ListingAccessFrequency.Daily -> resources.getString(R.string.daily)
            is ListingAccessFrequency.Weekly -> resources.getString(R.string.weekly_at_most)
            is ListingAccessFrequency.Monthly -> resources.getString(R.string.monthly_at_most)
            ListingAccessFrequency.Infrequent -> resources.getString(R.string.infrequently)
        }
        val accessHours = when (
            metadataItems.firstOrNull { it.key == "access_hours" }?.let { ListingAccessHours.parse(it.value) }
        ) {
            ListingAccessHours.DaytimeHours -> resources.getString(R.string.eight_am_to_five_pm)
            ListingAccessHours.EveningHours -> resources.getString(R.string.after_five_pm)
            ListingAccessHours.TwentyFourBySeven -> resources.getString(R.string.open_24_hours)
            null -> null
        }
        // mayHaveStairs needs an indoor environment and a known feature list without "no_stairs".
        // A null feature list never implies stairs.
        val lacksNoStairs = listingFeatures == null || listingFeatures.none { it.key == "no_stairs" }
        val environment = listing.storageEnvironment
        val mayHaveStairs = environment == "indoor" && listingFeatures != null && lacksNoStairs
        val accessFeatures = listingFeatures?.filter {
            setOf("private_entrance", "private_space", "no_stairs", "fenced", "gated").contains(it.key)
        } ?: emptyList()
        val hasAccessInfo = !(appointmentRequired == null && accessFrequency == null && accessHours == null)
        val hasAccessFeatures = accessFeatures.isNotEmpty() || mayHaveStairs
        val accessSection = if (!hasAccessFeatures && !hasAccessInfo) {
            null
        } else {
            ListingDetailItem.Access(
                appointmentRequired,
                accessFrequency,
                accessHours,
                accessFeatures,
                mayHaveStairs,
                hasAccessFeatures && hasAccessInfo
            )
        }
        sections.add(accessSection)

        sections.add(ListingDetailItem.ProtectionInfo { url ->
            actions.value = ListingPreviewAction.OpenCustomChromeTab(url)
        })

        val hostName = host.getName(true)
        // Location-specific terms take precedence over the organization's. The provider name falls
        // back from organization name to host name to an empty string.
        val termsUrl = locationTosData?.termsUrl ?: organization?.termsUrl
        val termsSection = if (termsUrl != null) {
            val providerName = organization?.name ?: hostName ?: ""
            ListingDetailItem.TermsOfService(providerName) {
                actions.value = ListingPreviewAction.OpenCustomChromeTab(termsUrl)
            }
        } else {
            null
        }
        sections.add(termsSection)

        // A null environment is treated as indoor for the fit section. isOutdoor below uses the
        // raw value, so null is not outdoor there either.
        val environmentType = environment ?: "indoor"
        val width = listing.width
        val length = listing.length
        val vehiclesAllowed = listing.vehiclesAllowed
        val fitSection = if (vehiclesAllowed != null && length != null && width != null) {
            // No vehicles gives the items heading. Indoor gives vehicle-or-items. An unrecognised
            // environment gives the generic heading. Either outdoor type gives the vehicle
            // heading.
            val heading = resources.getString(
                if (!vehiclesAllowed) {
                    R.string.will_it_work_for_your_items
                } else if (environmentType == "indoor") {
                    R.string.will_it_work_for_your_vehicle_or_items
                } else if (environmentType != "outdoor_covered" && environmentType != "outdoor_uncovered") {
                    R.string.will_it_work_for_you
                } else {
                    R.string.will_it_work_for_your_vehicle
                }
            )
            val (environmentLabelRes, environmentIcon) = when (environmentType) {
                "outdoor_uncovered" -> R.string.outdoor_comma_uncovered to R.drawable.ic_outdoor
                "indoor" -> R.string.indoor to R.drawable.ic_home
                "outdoor_covered" -> R.string.outdoor_comma_covered to R.drawable.ic_outdoor_cover_car
                else -> R.string.unknown to R.drawable.ic_home
            }
            val environmentLabel = resources.getString(environmentLabelRes)
            val (vehicleLabelRes, vehicleIcon) = when (vehiclesAllowed) {
                true -> R.string.yes_vehicles_may_be_stored_here to R.drawable.ic_vehicle_suv
                false -> R.string.no_vehicles_may_be_stored_here to R.drawable.ic_vehicle_suv_strike
            }
            val vehicleLabel = resources.getString(vehicleLabelRes)
            val isIndoor = environmentType != "outdoor_uncovered" && environmentType != "outdoor_covered"
            val sizeComparisons = sectionBuilder.sizeComparisons
            // Matching ignores orientation: a 10 x 5 and a 5 x 10 space both look up min 5, max
            // 10.
            val minSide = minOf(length, width)
            val maxSide = maxOf(length, width)
            val examples = sizeComparisons.entries
                .filter { it.size.min == minSide && it.size.max == maxSide }
                .map { SizeComparisons.SizeExample(minSide, maxSide, it.example, sizeComparisons.describe(it)) }
                .filter { (it.example.isVehicle && vehiclesAllowed) || (!it.example.isVehicle && isIndoor) }
            ListingDetailItem.WillItWork(
                heading,
                vehicleLabel,
                vehicleIcon,
                environmentLabel,
                environmentIcon,
                examples
            ) { url ->
                actions.value = ListingPreviewAction.OpenCustomChromeTab(url)
            }
        } else {
            null
        }
        sections.add(fitSection)

        val messagingRestricted = isMessagingRestricted(host, remoteConfig)
        val isOwnListing = listing.userId == sessionProvider.getUserId()
        val isRenter = activeReservation != null && activeReservation.renterId == sessionProvider.getUserId()
        val hasReservation = activeReservation != null
        val hasMessages = conversations.any { it.messages.isNotEmpty() }
        val messagingDisabledByHost =
            hostMetadataItems.firstOrNull { it.key == "disable_messaging_host" }?.value?.toBoolean() == true
        val messagingDisabledByConfig = listing.advancedConfig?.messagingDisabled ?: false
        // The first matching branch wins, so order matters. Host and config switches and the
        // owner's own listing disable messaging before any reservation is checked. A restricted
        // host can still be messaged by the renter of the active reservation. An active
        // reservation held by someone else disables the button.
        messagingState.value = when {
            messagingDisabledByHost -> ListingDetailItem.HostSection.MessageButton.Disabled
            messagingDisabledByConfig -> ListingDetailItem.HostSection.MessageButton.Disabled
            isOwnListing -> ListingDetailItem.HostSection.MessageButton.Disabled
            messagingRestricted && !isRenter -> ListingDetailItem.HostSection.MessageButton.Disabled
            hasReservation && isRenter -> ListingDetailItem.HostSection.MessageButton.Enabled
            hasReservation -> ListingDetailItem.HostSection.MessageButton.Disabled
            hasMessages -> ListingDetailItem.HostSection.MessageButton.Enabled
            else -> ListingDetailItem.HostSection.MessageButton.Enabled
        }
        // messagingState was just set above, so the Disabled fallback only satisfies the nullable
        // type.
        val messageButton = messagingState.value ?: ListingDetailItem.HostSection.MessageButton.Disabled
        val hostSectionRating = if (hostReviews.isNotEmpty()) {
            ListingDetailItem.Rating(hostReviews.size, hostReviews.map { it.rating }.average())
        } else {
            null
        }
        val hostAvatarUrl = host.photo?.url
        val hostedBy = resources.getString(R.string.hosted_by_x, host.getName(true))
        sections.add(
            ListingDetailItem.HostSection(
                hostAvatarUrl,
                hostedBy,
                hostSectionRating,
                isVerifiedHost(hostMetadataItems),
                host.isVerified(),
                listing.description ?: "",
                messageButton,
                responseTimeText(resources, hostResponseTime, host.bio),
                { onContactHostClicked() },
                { actions.value = ListingPreviewAction.LaunchPublicProfile(host.id) },
                availabilityText.value!!,
                { text -> availabilityText.value = text },
                { onContactHostClicked() }
            )
        )

        val currentLocation = analyticsLogger?.let { LatLng(it.latitude, it.longitude) }
        val listingLatLng = listing.latLng()
        val mapSection = if (listingLatLng != null) {
            // The prompt appears only after a denial, before any location has been fetched or
            // stored.
            val showPermissionPrompt = locationPermission == ListingDetailItem.PermissionState.DENIED &&
                !locationFetched && currentLocation == null
            ListingDetailItem.LocationMap(
                listingLatLng,
                currentLocation,
                showPermissionPrompt,
                firstPermissionAsk,
                { locationFetched = true },
                { granted: Boolean -> onLocationPermissionResult(granted) },
                { location ->
                    analyticsLogger = location
                    // A new location rebuilds every section through loadListingDetails. That call
                    // returns early if a load is already in progress.
                    loadListingDetails()
                },
                { firstPermissionAsk = false }
            )
        } else {
            null
        }
        sections.add(mapSection)

        sections.add(
            ListingDetailItem.AboutHost(
                host.bio,
                { onContactHostClicked() },
                allowsHostQuestions(metadataItems) ?: false
            )
        )

        val fees = listing.fees
        // Hiding the price removes the breakdown even when fees are known.
        val priceSection = if (fees != null && !isPriceHidden(metadataItems)) {
            val priceInfo = ListingPriceInfo(fees)
            val total = formatCurrency(2, priceInfo.getTotalPrice().getAmount())
            val neighborFee = formatCurrency(2, priceInfo.getFeeGroup(ListingFeeType.NEIGHBOR).getTotal().getAmount())
            ListingDetailItem.PriceBreakdown(
                resources.getString(R.string.x_slash_month, total),
                resources.getString(R.string.x_slash_month, neighborFee)
            )
        } else {
            null
        }
        sections.add(priceSection)

        val isOutdoor = environment == "outdoor_uncovered" || environment == "outdoor_covered"
        // Access-related keys are left out here because the Access section shows them. Indoor-only
        // features are dropped for outdoor spaces.
        val featureRows = masterFeatureList
            .filter { !setOf("private_entrance", "private_space", "no_stairs", "fenced", "gated").contains(it.key) }
            .filter { !(isOutdoor && it.indoorOnly) }
            .map { type ->
                ListingDetailItem.FeatureRow(
                    type,
                    listingFeatures != null && listingFeatures.any { it.key == type.key }
                )
            }
        sections.add(if (featureRows.isEmpty()) null else ListingDetailItem.Features(featureRows))

        // An option is dropped only when its length exceeds both the listing length and the width.
        // Null lengths count as 0. For a 10 x 20 listing, a 15 option stays and a 25 option is
        // dropped. With no dimensions, every option with a positive length is dropped.
        val vehicleOptions = listing.vehicleOptions.filter { option ->
            val optionLength = option.length ?: 0
            !(optionLength > (length ?: 0) && optionLength > (width ?: 0))
        }
        sections.add(ListingDetailItem.VehicleOptions(vehicleOptions))
        sections.add(ListingDetailItem.Divider)

        // At most 3 reviews go into the preview. Blank ones are filtered after that cap, so fewer
        // than 3 may appear.
        val reviewItems = ListingSectionBuilder.buildReviewItems(listing.id, host, hostReviews, reviewers, 3) { userId ->
            actions.value = ListingPreviewAction.LaunchPublicProfile(userId)
        }.filter { !it.text.isNullOrBlank() }
        var showFooterButtons: Boolean
        val reviewsSection = if (reviewItems.isNotEmpty()) {
            showFooterButtons = false
            // The rating comes from non-hidden reviews only, while the count includes hidden ones.
            val ratingText = String.format("%.1f", averageRating)
            val reviewCount = hostReviews.size
            val reviewsTitle = resources.getQuantityString(
                R.plurals.X_in_bracket_Y_reviews,
                reviewCount,
                ratingText,
                reviewCount
            )
            ListingDetailItem.Reviews(reviewsTitle, reviewItems) {
                actions.value = ListingPreviewAction.OpenAllReviews
            }
        } else {
            showFooterButtons = false
            null
        }
        sections.add(reviewsSection)

        sections.add(
            ListingDetailItem.ReportListing(
                { actions.value = ListingPreviewAction.OpenReportListing },
                { actions.value = ListingPreviewAction.OpenHelpCenter }
            )
        )
        sections.add(if (isPriceHidden(metadataItems)) ListingDetailItem.PriceOnRequest else null)

        val similarListingsState = when (similarListings) {
            is Loading -> ListingDetailItem.SimilarListingsState.Loading
            is Success -> {
                val listings = similarListings.data.listings ?: emptyList()
                ListingDetailItem.SimilarListingsState.Loaded(
                    listingSearchMapper.map(listings) { otherListingId ->
                        actions.value = ListingPreviewAction.OpenOtherListingDetailScreen(otherListingId)
                    }
                )
            }
            else -> null
        }
        sections.add(similarListingsState?.let { ListingDetailItem.SimilarListings(it) })
        // postValue delivers on the main thread later. Until then sectionsState.value still reads
        // Loading, which keeps the guard in loadListingDetails closed. Null placeholders are
        // dropped here.
        sectionsState.postValue(Success(sections.filterNotNull()))

        val allReviewItems = ListingSectionBuilder.buildReviewItems(
            listing.id,
            host,
            hostReviews,
            reviewers,
            hostReviews.size
        ) { userId ->
            actions.value = ListingPreviewAction.LaunchPublicProfile(userId)
        }.filter { !it.text.isNullOrBlank() }
        val allReviewsAverage = hostReviews.map { it.rating }.average()
        val allReviewsRating = String.format("%.1f", allReviewsAverage)
        val allReviewsCount = hostReviews.size
        val allReviewsTitle = resources.getQuantityString(
            R.plurals.X_avg_in_bracket_Y_ratings,
            allReviewsCount,
            allReviewsRating,
            allReviewsCount
        )
        allReviewsState.value = AllReviewsData(allReviewsTitle, allReviewItems)

        val priceHidden = isPriceHidden(metadataItems)
        val priceInfo = fees?.let { ListingPriceInfo(it) }
        val hostFeeSummary = listing.hostFeeSummary()
        // Footer buttons appear only for a non-host role viewing someone else's listing with no
        // active reservation and known fees.
        if (sessionProvider.getActiveUserRole() != UserRole.Host &&
            listing.userId != sessionProvider.getUserId() &&
            activeReservation == null &&
            priceInfo != null
        ) {
            showFooterButtons = true
        }
        // Payout is the total minus host and Stripe fees, and equals the total when there is no
        // fee summary. For example, 120.0 − (18.0 + 3.5) = 98.5. Without fees, both amounts are
        // 0.0.
        var hostFees = 0.0
        val totalPrice = priceInfo?.getTotalPrice()?.getAmount() ?: 0.0
        if (hostFeeSummary != null) {
            val feeList = hostFeeSummary.fees
            hostFees = sumFees(feeList, ListingFeeType.HOST).plus(sumFees(feeList, ListingFeeType.STRIPE)).getAmount()
        }
        val hostPayout = totalPrice - hostFees
        footerState.value = FooterData(
            showFooterButtons,
            buildPreApproveButton(),
            priceHidden,
            formatCurrency(2, hostPayout),
            formatCurrency(2, totalPrice),
            priceHidden,
            { onReserveClicked() },
            { onContactHostClicked() }
        )
    }

    fun onContactHostClicked() {
        val listing = listingState.value
        val isOwnListing = listing != null && listing.id == authSession.getUserId()
        if (isOwnListing) {
            actions.value = ListingPreviewAction.ShowOwnListing
        } else if (authSession.isLoggedIn()) {
            viewModelScope.launch {
                // Uses 0 as the user id when no listing has loaded yet.
                val result = startConversationUseCase.startConversationById(listingState.value?.userId ?: 0)
                // When no verification is required, the inquiry opens directly. Otherwise the
                // verify prompt appears only if the current user loads, and nothing happens if it
                // fails.
                if (!requiresVerification(result)) {
                    launchRenterInquiry()
                    return@launch
                }
                val user = userRepository.getUser(sessionProvider.getUserId(), false).data
                if (user != null) {
                    actions.value = ListingPreviewAction.PromptToVerifyAccount(user)
                }
            }
        } else {
            launchRenterInquiry()
        }
    }

    fun buildPreApproveButton(): FooterButton? {
        val inquiry = inquiryInfo
        return if (inquiry != null && !inquiry.inquirerRenter && !inquiry.ignoredByHost) {
            // The button is rebuilt after setLoading so isLoading reads true, and rebuilt again
            // once the result arrives. It is absent when the inquirer is the renter or the host
            // ignored the inquiry.
            FooterButton(
                primaryText = resources.getString(R.string.pre_approve_this_renter),
                isLoading = preApprovalState.value is Loading,
                injectSideEffect = {
                    preApprovalState.setLoading()
                    val footer = footerState.value
                    footerState.value = footer?.copy(preApproveButton = buildPreApproveButton())
                    viewModelScope.launch {
                        preApprovalState.value = reservationRepository.preapproveRenter(inquiry)
                        footerState.value = footerState.value?.copy(preApproveButton = buildPreApproveButton())
                    }
                }
            )
        } else {
            null
        }
    }

    fun launchRenterInquiry() {
        // Does nothing until a listing has loaded.
        val listing = listingState.value ?: return
        actions.value = ListingPreviewAction.LaunchRenterInquiry(
            listingId = listing.id,
            listing = listingState.value,
            listingMetadataItems = listingMetadataState.value?.data,
            host = userState.value?.data,
            hostMetadataItems = userMetadataState.value?.data,
            hostResponseTime = responseTimeState.value?.data,
            hostReviews = reviews,
            associatedCurrentReservations = reservationsState.value?.data
        )
    }

    fun loadListingDetails() {
        // Prevents overlapping loads. Permission changes and location updates both call back in
        // here.
        if (sectionsState.value is Loading) return
        viewModelScope.launch {
            performanceTrace.startLoading(null)
            // The previous sections stay visible while loading.
            sectionsState.value = Loading(sectionsState.value?.data)
            val response = if (listingId != null) {
                listingRepository.getListing(listingId = listingId, useCategorySpecField = false)
            } else {
                listingRepository.getFirstListingOfVariation(
                    listingVariationId = variationId
                        ?: throw IllegalStateException("Either listingId or variationId must be provided"),
                    useCategorySpecField = false
                )
            }
            if (response !is Success) {
                // Any non-Success response is assumed to be a NetworkError. The cast throws if
                // another Resource type arrives here.
                response as NetworkError<Listing>
                // The error carries the last shown sections so the page is not blanked.
                sectionsState.postValue(response.withData(sectionsState.value))
                performanceTrace.finishLoading()
                return@launch
            }
            val listing = response.data
            val length = listing.length
            val width = listing.width
            // For example, length 12 and width 10 give "12L x 10W". Either value missing drops the
            // dimension prefix.
            val dimension = if (length != null && width != null) "${length}L x ${width}W" else null
            val priceString = if (dimension != null) {
                resources.getString(R.string.dimension_dot_price, dimension, formatCurrency(2, listing.price))
            } else {
                formatCurrency(2, listing.price)
            }
            val firstMonthPrice = if (listing.isRareFind()) {
                resources.getString(R.string.x_1st_mo, listing.getFirstAdjustedFee(2))
            } else {
                null
            }

            // Set before the slower fetches so actions that read listingState work while the rest
            // loads.
            listingState.value = listing
            dimensionsAndPrice.value = Pair(priceString, firstMonthPrice)

            // These three run concurrently with the sequential fetches below and are awaited only
            // after the error check.
            val similarListingsDeferred = async { searchRepository.getSimilarListings(listing) }
            val organizationsDeferred = async { userRepository.getUserOrganizations(listing.userId) }
            val locationTosDeferred = async { userRepository.getLocationTosData(listing.userId) }

            shareText = resources.getString(
                R.string.checkOutThisSpaceOnNeighbor,
                urlBuilder.buildUrl(urlBuilder.listingPathBuilders.last().buildPath(listing), urlBuilder.baseUrl)
            )

            val listingMetadata = listingRepository.getListingMetadata(listingId = listing.id, smallSamplePeriod = false)
            listingMetadataState.value = listingMetadata

            val hostMetadata = userRepository.getUserMetadata(listing.userId)
            userMetadataState.value = hostMetadata

            val masterFeatures = listingRepository.getMasterFeatureList(null, listing.listingType)
            val listingFeatures = listingRepository.getListingFeatures(listing.id)

            val hostReviews = reviewRepository.getReviewsAtUser(listing.userId, false)
            reviewsState.value = hostReviews
            val reviewers = hostReviews.data?.let { reviewList ->
                userRepository.getUsers(reviewList.map { it.reviewerId }, false)
            }

            val responseTime = userRepository.getHostResponseTime(listing.userId)
            responseTimeState.value = responseTime

            val hostUser = userRepository.getUser(listing.userId, false)
            userState.value = hostUser

            val reservations = reservationRepository.getAllReservationsAtListing(listOf(listing.id))
            // Only active reservations are kept for the inquiry screen.
            reservationsState.value = mapSuccess(reservations) { list -> list.filter { it.isActive() } }

            // Logged-out users get an empty conversation list so the check below passes.
            val conversations = if (!authSession.isLoggedIn()) {
                Success(emptyList())
            } else {
                chatRepository.getConversations(sessionProvider.getUserId(), listing.userId, true)
            }

            // Failures in features, master features, response time, reservations or reviewers do
            // not block the page. Those values fall back to null or empty.
            if (hostUser !is Success || listingMetadata !is Success || hostMetadata !is Success ||
                hostReviews !is Success || conversations !is Success
            ) {
                sectionsState.value = combineErrors(hostUser, listingMetadata, hostReviews, hostMetadata, conversations)
                performanceTrace.finishLoading()
                return@launch
            }

            val activeReservation = (reservations.data ?: emptyList()).firstOrNull { it.isActive() }
            hasActiveReservation = activeReservation != null
            // True when the current user is the renter of the active reservation.
            isReservationToday = activeReservation != null && activeReservation.renterId == sessionProvider.getUserId()

            val similarListings = similarListingsDeferred.await()
            // Only the host's first organization is used.
            val organization = (organizationsDeferred.await().data ?: emptyList()).firstOrNull()
            val locationTos = locationTosDeferred.await()

            loadListing(
                listing,
                hostUser.data,
                hostReviews.data,
                reviewers?.data ?: emptyList(),
                responseTime.data,
                listingMetadata.data,
                listingFeatures.data,
                hostMetadata.data,
                masterFeatures.data ?: emptyList(),
                activeReservation,
                similarListings,
                conversations.data,
                organization,
                locationTos.data
            )
            performanceTrace.finishLoading()
        }
    }

    fun onLocationPermissionResult(granted: Boolean) {
        val newState = if (granted) {
            ListingDetailItem.PermissionState.GRANTED
        } else {
            ListingDetailItem.PermissionState.DENIED
        }
        // A grant after a denial clears firstPermissionAsk.
        if (newState == ListingDetailItem.PermissionState.GRANTED &&
            locationPermission == ListingDetailItem.PermissionState.DENIED
        ) {
            firstPermissionAsk = false
        }
        // Reloads only when the permission state actually changes.
        if (newState != locationPermission) {
            locationPermission = newState
            loadListingDetails()
        }
    }

    fun onReserveClicked() {
        // Does nothing until the host user has loaded.
        val user = userState.value?.data ?: return
        // Order matters: an active reservation comes first, then the host role, then ownership.
        // userState holds the listing's host.
        when {
            hasActiveReservation -> actions.value = ListingPreviewAction.ShowActiveReservation
            sessionProvider.getActiveUserRole() == UserRole.Host -> actions.value = ListingPreviewAction.ShowNoAccess
            user.id == sessionProvider.getUserId() -> actions.value = ListingPreviewAction.ShowOwnerView
            else -> {
                val listing = listingState.value ?: return
                actions.value = ListingPreviewAction.StartCheckOutFlow(listing, experimentBucket)
            }
        }
    }

    sealed class ListingPreviewAction {
        object Idle : ListingPreviewAction()
        data object Finish : ListingPreviewAction()
        data class InitiatePhoneDialer(val phoneNumber: String) : ListingPreviewAction()
        data class LaunchMessageScreen(val conversationDepsResource: Resource<*>?) : ListingPreviewAction()
        data class LaunchPublicProfile(val userId: Int) : ListingPreviewAction()
        data class LaunchRenterInquiry(
            val listingId: Int,
            val listing: Listing?,
            val listingMetadataItems: List<ListingMetadataItem>?,
            val host: User?,
            val hostMetadataItems: List<UserMetadataItem>?,
            val hostResponseTime: Int?,
            val hostReviews: List<Review>?,
            val associatedCurrentReservations: List<Reservation>?
        ) : ListingPreviewAction()
        object OpenAllReviews : ListingPreviewAction()
        data class OpenCustomChromeTab(val url: String) : ListingPreviewAction()
        data class OpenOtherListingDetailScreen(val listingId: Int) : ListingPreviewAction()
        object OpenReportListing : ListingPreviewAction()
        object ShowActiveReservation : ListingPreviewAction()
        object ShowOwnerView : ListingPreviewAction()
        object ShowOwnListing : ListingPreviewAction()
        object OpenHelpCenter : ListingPreviewAction()
        object ShowNoAccess : ListingPreviewAction()
        data class PromptToVerifyAccount(val user: User?) : ListingPreviewAction()
        data class PromptToVerifyPhone(val user: User?) : ListingPreviewAction()
        data class ShowFullScreenImage(val photoUrl: String) : ListingPreviewAction()
        data class StartCheckOutFlow(val listing: Listing, val listingPosition: Int?) : ListingPreviewAction()
    }
}
