/*
 * Models each row a listing's detail view can show as a subtype of one sealed class, with
 * ready-made text, flags and nested data plus callbacks for user actions. Because the hierarchy is
 * sealed, a `when` over an item can cover every case without an else branch, and adding a subtype
 * makes such exhaustive checks fail to compile until the new case is handled. Every property is a
 * val, so to change what a row shows, a new instance is built. Helper types nested here, such as
 * RatingAverageInfo and SingleReviewItem, do not extend ListingDetailItem, so they can appear only
 * inside rows.
 */
package com.gardarel.listings.preview.details

import com.google.android.gms.maps.model.LatLng
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.Photo
import com.gardarel.models.VehicleOption
import app.listing4.ListingCardMapper
import app.links.SizeGuide

/**
 * Data-class equality compares every property, including the function-typed ones, so two rows with
 * equal text but different lambda objects are usually unequal.
 */
sealed class ListingDetailItem {
    //title, location, height, rating
    data class TitleRow(
        val title: String,
        val height: Int?,
        val isSuperHost : Boolean,
        val ratingInfo: RatingAverageInfo?,
        val location: String
    ) : ListingDetailItem()

    //average rating and review count
    data class RatingAverageInfo (
        val avgRating : Double,
        val totalReviews : Int
    )

    //empty cover photo - if there's no cover photo available
    object EmptyCoverPhotoItem : ListingDetailItem()


    /**
     * An empty photos list is still a valid value; nothing in the type forces EmptyCoverPhotoItem
     * to be used instead.
     */
    data class PhotosCarouselItem(
        val photos: List<Photo>,
        val onPhotoClicked: (Photo) -> Unit
    ) : ListingDetailItem()

    object FrequentlyAskedQuestions : ListingDetailItem()

    //location
    data class AddressItem(
        val listingLocation: LatLng,
        val userLocation: LatLng?, //null if not available
        val showLocationPermissionBanner : Boolean,
        val focusOnListingPin : Boolean,
        val placeReservationClickAction : () -> Unit,
        val allowAccessClickAction : () -> Unit,
        val accessBannerDismissed : () -> Unit,
        val onLocationPinClicked: () -> Unit
    ) : ListingDetailItem()

    /**
     * Not a ListingDetailItem subtype, so it cannot be a row itself; its three constants are the
     * only possible values.
     */
    enum class LocationPermissionStatus {
        UNKNOWN, DENIED, GRANTED
    }

    //host info
    data class HostInfoRow(
        val photoUrl : String?,
        val title: String,
        val joinedDateText: String,
        val ratingInfo: RatingAverageInfo?,
        val isSuperHost: Boolean,
        val isIdVerified: Boolean,
        val listingDesc: String,
        val showMessageButton : Boolean,
        val hostResponseTimeText : String,
        val onMessageHostClicked: () -> Unit,
        val onViewHostProfileClicked: () -> Unit
    ) : ListingDetailItem()


    //approval and cancellation
    data class ApprovalAndCancellation(
        val hostName : String,
        val isQMI : Boolean,
        val learnMoreCancellationPolicyClickAction : () -> Unit
    ) : ListingDetailItem()

    /**
     * Rates and fees are plain strings, so any formatting has already happened and no arithmetic
     * is possible here.
     */
    data class PriceInfo(
        val firstMonthDiscount: Boolean,
        val regularMonthlyRate: String,
        val regularServiceFee: String
    ) : ListingDetailItem()

    /**
     * Not a row itself; it only appears inside FeaturesItem.data.
     */
    data class SingleFeatureCell(val feature: ListingFeatureType, val available : Boolean)

    //listing features
    data class FeaturesItem(
        val data: List<SingleFeatureCell>
    )  : ListingDetailItem()



    /**
     * appointmentRequired is nullable, so null is a third state apart from true and false, and
     * code reading it must handle all three.
     */
    data class RenterAccessItem(val appointmentRequired: Boolean?,
                                val accessFrequency: String?,
                                val accessHours: String?,
                                val accessFeatures: List<ListingFeatureType>,
                                val showHasStairs : Boolean,
                                val showDividerBeforeFeature : Boolean
    ) : ListingDetailItem()

    /**
     * The shown reviews and showViewAll are set independently, so the type does not tie the flag
     * to the list size.
     */
    data class RenterReviewItem(
        val title: String,
        val reviews: List<SingleReviewItem>,
        val showViewAll: Boolean,
        val onShowAllReviewClicked: () -> Unit

    ) : ListingDetailItem()

    /**
     * Not a row; it lives only inside RenterReviewItem.reviews.
     */
    data class SingleReviewItem(
        val renterAvatar: String?,
        val renterName: String,
        val hostName : String,
        val reviewMsg: String,
        val isForOtherListing : Boolean,
        val onOtherSpaceClicked: () -> Unit)

