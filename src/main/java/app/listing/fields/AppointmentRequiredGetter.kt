/*
 * Singleton function that returns a variation's appointmentRequired flag, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object AppointmentRequiredGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.appointmentRequired
}
