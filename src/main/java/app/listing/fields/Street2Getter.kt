/*
 * Singleton function that returns a variation's street2, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object Street2Getter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.street2
}