    /**
     * onOpenSizeGuideClicked passes a String back to its caller.
     */
    data class WillItWork(
        val title: String,
        val vehicleStorageText: String,
        val vehicleStorageIcon : Int,
        val exposureText : String,
        val exposureIcon : Int,
        val sizeGuides : List<SizeGuide.SizeGuideExample>,
        val onOpenSizeGuideClicked: (String) -> Unit
    ) : ListingDetailItem()

    data class SafetyAndSupport(
        val supportTeamClickAction : () -> Unit,
        val moreFaqClickAction : () -> Unit
    ) : ListingDetailItem()

    /**
     * distanceText is nullable, while location is not, so a Summary always has a location string.
     */
    data class Summary(
        val title: String,
        val badgeCount: Int,
        val isVerifiedHost: Boolean,
        val ratingInfo: RatingAverageInfo?,
        val location: String,
        val distanceText: String?
    ) : ListingDetailItem()

    /**
     * The five flags are separate Booleans, so the type itself does not stop combinations such as
     * both bucket flags being true.
     */
    data class ValueProps(
        val isOddBucket: Boolean,
        val isEvenBucket: Boolean,
        val isPremium: Boolean,
        val isBelowRecommendedPrice: Boolean,
        val isPriceHidden: Boolean
    ) : ListingDetailItem()

    data class InquiryHeader(
        val renterName: String,
        val initials: String,
        val subtitle: String,
        val details: String
    ) : ListingDetailItem()

    data class ProtectionInfo(val onLinkClicked: (String) -> Unit) : ListingDetailItem()

    data class TermsOfService(val providerName: String, val onTermsClicked: () -> Unit) : ListingDetailItem()

    /**
     * availabilityText holds the current input, and onAvailabilityTextChanged reports edits; since
     * the value is a val, new text shows only once a new HostSection is built.
     */
    data class HostSection(
        val photoUrl: String?,
        val title: String,
        val ratingInfo: RatingAverageInfo?,
        val isVerifiedHost: Boolean,
        val isIdVerified: Boolean,
        val listingDesc: String,
        val messageButton: MessageButton,
        val hostResponseTimeText: String?,
        val onMessageHostClicked: () -> Unit,
        val onViewHostProfileClicked: () -> Unit,
        val availabilityText: String,
        val onAvailabilityTextChanged: (String) -> Unit,
        val onAskAvailabilityClicked: () -> Unit
    ) : ListingDetailItem() {
        // Two-valued state; HostInfoRow expresses the message button as a Boolean instead.
        enum class MessageButton { Enabled, Disabled }
    }

    /**
     * Besides its data, carries four callbacks, one of which receives a
     * ListingCardMapper.LocationState.Available value.
     */
    data class LocationMap(
        val listingLocation: LatLng,
        val userLocation: LatLng?,
        val showLocationPermissionBanner: Boolean,
        val firstPermissionAsk: Boolean,
        val onLocationFetched: () -> Unit,
        val onPermissionResult: (Boolean) -> Unit,
        val onLocationAvailable: (ListingCardMapper.LocationState.Available) -> Unit,
        val onPermissionAsked: () -> Unit
    ) : ListingDetailItem()

    /**
     * bio may be null, and allowsQuestions is stored separately from onAskQuestionClicked, which
     * is always present.
     */
    data class AboutHost(
        val bio: String?,
        val onAskQuestionClicked: () -> Unit,
        val allowsQuestions: Boolean
    ) : ListingDetailItem()

    data class PriceBreakdown(val monthlyRate: String, val serviceFee: String) : ListingDetailItem()

    data class VehicleOptions(val options: List<VehicleOption>) : ListingDetailItem()

    /**
     * Singleton with no data; every use is the same instance, so equality is identity.
     */
    object Divider : ListingDetailItem()

    data class ReportListing(
        val onReportClicked: () -> Unit,
        val onHelpCenterClicked: () -> Unit
    ) : ListingDetailItem()

    /**
     * Singleton row with no data, so it carries no price values.
     */
    object PriceOnRequest : ListingDetailItem()

    /**
     * Not a row; SimilarListings wraps it so a single row can switch between states.
     */
    sealed class SimilarListingsState {
        object Loading : SimilarListingsState()
        /**
         * An empty list is still Loaded, which is distinct from Loading.
         */
        data class Loaded(val listings: List<ListingCardMapper.ListingResultCardItem>) : SimilarListingsState()
    }

    data class SimilarListings(val state: SimilarListingsState) : ListingDetailItem()
}
