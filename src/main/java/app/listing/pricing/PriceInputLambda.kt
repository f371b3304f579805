/*
 * Handles price text for one spot type: keeps only digits, caps them at five, and writes the value
 * times 100 into the matching spot type's fixedPriceCents.
 */
package app.listing.pricing

import com.gardarel.repositories.network.listing.SpotType

class PriceInputLambda(
    private val viewModel: PriceViewModel,
    private val spotType: SpotType
) : (String) -> Unit {
    override fun invoke(it: String) {
        val rawPriceCents = it.toCharArray().filter { it.isDigit() }.joinToString("")
        val edited = rawPriceCents.take(5)
        // Input whose digits parse to minimumSmartPriceCents leaves the bundle untouched.
        if (edited.toIntOrNull() != spotType.minimumSmartPriceCents) {
            // The bundle is cleared when there is no bundle or it has no spot types
            viewModel.mutableBundle.value = (viewModel.bundleLive.value?.let { bundle ->
                val lqState = bundle.lqState
                val spotTypes = lqState.spotTypes?.map { it2 ->
                    if (spotType.label == it2.label) {
                        // Empty input clears the price to null; for example "$12.5" keeps "125"
                        // and is stored as 12500.
                        val updatedVal = edited.takeIf { it.isNotEmpty() }?.let { edited.toInt() * 100 }
                        it2.copy(fixedPriceCents = updatedVal)
                    } else it2
                }
                spotTypes?.let { bundle.copy(lqState = lqState.copy(spotTypes = it)) }
            })
        }
    }

}
