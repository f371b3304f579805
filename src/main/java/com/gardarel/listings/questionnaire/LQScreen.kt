/*
 * Defines each step of the listing-creation questionnaire as a sealed set of singleton screens.
 * Each screen carries its navigation destination, an optional analytics screen, toolbar and
 * primary-question flags, fragment arguments and a save-button label. Each one also answers
 * whether its step is done, judged from the draft state and the user. Several checks delegate to
 * other screens, so the results are linked: a verified ID satisfies the profile photo and bio
 * steps, and the photos step mirrors the photo review step. Pricing completion branches on whether
 * the draft uses the draft storage type.
 */
package com.gardarel.listings.questionnaire

import animation.hasNoDigits
import animation.isFiveDigits
import com.gardarel.js.R
import com.gardarel.models.User
import io.ListingCreationAccessScreen
import io.ListingCreationAddressScreen
import io.ListingCreationBioScreen
import io.ListingCreationDescriptionScreen
import io.ListingCreationFeaturesScreen
import io.ListingCreationFirstMonthDiscountScreen
import io.ListingCreationHighlightPhotosScreen
import io.ListingCreationIntroEducationScreen
import io.ListingCreationInviteScreen
import io.ListingCreationLocationScreen
import io.ListingCreationNameScreen
import io.ListingCreationPersonaOutcomeScreen
import io.ListingCreationPhotosScreen
import io.ListingCreationPreviewScreen
import io.ListingCreationVerificationScreen
import io.ListingCreationVouchScreen
import io.ListingCreationWelcomeMessageScreen
import io.ValreBexAnalytics
import io.PhotoHighlightEducationAnalytics
import io.PhotoReviewAnalytics
import io.ProfilePhotoAnalytics
import io.QuantityAnalytics
import io.RestrictionsAnalytics
import io.Screen
import io.ScreenLcPrice
import io.SizeAnalytics
import io.TypeAnalytics
import io.VehicleMapAnalytics
import app.listing.repository.LQState
import app.listing.repository.SpotTypeSums

/**
 * The constructor defaults make a screen a primary question shown with the progress toolbar, with
 * no fragment arguments and the exit label. Only InitialLoadingScreen leaves analyticsScreen as
 * null.
 */
