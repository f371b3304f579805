/*
 * Builds a ListingDetailViewModel from the launch intent of a RenterInquiryActivity and serves as
 * a view model initializer. The listing id comes from the constructor, and every other argument is
 * read from an intent extra. Each absent extra becomes null. List extras are turned from ArrayList
 * into List with toList, and a missing list stays null. The CreationExtras argument is not read.
 */
package app.observers

import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.Reservation
import com.gardarel.models.Review
import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.gardarel.rentals.inquiry.RenterInquiryActivity
import app.inquiry.ListingDetailViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class InquiryViewModelInitializer(
    val activity: RenterInquiryActivity,
    val viewModel: ListingDetailViewModel.ViewModelFactory,
    val index: Int
) : (CreationExtras) -> ListingDetailViewModel {
    override fun invoke(p1: CreationExtras): ListingDetailViewModel {
        // The listing id comes from the constructor index, the Listing parcel from the extra
        // named "listing", where the navigator puts it.
        return viewModel.create(
            listingId = index,
            listing = activity.intent.getParcelableExtra<Listing>(
                "listing"
            ),
            listingMetadata = activity.intent.getParcelableArrayListExtra<ListingMetadataItem>(
                "listing_metadata"
            )?.toList(),
            user = activity.intent.getParcelableExtra<User>("host"),
            userMetadata = activity.intent.getParcelableArrayListExtra<UserMetadataItem>(
                "host_metadata"
            )?.toList(),
            cachedCount = if (activity.intent.hasExtra("host_response_time")) {
                // The hasExtra check keeps a missing host_response_time as null rather than 0. The
                // default of 0 is returned only when the extra exists but is not stored as an int.
                activity.intent.getIntExtra("host_response_time", 0)
            } else {
                null
            },
            reviews = activity.intent.getParcelableArrayListExtra<Review>(
                "host_reviews"
            )?.toList(),
            reservations = activity.intent.getParcelableArrayListExtra<Reservation>(
                "associated_current_reservations"
            )?.toList(),
            cachedTotal = if (activity.intent.hasExtra("search_position")) {
                // The same rule applies to search_position: no extra gives null, and an extra of 7
                // gives 7.
                activity.intent.getIntExtra("search_position", 0)
            } else {
                null
            },
            title = activity.intent.getStringExtra("search_id")
        )
    }
}
