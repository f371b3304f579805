/*
 * Builds the initial questionnaire view model for the loading fragment from the host activity's
 * intent extras and the fragment's repositories and helpers. Absent scalar extras fall back to
 * defaults, and absent parcelable extras stay null. Launch mode 3 also assembles a variation edit
 * input from three array-list extras, which must be present. The built object is cast to whatever
 * class the provider asked for, so the cast only holds when that class is
 * InitialQuestionnaireViewModel.
 */
package app.listing.fields

import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ListingVariation
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.initial.InitialQuestionnaireViewModel
import com.gardarel.listings.questionnaire.initial.LQInitialLoadingFragment
import com.gardarel.models.Listing
import variation.edit.VariationSingleFieldEditInput

internal class InitialViewModelFactory(
    private val fragment: LQInitialLoadingFragment,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val extras = fragment.requireActivity().intent
        // A missing launchMode reads as 0 and a missing draftOrListingId as -1, so the view model
        // gets these defaults instead of an error.
        val launchMode = extras.getIntExtra("launchMode", 0)
        val draftOrListingId = extras.getLongExtra("draftOrListingId", -1L)
        val editScreenName = extras.getStringExtra("editScreenName") ?: "unspecifiedScreen"
        val initialListing = extras.getParcelableExtra<Listing>("editInitialListing")
        // initialMetadata stays null unless the extra was actually put on the intent.
        val initialMetadata = if (extras.hasExtra("editInitialListingMetadata")) {
            extras.getParcelableArrayListExtra<ListingMetadataItem>("editInitialListingMetadata")
        } else {
            null
        }
        val initialState = extras.getParcelableExtra<LQState>("editInitialState")
        val variationEditInput = if (launchMode == 3) {
            val staged = extras.getParcelableArrayListExtra<ListingVariation>("stagedEditVariations")
            // In mode 3 the staged, original and targetStatuses lists must all be on the intent;
            // if any one is missing, its !! throws NullPointerException.
            val stagedItems = staged!!.toList()
            val original = extras.getParcelableArrayListExtra<ListingVariation>("originalEditVariations")
            val originalItems = original!!.toList()
            val targetIds = extras.getStringArrayListExtra("targetStatuses")
            val targetItems = targetIds!!.toList()
            // Unlike editScreenName above, the screen name here falls back to an empty string
            // rather than unspecifiedScreen.
            VariationSingleFieldEditInput(
                baseIntent = extras,
                originalVariations = originalItems,
                stagedVariations = stagedItems,
                targetStatuses = targetItems,
                screenName = extras.getStringExtra("editScreenName") ?: ""
            )
        } else {
            null
        }
        val resources = fragment.resources
        val listingRepo = fragment.listingRepository
        val userRepo = fragment.userRepository
        val reservationRepo = fragment.reservationRepository
        val store = fragment.progressDisplay
        val logger = fragment.analytics
        val remoteConfigRepository = fragment.featureFlags
        val lqNavigationCoordinator = fragment.navigator
        val lqNavigationCoordinatorV2 = fragment.argsHolder
        // Arguments are positional, so this order must match the constructor; for example,
        // launchMode has to stay sixth, right after the progress display.
        return InitialQuestionnaireViewModel(
            resources, listingRepo, userRepo, reservationRepo, store,
            launchMode, draftOrListingId, editScreenName, initialListing,
            initialMetadata, initialState, logger, remoteConfigRepository, lqNavigationCoordinator,
            lqNavigationCoordinatorV2, variationEditInput
        ) as T
    }
}
