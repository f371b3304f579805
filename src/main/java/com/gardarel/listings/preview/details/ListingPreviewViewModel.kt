/*
 * Builds the listing detail screen for one storage listing and exposes it to the UI through
 * LiveData fields and one-shot action events. loadListingDetails fetches the listing first, then
 * its metadata, host, reviews, reservations and conversations, publishing each raw result to its
 * own state field as it arrives. If the core requests succeed, loadListing turns the combined data
 * into an ordered list of detail sections, the all-reviews data and the footer. Click callbacks
 * built into those sections call back into this class, which answers by emitting a
 * ListingPreviewAction or by reloading. Location permission and location updates feed back into
 * loadListingDetails, so the map section is rebuilt with the newest state.
 */
package com.gardarel.listings.preview.details

import app.analytics.Logger
import app.navigation4.SessionManager
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import com.gardarel.models.isPremiumListing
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
import app.di.chatviewmodel.StartConversationUseCase
import app.listingdetail.FooterData
import animation.FormatUtils.formatCurrency
import app.models.InquiryInfo
import app.models.hasTopHostStatus
import app.models.firstZeroMonthFee
import app.models.sumHostAndStripeFees
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.listing4.ListingCardMapper
import app.review.Loading
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.review.errorFromResources
import search.SearchRepository
import com.gardarel.neighborutils.prepareUserResponseTimeText
import app.links.SizeGuide
import app.links.UrlBuilder
import util.formatDistance
import app.links.isAllowedToMessageHost
import app.links.isRateLimited
import app.links.listingLabel
import app.links.mapResource
import app.ui.theme.ActionButtonData

