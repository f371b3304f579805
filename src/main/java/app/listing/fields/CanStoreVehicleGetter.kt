/*
 * Singleton function that returns a variation's canStoreVehicle, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object CanStoreVehicleGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.canStoreVehicle
}
