package app.observers

import android.os.Parcelable
import com.gardarel.models.Listing
import com.gardarel.models.User
import com.gardarel.rentals.inquiry.RenterInquiryActivity
import app.inquiry.ListingDetailViewModel
import app.viewmodel.InitializerViewModelFactoryBuilder

/**
 * Supplies the listing detail view model from extras on the activity's launch intent.
 */
class InquiryViewModelInitializer(
    val activity: RenterInquiryActivity,
    val viewModel: ListingDetailViewModel.ViewModelFactory,
    val index: Int
) : (InitializerViewModelFactoryBuilder) -> ListingDetailViewModel {
    override fun invoke(p1: InitializerViewModelFactoryBuilder): ListingDetailViewModel {
        // The listing id comes from the constructor index, while the Listing parcel is read from
        // the extra named "listingId".
        return viewModel.create(
            listingId = index,
            listing = activity.intent.getParcelableExtra<Listing>(
                "listingId"
            ),
            listingMetadata = activity.intent.getParcelableArrayListExtra<Parcelable>(
                "listing_metadata"
            )?.toList(),
            host = activity.intent.getParcelableExtra<User>("host"),
            hostMetadata = activity.intent.getParcelableArrayListExtra<Parcelable>(
                "host_metadata"
            )?.toList(),
            hostResponseTime = if (activity.intent.hasExtra("host_response_time")) {
                // The hasExtra check keeps a missing extra as null instead of the default 0.
                activity.intent.getIntExtra("host_response_time", 0)
            } else {
                null
            },
            hostReviews = activity.intent.getParcelableArrayListExtra<Parcelable>(
                "host_reviews"
            )?.toList(),
            associatedCurrentReservations = activity.intent.getParcelableArrayListExtra<Parcelable>(
                "associated_current_reservations"
            )?.toList(),
            searchPosition = if (activity.intent.hasExtra("search_position")) {
                // Same rule: no "search_position" extra gives null, not position 0.
                activity.intent.getIntExtra("search_position", 0)
            } else {
                null
            },
            searchId = activity.intent.getStringExtra("search_id")
        )
    }
}
