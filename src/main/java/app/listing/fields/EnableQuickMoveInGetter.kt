/*
 * Singleton function that returns a variation's enableQuickMoveIn setting, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object EnableQuickMoveInGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.enableQuickMoveIn
}
