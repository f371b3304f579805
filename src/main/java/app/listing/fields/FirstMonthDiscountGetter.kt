/*
 * Singleton function that returns a variation's firstMonthDiscount value, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object FirstMonthDiscountGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.firstMonthDiscount
}