sealed class LQScreen(
    val destinationId: Int,
    val analyticsScreen: Screen? = null,
    val showProgressToolbar: Boolean = true,
    val isPrimaryQuestionScreen: Boolean = true,
    val args: Map<String, String> = emptyMap(),
    val saveButtonTextRes: Int = R.string.exit,
) {
    /**
     * Each override only reads lqState and user and returns whether the step's required answers
     * are present; no override changes either object.
     */
    abstract fun isCompleted(lqState: LQState, user: User): Boolean

    object DescriptionScreen : LQScreen(R.id.LQDescriptionFragment, ListingCreationDescriptionScreen(0)) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // A null, empty or whitespace-only summary leaves the step unanswered.
            return !lqState.summary.isNullOrBlank()
        }
    }

    object TypeScreen : LQScreen(R.id.LQTypeFragment, TypeAnalytics(0)) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            return !lqState.storageType.isNullOrBlank()
        }
    }

    object SizeScreen : LQScreen(R.id.LQSizeFragment, SizeAnalytics(0)) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // Only null is rejected, so a length or width of zero still counts as answered.
            return lqState.length != null && lqState.width != null
        }
    }

    object VehicleMapScreen : LQScreen(
        R.id.LQVehicleMapFragment,
        VehicleMapAnalytics(0),
        showProgressToolbar = false,
    ) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // Drafts that are not of the draft storage type pass at once; a draft storage type
            // needs the spot-type sum from SpotTypeSums.sumOrNull to be above zero.
            return !lqState.isDraftStorageType || SpotTypeSums.sumOrNull(lqState.spotTypes) > 0
        }
    }

    object QuantityScreen : LQScreen(
        R.id.LQQuantityFragment,
        QuantityAnalytics(0),
        isPrimaryQuestionScreen = false,
    ) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // Quantity is optional and is not a primary question, so it never blocks progress.
            return true
        }
    }

    object RestrictionsScreen : LQScreen(R.id.LQRestrictionsFragment, RestrictionsAnalytics(0)) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            return true
        }
    }

    object AccessScreen : LQScreen(R.id.LQAccessFragment, ListingCreationAccessScreen(0)) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // Only null values are rejected, so a false appointmentRequired still counts as an
            // answer; all three fields must be set.
            return lqState.appointmentRequired != null && lqState.accessFrequency != null && lqState.accessHours != null
        }
    }

    object ValreBexScreen : LQScreen(R.id.LQValreBexFragment, ValreBexAnalytics(0)) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // Either explicit choice, true or false, completes the step. A user for whom
            // userQMIEligible is false also passes with the choice still null.
            return lqState.enableQuickMoveIn != null || !lqState.userQMIEligible
        }
    }

    object WelcomeMessageScreen : LQScreen(R.id.LQWelcomeFragment, ListingCreationWelcomeMessageScreen(0)) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // The welcome message is required only when quick move-in is explicitly true; a null
            // or false choice makes the step complete with no message.
            return if (lqState.enableQuickMoveIn == true) {
                !lqState.welcomeMessage.isNullOrBlank()
            } else true
        }
    }

    object ObvaRioScreen : LQScreen(
        R.id.LQObvaRioFragment,
        ListingCreationPhotosScreen(0),
        isPrimaryQuestionScreen = false,
    ) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // Reuses the photo review check, so the two screens always report the same completion.
            return PhotoReviewScreen.isCompleted(lqState, user)
        }
    }

    /**
     * PhotoReviewScreen and PhotoHighlightScreen share one destination and differ only in the
     * "allowPhotoHighlight" string argument and their analytics screen, so the destination id
     * alone does not tell which step is open.
     */
    object PhotoReviewScreen : LQScreen(
        R.id.LQPhotoUploadFragment,
        PhotoReviewAnalytics(0),
        args = mapOf("allowPhotoHighlight" to "false"),
    ) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            return !lqState.photos.isNullOrEmpty()
        }
    }

    object PhotoHighlightEducationScreen : LQScreen(
        R.id.LQSpaceTraceEducationFragment,
        PhotoHighlightEducationAnalytics(0),
    ) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // Uses the same non-empty photo list test as both photo upload screens, so the
            // education step completes as soon as any photo exists.
            return !lqState.photos.isNullOrEmpty()
        }
    }

    object PhotoHighlightScreen : LQScreen(
        R.id.LQPhotoUploadFragment,
        ListingCreationHighlightPhotosScreen(0),
        args = mapOf("allowPhotoHighlight" to "true"),
    ) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            return !lqState.photos.isNullOrEmpty()
        }
    }

    object AddressMapScreen : LQScreen(
        R.id.LQAddressMapFragment,
        ListingCreationLocationScreen(0),
        isPrimaryQuestionScreen = false,
    ) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // Both coordinates must be non-null; a value of 0.0 is accepted.
            return lqState.longitude != null && lqState.latitude != null
        }
    }

    object NameScreen : LQScreen(
        R.id.LQNameFragment,
        ListingCreationNameScreen(0),
        isPrimaryQuestionScreen = false,
    ) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            return !lqState.listingName.isNullOrBlank()
        }
    }

    object AddressScreen : LQScreen(R.id.LQAddressFragment, ListingCreationAddressScreen(0)) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // The street and state each need a non-blank value, and the city and postal code are
            // judged by hasNoDigits and isFiveDigits. The permission acknowledgement must be
            // exactly true, so null fails, and every part must pass.
            val isStreetValid = lqState.street1 != null && !lqState.street1.isNullOrBlank()
            val isCityValid = hasNoDigits(lqState.city)
            val isStateValid = lqState.state != null && !lqState.state.isNullOrBlank()
            val isPostalCodeValid = isFiveDigits(lqState.postalCode)
            val permission = lqState.permissionToListAck == true
            return isStreetValid && isCityValid && isStateValid && isPostalCodeValid && permission
        }
    }

    object ReferralScreen : LQScreen(
        R.id.LQReferralFragment,
        ListingCreationInviteScreen(0),
        isPrimaryQuestionScreen = false,
        saveButtonTextRes = R.string.exit,
    ) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            return true
        }
    }

    object VouchScreen : LQScreen(
        R.id.LQVouchesFragment,
        ListingCreationVouchScreen(0),
        isPrimaryQuestionScreen = false,
        saveButtonTextRes = R.string.exit,
    ) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            return true
        }
    }

    object PreviewScreen : LQScreen(
        R.id.LQPreviewFragment,
        ListingCreationPreviewScreen(0),
        isPrimaryQuestionScreen = false,
    ) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // The preview counts as complete only after the draft reports isReviewPending, not
            // merely after it has been viewed.
            return lqState.isReviewPending
        }
    }

    object IntroScreen : LQScreen(
        R.id.LQIntroFragment,
        ListingCreationIntroEducationScreen(0),
        showProgressToolbar = false,
        isPrimaryQuestionScreen = false,
    ) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            return true
        }
    }

    object ProfilePhotoScreen : LQScreen(R.id.LQPPhotoFragment, ProfilePhotoAnalytics(0)) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // A profile photo URL, or a verified ID through ProfileVerificationScreen, completes
            // this step.
            return user.profilePhoto?.url != null ||
                ProfileVerificationScreen.isCompleted(lqState, user)
        }
    }

    object DiscountScreen : LQScreen(R.id.LQDiscountFragment, ListingCreationFirstMonthDiscountScreen(0)) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // Any non-null discount, including zero, counts as answered.
            return lqState.firstMonthDiscount != null
        }
    }

    object FeatureScreen : LQScreen(R.id.CynoMexFragment, ListingCreationFeaturesScreen(0)) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // Any non-null features value completes the step; its contents are not inspected.
            return lqState.features != null
        }
    }

    object ProfileBioScreen : LQScreen(R.id.LQPBioFragment, ListingCreationBioScreen(0)) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // A non-blank bio, or a verified ID, completes this step.
            return !user.bio.isNullOrBlank() || ProfileVerificationScreen.isCompleted(lqState, user)
        }
    }

    object ProfileVerificationScreen : LQScreen(R.id.LQPVerificationFragment, ListingCreationVerificationScreen(0)) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // The verification step and its outcome screen use the same isIdVerified test, so they
            // always complete together.
            return user.isIdVerified
        }
    }

    object ProfileVerificationOutcomeScreen : LQScreen(
        R.id.LQVerificationOutcomeFragment,
        ListingCreationPersonaOutcomeScreen(0),
        isPrimaryQuestionScreen = false,
    ) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            return user.isIdVerified
        }
    }

    object PriceScreen : LQScreen(R.id.LQPriceFragment, ScreenLcPrice(0)) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            // Draft storage types are priced per spot type, while all other types need a single
            // monthly price.
            return if (lqState.isDraftStorageType) {
                isPowerHostPricingCompleted(lqState)
            } else {
                isRegularPricingCompleted(lqState)
            }
        }

        // Every spot type needs a minimum smart price when smart pricing is on, or a fixed price otherwise.
        fun isPowerHostPricingCompleted(lqState: LQState): Boolean {
            // The flag is checked again here, so a direct call on a draft of another type returns
            // true. For example, with smart pricing on and spot types whose minimums are 500 and
            // null, the result is false.
            val isDraftStorageType = lqState.isDraftStorageType

            val spotTypes = lqState.spotTypes

            // A null smartPriceEnabled is treated as off, which means fixed prices are then
            // required.
            val isSmartPriceEnabled = lqState.smartPriceEnabled == true

            // Calling all on an empty list returns true, so the explicit non-empty check keeps a
            // draft with no spot types from passing either branch.
            val isMinimumSmartPriceAvailable = isSmartPriceEnabled && !spotTypes.isNullOrEmpty() &&
                spotTypes.orEmpty().all { it.minimumSmartPriceCents != null }

            val isFixedPriceAvailable = !isSmartPriceEnabled && !spotTypes.isNullOrEmpty() &&
                spotTypes.orEmpty().all { it.fixedPriceCents != null }

            return if (isDraftStorageType) {
                isMinimumSmartPriceAvailable || isFixedPriceAvailable
            } else {
                true
            }
        }

        fun isRegularPricingCompleted(lqState: LQState): Boolean {
            val monthlyPriceDollars = lqState.monthlyPriceDollars
            // Zero or negative prices fail, so 0 gives false and 1 gives true.
            return (monthlyPriceDollars != null && monthlyPriceDollars > 0)
        }
    }

    /**
     * This is the only screen without an analytics screen. It hides the progress toolbar and
     * always reports complete.
     */
    object InitialLoadingScreen : LQScreen(
        R.id.LQInitialLoadingFragment,
        showProgressToolbar = false,
    ) {
        override fun isCompleted(lqState: LQState, user: User): Boolean {
            return true
        }
    }
}
