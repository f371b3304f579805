/*
 * Sends the fixed number as a decimal string to owner.updateSpotPrice for spotType, so 5 is sent
 * as "5".
 */
package app.listing.pricing

import com.gardarel.repositories.network.listing.SpotType

class SpotNumberLambda(val owner: PriceViewModel, val spotType: SpotType, val number: Int) : () -> Unit {
    override fun invoke() {
        owner.updateSpotPrice(spotType, number.toString())
    }
}