/**
 * Holds the screen state for a single listing, chosen by listingId or, when that is null, by
 * variationId. distanceMiles, inquiryInfo and experimentBucket come from the caller and are only
 * read, never reloaded.
 */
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
    val eventLogger: Logger,
    val authSession: SessionManager,
    sizeComparisons: SizeGuide,
    val listingSearchMapper: ListingCardMapper,
    val experimentBucket: Int?,
    val distanceMiles: Float?,
    val inquiryInfo: InquiryInfo?
) : ViewModel() {

    /**
     * Last device location reported by the map section; when it is set, the map is built with a
     * current position and no permission prompt.
     */
    var analyticsLogger: ListingCardMapper.LocationState.Available? = null
    /**
     * Set by the map section's callback and read when deciding whether to show the permission
     * prompt.
     */
    var locationFetched = false
    /**
     * Set on each successful load and read by onReserveClicked to send the user to their existing
     * reservation instead of checkout.
     */
    var hasActiveReservation: Boolean = false
    /**
     * True only when the active reservation found during loading belongs to the signed-in user.
     */
    var isReservationToday: Boolean = false
    var shareText: String? = null

    val userState = MutableLiveData<Resource<User>>()
    val listingState = MutableLiveData<Listing>()
    val sectionsState = MutableLiveData<Resource<List<ListingDetailItem>>>()
    val dimensionsAndPrice = MutableLiveData<Pair<String, String?>>()
    var reviews: List<Review> = emptyList()
    val actions = SingleLiveEvent<ListingPreviewAction>()
    /**
     * Starts as UNKNOWN and changes only through onLocationPermissionResult, which triggers a
     * reload whenever the value changes.
     */
    var locationPermission = ListingDetailItem.LocationPermissionStatus.UNKNOWN
    val allReviewsState = MutableLiveData<AllReviewData>()
    val footerState = MutableLiveData<FooterData>()
    /**
     * Initial text for the host section's availability field; the section writes edited text back
     * through its callback, and each rebuild reads the current value.
     */
    val availabilityText = MutableLiveData(resources.getString(R.string.is_your_space_available))
    /**
     * Starts disabled and is recalculated in loadListing from host settings, ownership and
     * reservations.
     */
    val messagingState = MutableLiveData<ListingDetailItem.HostSection.MessageButton>(
        ListingDetailItem.HostSection.MessageButton.Disabled
    )
    /**
     * Cleared when the map reports the first ask is over, or when permission moves from DENIED to
     * GRANTED.
     */
    var firstPermissionAsk = true
    val sectionBuilder = ListingSectionBuilder(sizeComparisons)
    /**
     * Created lazily on first use, so a screen that never loads never creates the tracer.
     */
    val performanceTrace by lazy { eventLogger.createScreenTracer("listing_detail") }
    /**
     * Assigned once in init from the remote config arm and never changed afterwards.
     */
    val showValuePropsLocations: Boolean

    /**
     * Raw per-request results cached during loading and bundled into LaunchRenterInquiry; any of
     * them may still be null if loading has not reached it.
     */
    val userMetadataState = MutableLiveData<Resource<List<UserMetadataItem>>>()
    val listingMetadataState = MutableLiveData<Resource<List<ListingMetadataItem>>>()
    val responseTimeState = MutableLiveData<Resource<Int>>()
    val reviewsState = MutableLiveData<Resource<List<Review>>>()
    val reservationsState = MutableLiveData<Resource<List<Reservation>>>()
    val preApprovalState = MutableLiveData<Resource<Preapproval>>()

    /**
     * Users in the control arm do not see the value-props section; the selected arm's value is
     * also recorded as a user property under the experiment's name.
     */
    init {
        val config = remoteConfig.valuePropsFeature
        showValuePropsLocations = !config.isControlArm()
        val valuePropsVariant = config.getSelectedArm().configValue
        eventLogger.setUserProperty(config.abName, valuePropsVariant)
    }

    /**
     * Turns fully loaded data into the section list, the all-reviews data and the footer, then
     * publishes all three. Sections are gathered as nullable entries in a fixed order, and absent
     * ones are dropped at publish time, so each section keeps its place whenever it is shown. It
     * expects to run on the main thread, because it sets LiveData values directly.
     */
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
        // Non-deleted reviews, highest stars first; kept in a field so launchRenterInquiry can
        // pass them on.
        reviews = hostReviews.filter { !it.deleted }.sortedWith(compareByDescending<Review> { it.star })
        // Average over the filtered list only; the header ratings below use the unfiltered
        // hostReviews instead.
        val averageRating = reviews.map { it.star }.toIntArray().average()
        val sections = ArrayList<ListingDetailItem?>()

        val photos = listing.photos
        // Without photos the screen shows an empty cover placeholder in place of the carousel.
        val photoSection = if (!photos.isNullOrEmpty()) {
            val coverPhotoUrl = listing.preferredPhotoUrl
            val orderedPhotos = photos.filter { it.url != coverPhotoUrl }.toMutableList()
            val coverPhoto = photos.firstOrNull { it.url == coverPhotoUrl }
            // The cover photo is always shown first
            if (coverPhoto != null) {
                orderedPhotos.add(0, coverPhoto)
            }
            ListingDetailItem.PhotosCarouselItem(orderedPhotos) { photo ->
                actions.value = ListingPreviewAction.ShowFullScreenImage(photo.url)
            }
        } else {
            ListingDetailItem.EmptyCoverPhotoItem
        }
        sections.add(photoSection)

        val title = listing.listingLabel(metadataItems)
        val verifiedHost = hostMetadataItems.hasTopHostStatus()
        val badgeCount = getSummaryBadgeCount(metadataItems)
        // Built from every host review; null when there are none, so the summary shows no rating.
        val hostRating = if (hostReviews.isNotEmpty()) {
            ListingDetailItem.RatingAverageInfo(hostReviews.map { it.star }.average(), hostReviews.size)
        } else {
            null
        }
        val distanceText = distanceMiles?.let { formatDistance(resources, it) }
        sections.add(
            ListingDetailItem.Summary(title, badgeCount, verifiedHost, hostRating, listing.cityState, distanceText)
        )

        if (showValuePropsLocations) {
            // Kotlin's mod keeps the result non-negative, so bucket 7 or -3 counts as odd and a
            // null bucket counts as even. The two flags below are always opposite.
            val isOddBucket = (experimentBucket ?: 0).mod(2) == 1
            val isPremium = isPremiumListing(metadataItems)
            val price = listing.monthlyPrice
            // A listing counts as below the recommended price only when both prices exist and the
            // monthly price is at or under the recommended one; for example, 90 against 100
            // qualifies. A non-numeric recommendation yields null and counts as not below.
            val belowRecommendedPrice = if (price != null) {
                val recommendedPrice = metadataItems.firstOrNull { it.key == "recommended_price" }?.value?.toIntOrNull()
                recommendedPrice != null && price <= recommendedPrice
            } else {
                false
            }
            val priceHidden = isPriceHidden(metadataItems)
            // At most one of the premium, below-price and price-hidden flags can be true, checked
            // in that order; premium wins over the other two.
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

        // Present only when the screen was opened from a renter's inquiry; missing inquiry fields
        // fall back to empty strings.
        val inquiryHeader = inquiryInfo?.let { info ->
            val renter = info.inquirerRenter
            ListingDetailItem.InquiryHeader(
                renter.formatName(true),
                renter.initials,
                info.zenroRen ?: "",
                info.estDuration ?: ""
            )
        }
        sections.add(inquiryHeader)

        // Null when the metadata key is absent or its parsed value does not read as "true" or
        // "false".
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
        // True when the feature list is missing or lacks "no_stairs". mayHaveStairs also needs the
        // list itself, so a null list never flags stairs, and a null exposure does not count as
        // indoor here.
        val lacksNoStairs = listingFeatures == null || listingFeatures.none { it.paramValue == "no_stairs" }
        val environment = listing.exposureParamValue
        val mayHaveStairs = environment == "indoor" && listingFeatures != null && lacksNoStairs
        // These five access features appear only in the access section; the features grid below
        // filters out the same five.
        val accessFeatures = listingFeatures?.filter {
            setOf("private_entrance", "private_space", "no_stairs", "fenced", "gated").contains(it.paramValue)
        } ?: emptyList()
        // True when any of the three access details is known. The access section is omitted only
        // when both the details and the features are missing, and its last argument is true only
        // when both are present.
        val hasAccessInfo = !(appointmentRequired == null && accessFrequency == null && accessHours == null)
        val hasAccessFeatures = accessFeatures.isNotEmpty() || mayHaveStairs
        val accessSection = if (!hasAccessFeatures && !hasAccessInfo) {
            null
        } else {
            ListingDetailItem.RenterAccessItem(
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

        val hostName = host.formatName(true)
        // The location's own terms take precedence over the organization's. The provider name
        // falls back from the organization name to the host name, then to empty.
        val termsUrl = locationTosData?.tosLink ?: organization?.tosLink
        val termsSection = if (termsUrl != null) {
            val providerName = organization?.name ?: hostName ?: ""
            ListingDetailItem.TermsOfService(providerName) {
                actions.value = ListingPreviewAction.OpenCustomChromeTab(termsUrl)
            }
        } else {
            null
        }
        sections.add(termsSection)

        // Exposure defaults to indoor for the fit section only; the outdoor check further down
        // reads the raw value, so there a null exposure is not outdoor.
        val environmentType = environment ?: "indoor"
        val width = listing.width
        val length = listing.length
        val vehiclesAllowed = listing.canStoreVehicle
        // Needs both dimensions and a known vehicle flag; otherwise the fit section is omitted.
        val fitSection = if (vehiclesAllowed != null && length != null && width != null) {
            // Heading choice: no vehicles gives the items-only text; vehicles indoors gives
            // vehicle-or-items; an unrecognized exposure gives the generic text; the two outdoor
            // values give vehicle-only.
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
            // Anything that is not one of the two outdoor values, including unrecognized
            // exposures, counts as indoor here.
            val isIndoor = environmentType != "outdoor_uncovered" && environmentType != "outdoor_covered"
            val sizeComparisons = sectionBuilder.sizeComparisons
            // Sides are sorted so a 10 by 20 space and a 20 by 10 space match the same guides,
            // those with minDimension 10 and maxDimension 20.
            val minSide = minOf(length, width)
            val maxSide = maxOf(length, width)
            // Matching guides are then narrowed: room-type guides stay only when vehicles are
            // allowed, and other guides stay only for indoor spaces.
            val examples = sizeComparisons.allGuides
                .filter { it.guideDim.minDimension == minSide && it.guideDim.maxDimension == maxSide }
                .map { SizeGuide.SizeGuideExample(minSide, maxSide, it.guideType, sizeComparisons.buildImageUrl(it)) }
                .filter { (it.guideType.isRoomType && vehiclesAllowed) || (!it.guideType.isRoomType && isIndoor) }
            ListingDetailItem.WillItWork(
                heading,
                vehicleLabel,
                vehicleIcon,
                environmentLabel,
                environmentIcon,
                examples
            ) { url ->
                // A size with no guide picture of its own (a 16x9 space) hands an empty url: the size guide opens instead.
                actions.value = if (url.isEmpty()) ListingPreviewAction.OpenSizeGuide else ListingPreviewAction.OpenCustomChromeTab(url)
            }
        } else {
            null
        }
        sections.add(fitSection)

        // The result of isAllowedToMessageHost is what the when below treats as a restriction that
        // only the reservation's renter gets past.
        val messagingRestricted = host.isAllowedToMessageHost(remoteConfig)
        val isOwnListing = listing.userId == sessionProvider.getUserId()
        val isRenter = activeReservation != null && activeReservation.userId == sessionProvider.getUserId()
        val hasReservation = activeReservation != null
        val hasMessages = conversations.any { it.networkMessages.isNotEmpty() }
        val messagingDisabledByHost =
            hostMetadataItems.firstOrNull { it.key == "disable_messaging_host" }?.value?.toBoolean() == true
        val messagingDisabledByConfig = listing.advancedListingConfig?.disableMessagingHost ?: false
        // The first matching case wins. For example, a renter with an active reservation on a
        // restricted host skips the restriction case, because they are the renter, and is enabled
        // by the reservation case; anyone else facing an active reservation is disabled.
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
        // Reads back the value just set above, so the host section and messagingState always
        // agree.
        val messageButton = messagingState.value ?: ListingDetailItem.HostSection.MessageButton.Disabled
        val hostSectionRating = if (hostReviews.isNotEmpty()) {
            ListingDetailItem.RatingAverageInfo(hostReviews.map { it.star }.average(), hostReviews.size)
        } else {
            null
        }
        val hostAvatarUrl = host.profilePhoto?.url
        val hostedBy = resources.getString(R.string.hosted_by_x, host.formatName(true))
        sections.add(
            ListingDetailItem.HostSection(
                hostAvatarUrl,
                hostedBy,
                hostSectionRating,
                hostMetadataItems.hasTopHostStatus(),
                host.isIdVerified,
                listing.summary ?: "",
                messageButton,
                prepareUserResponseTimeText(resources, hostResponseTime, host.firstName),
                { onContactHostClicked() },
                { actions.value = ListingPreviewAction.LaunchPublicProfile(host.id) },
                availabilityText.value!!,
                { text: String -> availabilityText.value = text },
                { onContactHostClicked() }
            )
        )

        // Any stored device location is converted to map coordinates; the map section has no
        // current position until the map callback supplies one.
        val currentLocation = analyticsLogger?.let { LatLng(it.latitude, it.longitude) }
        val listingLatLng = listing.latLng
        val mapSection = if (listingLatLng != null) {
            // The prompt appears only after a denial, and only while no location has been fetched
            // or stored.
            val showPermissionPrompt = locationPermission == ListingDetailItem.LocationPermissionStatus.DENIED &&
                !locationFetched && currentLocation == null
            ListingDetailItem.LocationMap(
                listingLatLng,
                currentLocation,
                showPermissionPrompt,
                firstPermissionAsk,
                { locationFetched = true },
                { granted: Boolean -> onLocationPermissionResult(granted) },
                { location: ListingCardMapper.LocationState.Available ->
                    analyticsLogger = location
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
        // The breakdown is shown only when fees exist and the price is not hidden; both amounts
        // use two decimals inside the per-month string.
        val priceSection = if (fees != null && !isPriceHidden(metadataItems)) {
            val priceInfo = ListingPriceInfo(fees)
            val total = formatCurrency(2, priceInfo.getTotalFees().toDollars())
            val neighborFee = formatCurrency(2, priceInfo.getFee(ListingFeeType.NEIGHBOR).toAmount().toDollars())
            ListingDetailItem.PriceBreakdown(
                resources.getString(R.string.x_slash_month, total),
                resources.getString(R.string.x_slash_month, neighborFee)
            )
        } else {
            null
        }
        sections.add(priceSection)

        val isOutdoor = environment == "outdoor_uncovered" || environment == "outdoor_covered"
        // The grid lists every known feature type except the five access features and, for outdoor
        // spaces, the indoor-only ones. Each cell is marked by whether the listing has a feature
        // with the same paramValue.
        val featureRows = masterFeatureList
            .filter { !setOf("private_entrance", "private_space", "no_stairs", "fenced", "gated").contains(it.paramValue) }
            .filter { !(isOutdoor && it.indoorOnly) }
            .map { type ->
                ListingDetailItem.SingleFeatureCell(
                    type,
                    listingFeatures != null && listingFeatures.any { it.paramValue == type.paramValue }
                )
            }
        sections.add(if (featureRows.isEmpty()) null else ListingDetailItem.FeaturesItem(featureRows))

        // An option is dropped only when its minimum dimension exceeds both sides. With length 20
        // and width 10, a minimum of 15 is kept and 25 is dropped; missing values count as 0.
        val vehicleOptions = listing.storageRestrictions.filter { option ->
            val optionLength = option.minimumDimension ?: 0
            !(optionLength > (length ?: 0) && optionLength > (width ?: 0))
        }
        sections.add(ListingDetailItem.VehicleOptions(vehicleOptions))
        sections.add(ListingDetailItem.Divider)

        // Up to three items are built, and blank messages are removed afterwards, so fewer than
        // three may show. The see-all flag compares the full review count with what remains.
        val reviewItems = ListingSectionBuilder.buildReviewItems(listing.id, host, hostReviews, reviewers, 3) { userId ->
            actions.value = ListingPreviewAction.LaunchPublicProfile(userId)
        }.filter { it.reviewMsg.isNotBlank() }
        // Both branches start false here; the footer check further down is the only place that
        // sets it to true.
        var showFooterButtons: Boolean
        val reviewsSection = if (reviewItems.isNotEmpty()) {
            showFooterButtons = false
            val ratingText = String.format("%.1f", averageRating)
            val reviewCount = hostReviews.size
            val reviewsTitle = resources.getQuantityString(
                R.plurals.X_in_bracket_Y_reviews,
                reviewCount,
                ratingText,
                reviewCount
            )
            ListingDetailItem.RenterReviewItem(reviewsTitle, reviewItems, hostReviews.size > reviewItems.size) {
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

        // A Loading result shows a placeholder, a Success result shows cards, and any other result
        // leaves the section out.
        val similarListingsState = when (similarListings) {
            is Loading -> ListingDetailItem.SimilarListingsState.Loading
            is Success -> {
                val listings = similarListings.data.listings ?: emptyList()
                ListingDetailItem.SimilarListingsState.Loaded(
                    listingSearchMapper.buildCardItems(listings) { otherListing, _ ->
                        actions.value = ListingPreviewAction.OpenOtherListingDetailScreen(otherListing.id)
                    }
                )
            }
            else -> null
        }
        sections.add(similarListingsState?.let { ListingDetailItem.SimilarListings(it) })
        // postValue delivers the list on a later main-thread pass, while the all-reviews and
        // footer values below are set immediately.
        sectionsState.postValue(Success(sections.filterNotNull()))

        // The limit equals the full review count, so every review with a non-blank message is
        // included.
        val allReviewItems = ListingSectionBuilder.buildReviewItems(
            listing.id,
            host,
            hostReviews,
            reviewers,
            hostReviews.size
        ) { userId ->
            actions.value = ListingPreviewAction.LaunchPublicProfile(userId)
        }.filter { it.reviewMsg.isNotBlank() }
        val allReviewsAverage = hostReviews.map { it.star }.average()
        val allReviewsRating = String.format("%.1f", allReviewsAverage)
        val allReviewsCount = hostReviews.size
        val allReviewsTitle = resources.getQuantityString(
            R.plurals.X_avg_in_bracket_Y_ratings,
            allReviewsCount,
            allReviewsRating,
            allReviewsCount
        )
        allReviewsState.value = AllReviewData(allReviewsTitle, allReviewItems)

        val priceHidden = isPriceHidden(metadataItems)
        val priceInfo = fees?.let { ListingPriceInfo(it) }
        // Footer buttons appear only for a non-host role viewing someone else's listing with no
        // active reservation and known fees.
        if (sessionProvider.getActiveUserRole() != UserRole.Host &&
            listing.userId != sessionProvider.getUserId() &&
            activeReservation == null &&
            priceInfo != null
        ) {
            showFooterButtons = true
        }
        // The first month's price is the total minus the host and Stripe fees of the month-0
        // discount, and equals the total when there is none. For example, 220.0 − 100.0 = 120.0.
        // Without fees, both amounts are 0.0.
        val discount = listing.adjustedFees?.firstZeroMonthFee?.discounts?.sumHostAndStripeFees()?.toDollars() ?: 0.0
        val totalPrice = priceInfo?.getTotalFees()?.toDollars() ?: 0.0
        val firstMonthPrice = totalPrice - discount
        // Both the contact and reserve callbacks go through the same handlers as the rest of the
        // screen, so the same ownership and role checks apply.
        footerState.value = FooterData(
            showFooterButtons,
            buildPreApproveButton(),
            listing.hasDiscount(),
            formatCurrency(2, firstMonthPrice),
            formatCurrency(2, totalPrice),
            priceHidden,
            { onContactHostClicked() },
            { onReserveClicked() }
        )
    }

    /**
     * Owners are shown their own listing. A signed-in user first opens a conversation with the
     * host, whose id is 0 when no listing is loaded. If that is not rate limited, the inquiry
     * opens; otherwise the current user is fetched and asked to verify their account. Signed-out
     * users go straight to the inquiry.
     */
    fun onContactHostClicked() {
        val listing = listingState.value
        val isOwnListing = listing != null && listing.userId == sessionProvider.getUserId()
        if (isOwnListing) {
            actions.value = ListingPreviewAction.ShowOwnListing
        } else if (authSession.isLoggedIn()) {
            viewModelScope.launch {
                val result = startConversationUseCase.startConversationById(listingState.value?.userId ?: 0)
                if (!isRateLimited(result)) {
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

    /**
     * Returns a button only for an inquiry that is neither already pre-approved nor ignored by the
     * host; otherwise the footer shows none.
     */
    fun buildPreApproveButton(): ActionButtonData? {
        val inquiry = inquiryInfo
        return if (inquiry != null && !inquiry.alreadyPreApproved && !inquiry.ignoredByHost) {
            // isLoading is read when the button is built, which is why the click handler rebuilds
            // the footer's button after each state change.
            ActionButtonData(
                text = resources.getString(R.string.pre_approve_this_renter),
                isLoading = preApprovalState.value is Loading,
                onClick = {
                    preApprovalState.value = Loading(preApprovalState.value?.data)
                    val footer = footerState.value
                    footerState.value = footer?.copy(preApproveInquirerButtonData = buildPreApproveButton())
                    viewModelScope.launch {
                        preApprovalState.value = listingRepository.createPreapproval(inquiry.listingId, inquiry.inquirerRenter.id)
                        footerState.value = footerState.value?.copy(preApproveInquirerButtonData = buildPreApproveButton())
                    }
                }
            )
        } else {
            null
        }
    }

    /**
     * Does nothing until a listing has loaded. The other fields are whatever the load stored so
     * far and may be null.
     */
    fun launchRenterInquiry() {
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

    /**
     * Ignored while a load is running, so repeated permission or location events cannot start
     * overlapping loads. The Loading state keeps the previous sections, so the screen stays filled
     * during a reload.
     */
    fun loadListingDetails() {
        if (sectionsState.value is Loading) return
        viewModelScope.launch {
            performanceTrace.startLoading(null)
            sectionsState.value = Loading(sectionsState.value?.data)
            // The listingId takes precedence. If both ids are null, the exception is thrown inside
            // the coroutine rather than to the caller.
            val response = if (listingId != null) {
                listingRepository.getListing(listingId, false)
            } else {
                listingRepository.getVariationRepListing(
                    variationId ?: throw IllegalStateException("Either listingId or variationId must be provided"),
                    false
                )
            }
            if (response !is Success) {
                // Any non-Success response is assumed to be an ErrorResource. The cast throws if
                // another Resource type arrives here.
                response as ErrorResource<Listing>
                sectionsState.postValue(response.withData(sectionsState.value))
                performanceTrace.finishLoading()
                return@launch
            }
            val listing = response.data
            val length = listing.length
            val width = listing.width
            // For example, length 10 and width 20 give "10L x 20W". Without both dimensions, only
            // the formatted monthly price is shown.
            val dimension = if (length != null && width != null) "${length}L x ${width}W" else null
            val priceString = if (dimension != null) {
                resources.getString(R.string.dimension_dot_price, dimension, formatCurrency(2, listing.monthlyPrice))
            } else {
                formatCurrency(2, listing.monthlyPrice)
            }
            // Only listings whose isRareFind is exactly true get a first-month label; null counts
            // as false.
            val firstMonthPrice = if (listing.isRareFind == true) {
                resources.getString(R.string.x_1st_mo, listing.formatPrice(2))
            } else {
                null
            }

            // The listing is published before the remaining requests, so launchRenterInquiry and
            // onContactHostClicked can see it while they are still running.
            listingState.value = listing
            dimensionsAndPrice.value = Pair(priceString, firstMonthPrice)

            // These three requests run alongside the sequential calls below and are awaited only
            // once the core results have passed the error check.
            val similarListingsDeferred = async { searchRepository.getSimilarListings(listing) }
            val organizationsDeferred = async { userRepository.getUserOrganizations(listing.userId) }
            val locationTosDeferred = async { listingRepository.getLocationTos(listing.id) }

            shareText = resources.getString(
                R.string.checkOutThisSpaceOnNeighbor,
                urlBuilder.buildListingUrl(listing, emptySet())
            )

            // Each result is stored in its state field as soon as it arrives, whether it is a
            // success or an error.
            val listingMetadata = listingRepository.getListingMetadata(listing.id, false)
            listingMetadataState.value = listingMetadata

            val hostMetadata = userRepository.getAllMetadataForUser(listing.userId)
            userMetadataState.value = hostMetadata

            val masterFeatures = listingRepository.getFeatureTypes()
            val listingFeatures = listingRepository.getListingFeatureTypes(listing.id)

            val hostReviews = reviewRepository.getReviewsForHost(listing.userId, false)
            reviewsState.value = hostReviews
            // Reviewer profiles are requested only when the host reviews returned data.
            val reviewers = hostReviews.data?.let { reviewList ->
                userRepository.getUsers(reviewList.map { it.userId }, false)
            }

            val responseTime = userRepository.getUserResponseTime(listing.userId)
            responseTimeState.value = responseTime

            val hostUser = userRepository.getUser(listing.userId, false)
            userState.value = hostUser

            val reservations = reservationRepository.getReservationsByListingIds(listOf(listing.id.toString()))
            // Only reservations in an active state are kept for the inquiry hand-off.
            reservationsState.value = reservations.mapResource { list -> list.filter { it.isActiveState() } }

            // Signed-out users get an empty successful result, so they are not blocked by the
            // error check below.
            val conversations = if (!authSession.isLoggedIn()) {
                Success(emptyList())
            } else {
                chatRepository.getExistingConversationsBetweenUsers(sessionProvider.getUserId(), listing.userId, true)
            }

            // Only these five results can fail the screen. Reservations, response time, features
            // and the three concurrent requests fall back to null or empty values instead.
            if (hostUser !is Success || listingMetadata !is Success || hostMetadata !is Success ||
                hostReviews !is Success || conversations !is Success
            ) {
                sectionsState.value = errorFromResources(arrayOf(hostUser, listingMetadata, hostReviews, hostMetadata, conversations)).withData(null)
                performanceTrace.finishLoading()
                return@launch
            }

            // The first active reservation decides both flags; the second flag also requires it to
            // belong to the signed-in user.
            val activeReservation = (reservations.data ?: emptyList()).firstOrNull { it.isActiveState() }
            hasActiveReservation = activeReservation != null
            isReservationToday = activeReservation != null && activeReservation.userId == sessionProvider.getUserId()

            val similarListings = similarListingsDeferred.await()
            // Only the host's first organization is used, for the terms section and the provider
            // name.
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

    /**
     * Reloads only when the status actually changes. For example, UNKNOWN to DENIED reloads, but a
     * second DENIED does nothing. Moving from DENIED to GRANTED also marks the first ask as over.
     */
    fun onLocationPermissionResult(granted: Boolean) {
        val newState = if (granted) {
            ListingDetailItem.LocationPermissionStatus.GRANTED
        } else {
            ListingDetailItem.LocationPermissionStatus.DENIED
        }
        if (newState == ListingDetailItem.LocationPermissionStatus.GRANTED &&
            locationPermission == ListingDetailItem.LocationPermissionStatus.DENIED
        ) {
            firstPermissionAsk = false
        }
        if (newState != locationPermission) {
            locationPermission = newState
            loadListingDetails()
        }
    }

    /**
     * Needs the host user loaded. The checks run in order: an existing reservation, then the host
     * role, then whether the host is the signed-in user, and only then checkout, which receives
     * experimentBucket as listingPosition.
     */
    fun onReserveClicked() {
        val user = userState.value?.data ?: return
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

    /**
     * Events sent once through the actions SingleLiveEvent; the section callbacks and click
     * handlers in this class emit them for the screen to carry out.
     */
    sealed class ListingPreviewAction {
        object Idle : ListingPreviewAction()
        data object Finish : ListingPreviewAction()
        data class InitiatePhoneDialer(val phoneNumber: String) : ListingPreviewAction()
        data class LaunchMessageScreen(val conversationDepsResource: Resource<*>?) : ListingPreviewAction()
        data class LaunchPublicProfile(val userId: Int) : ListingPreviewAction()
        /**
         * Every field other than listingId may be null, depending on how far loading got before
         * the inquiry was opened.
         */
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
        object OpenSizeGuide : ListingPreviewAction()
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
