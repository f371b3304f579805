/*
 * Returns the variation's street1, or null when the variation is null.
 */
package app.listing2

import com.gardarel.models.ListingVariation

object Street1FieldGetter : Function1<ListingVariation?, String?> {
    override fun invoke(variation: ListingVariation?): String? {
        return variation?.street1
    }
}
