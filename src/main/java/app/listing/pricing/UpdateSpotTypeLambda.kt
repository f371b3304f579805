/*
 * Forwards the entered text unparsed to owner.updateSpotPrice, along with the spot type fixed at
 * construction.
 */
package app.listing.pricing

import com.gardarel.repositories.network.listing.SpotType

class UpdateSpotTypeLambda(private val owner: PriceViewModel, private val spotType: SpotType) : (String) -> Unit {
    override fun invoke(amount: String) {
        owner.updateSpotPrice(spotType, amount)
    }
}
