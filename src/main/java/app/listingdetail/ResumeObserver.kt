/*
 * On each ON_RESUME event, builds screen-view properties from the view model's current listing
 * together with its source, search id, position and referrer, then tracks a
 * ScreenListingDetailPage event. Other lifecycle events send nothing, and so does a resume while
 * no listing is loaded.
 */
package app.listingdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.gardarel.listings.preview.details.ListingDetailFragment
import io.ListingDetailScreenViewProperties
import io.ScreenListingDetailPage

// Tracks a listing detail screen view every time the screen resumes and a listing is loaded.
internal class ResumeObserver(
    private val listingFragment: ListingDetailFragment,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            val viewModel = listingFragment.viewModel
            val listing = viewModel.listing.value
            val properties = if (listing != null) {
                // The owner flag is true when the host id equals the current user's id. The photo
                // flag is true only for a non-null, non-empty photo list. The price is converted
                // with toInt, so 49.99 becomes 49, and it stays null when the listing has no
                // price.
                ListingDetailScreenViewProperties(
                    viewModel.source,
                    listing.id,
                    listing.hostId,
                    listing.hostId == viewModel.userManager.currentUserId(),
                    !listing.photos.isNullOrEmpty(),
                    listing.listingType(),
                    listing.storageType,
                    listing.accessType,
                    listing.price?.toInt(),
                    viewModel.searchId,
                    viewModel.position,
                    viewModel.referrer,
                )
            } else {
                null
            }
            if (properties != null) {
                viewModel.analyticsTracker.track(ScreenListingDetailPage(properties))
            }
        }
    }
}
