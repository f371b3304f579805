/*
 * Singleton function that returns a variation's welcomeMessage, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object WelcomeMessageGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.welcomeMessage
}
