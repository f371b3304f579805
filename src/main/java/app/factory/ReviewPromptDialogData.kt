package app.factory

import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.Reservation
import com.gardarel.models.User

data class ReviewPromptDialogData(
    val host: User,
    val listing: Listing,
    val reservation: Reservation,
    val metadata: List<ListingMetadataItem>,
)
