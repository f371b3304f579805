/*
 * Exposes a variation's permissionToListAck value as a function value that returns Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

internal object VariationPermissionToListAckGetter : (ListingVariation) -> Any? {
    override fun invoke(listingVariation: ListingVariation): Any? {
        return listingVariation.permissionToListAck
    }
}
