/*
 * Builds a ListingPreviewViewModel from the extras of the intent that launched
 * PublicListingActivity, together with repositories, helpers and trackers the activity exposes.
 * Each optional extra is read only when its key is present, so a missing key reaches the view
 * model as null rather than as a default. Whatever class is requested, create returns that one
 * view model cast to T. The CreationExtras overload hands the call to the superclass default.
 */
package app.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.models.InquiryInfo
import com.gardarel.listings.preview.PublicListingActivity
import com.gardarel.listings.preview.details.ListingPreviewViewModel

class PublicListingViewModelFactory(val activity: PublicListingActivity) :
    ViewModelProvider.Factory {
    /**
     * The aClass argument is not consulted, so the one view model is built for any requested
     * class.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // The hasExtra guard turns a missing key into null, so the -1 default is reached only when
        // the key exists but its value can't be read as an Int.
        val listingId =
            if (activity.intent.hasExtra("LISTING_ID")) activity.intent.getIntExtra("LISTING_ID", -1) else null
        val brandSpaceId =
            if (activity.intent.hasExtra("VARIATION_ID")) activity.intent.getIntExtra("VARIATION_ID", -1) else null
        val listingPosition =
            if (activity.intent.hasExtra("listing_position")) activity.intent.getIntExtra(
                "listing_position",
                -1
            ) else null
        val distanceFromSearchCenter =
            if (activity.intent.hasExtra("distance_from_search_center")) activity.intent.getFloatExtra(
                "distance_from_search_center",
                -1f
            ) else null
        // A missing search_id stays null here and is then passed on as the empty string.
        val searchId: String? =
            if (activity.intent.hasExtra("search_id")) activity.intent.getStringExtra("search_id") else null
        val inquiryInfo =
            if (activity.intent.hasExtra("inquiry_info")) activity.intent.getParcelableExtra<InquiryInfo>("inquiry_info") else null
        // The arguments are positional, so their order must match the ListingPreviewViewModel
        // constructor exactly.
        return ListingPreviewViewModel(
            activity.resources,
            activity.listingRepository,
            activity.reservationRepository,
            activity.reviewRepository,
            activity.userRepository,
            activity.permissionHelper,
            activity.navigator,
            activity.chatRepository,
            searchId ?: "",
            activity.eventTracker,
            activity.navigationHelper,
            listingId,
            brandSpaceId,
            activity.featureFlags,
            activity.searchConfig,
            activity.analyticsTracker,
            activity.logger,
            activity.linkBuilder,
            listingPosition,
            distanceFromSearchCenter,
            inquiryInfo
        ) as T
    }

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        // The default Factory implementation of this overload calls the single-argument create, so
        // the intent-based construction above still runs.
        return super.create(modelClass, extras)
    }
}
