/*
 * Returns the value of the first metadata entry whose key equals filter.value; a null variation,
 * null metadata or no match yields null.
 */
package app.listing2

import com.gardarel.models.ListingFieldKey
import com.gardarel.models.ListingVariation

class MetadataValueFinder(
    private val filter: ListingFieldKey
) : Function1<ListingVariation?, String?> {
    override fun invoke(variation: ListingVariation?): String? {
        val metadata = variation?.listingMetadata ?: return null
        val match = metadata.firstOrNull { it.key == filter.value }
        return match?.value
    }
}
