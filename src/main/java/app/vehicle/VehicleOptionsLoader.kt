/*
 * Fills the preview's feature ids with the keys of the disallowed vehicle options across the
 * listing's vehicle groups.
 */
package app.vehicle

import com.gardarel.listings.questionnaire.preview.PreviewViewModel

class VehicleOptionsLoader(private val preview: PreviewViewModel) {

    suspend fun loadFeatureIds() {
        // Returns without touching the ids when no listing or id is loaded.
        val listingId = preview.listing.value?.id ?: return

        val group = preview.listingRepository.getVehicleGroups(listingId.toInt()).data

        // Null group data gives an empty set, and duplicate keys collapse into one entry.
        val ids = group?.flatMap { featureGroup -> featureGroup.disallowedVehicleOptions }
            ?.map { it.key }?.toSet() ?: emptySet()

                preview.featureIds.value = ids
    }
}
