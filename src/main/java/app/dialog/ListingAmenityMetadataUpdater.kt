/*
 * Maps a listing variation to a copy whose metadata holds the draft's appointment-required,
 * access-frequency and access-hours values.
 */
package app.dialog

import app.listing.repository.LQState
import com.gardarel.models.ListingFieldKey
import com.gardarel.models.ListingVariation

class ListingAmenityMetadataUpdater(private val draft: LQState) : (ListingVariation) -> ListingVariation {
    /**
     * Each copyWithUpdatedMetadata result feeds the next call; appointmentRequired is passed as
     * its string form, or as null when the draft has none.
     */
    override fun invoke(variation: ListingVariation) = variation
        .copyWithUpdatedMetadata(ListingFieldKey.AppointmentRequiredKey.instance, draft.appointmentRequired?.toString())
        .copyWithUpdatedMetadata(ListingFieldKey.AccessFrequencyKey.instance, draft.accessFrequency)
        .copyWithUpdatedMetadata(ListingFieldKey.AccessHoursKey.instance, draft.accessHours)
}
