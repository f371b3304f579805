/*
 * Loads pricing data only when recommendationLive is empty and the bundle has a state. It awaits
 * the recommendation, price-info and listing-limit requests one after another. It then switches to
 * the view model's main dispatcher, where each Success result is written to its live data and any
 * other result leaves the earlier value in place.
 */
package app.listing.pricing

import androidx.lifecycle.MutableLiveData
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.QuestionnaireStep.TertiaryStep
import com.gardarel.models.ListingPriceInfo
import com.gardarel.repositories.network.listing.PriceRecommendationBundle
import kotlinx.coroutines.withContext
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import app.links.mapResource

class PricingLoader(private val viewModel: PriceViewModel) {
    suspend fun load() {
        val bundle = viewModel.bundleLive.value
        val state = bundle?.lqState

        if (viewModel.recommendationLive.value == null && bundle != null && state != null) {
            val repo = viewModel.listingRepository

            // TertiaryStep mode asks for a recommendation by the first staged variation, while
            // every other mode sends the size, location and storage fields from the state.
            val recommendation = if (viewModel.launchMode != TertiaryStep.instance) {
                // The two flags come from this value: "indoor" gives true, true; "outdoor_covered"
                // gives false, true; any other text gives false, false; null gives null for both.
                val eps = state.exposureParamValue

                repo.getPriceRecommendation(
                    state.length,
                    state.width,
                    state.city,
                    state.state,
                    state.storageType,
                    state.canStoreVehicle,
                    eps?.equals("indoor"),
                    eps?.let { it == "indoor" || it == "outdoor_covered" },
                    state.latitude,
                    state.longitude
                )
            } else {
                val variation = bundle.stagedVariations.firstOrNull()

                // Without a variation an ErrorResource is used, so no recommendation is published,
                // but the price fills below still run.
                if (variation == null) {
                    ErrorResource("Missing variation info")
                } else {
                    repo.getPriceRecommendationForVariation(variation)
                }
            }

            val currentNowMonthly = state.monthlyPriceDollars
            val currentNowPostal = state.postalCode

            // Price info is requested only when both the monthly price and the postal code are
            // present, and a missing userId is sent as 0.
            val priceInfo = if (currentNowMonthly != null && currentNowPostal != null) {
                repo.getPriceInfo(
                    currentNowMonthly,
                    currentNowPostal,
                    state.userId ?: 0
                )
            } else {
                null
            }

            // A null listing id becomes 0, and limits are still requested for it.
            val listingId = state.id?.toInt() ?: 0
            val limits = repo.getListingLimits(listingId)

            withContext(viewModel.mainDispatcher) {
                if (recommendation is Success) {
                    viewModel.recommendationData.value = recommendation.data
                }

                if (priceInfo is Success) {
                    // The total fees, passed through format(2), are placed into the x_slash_mo
                    // string and published as priceErrorData.
                    val res = priceInfo.mapResource { info ->
                        viewModel.resources.getString(
                            R.string.x_slash_mo,
                            info.getTotalFees().format(2)
                        )
                    }

                    viewModel.priceErrorData.value = res as Resource<String?>
                }

                if (limits is Success) {
                    viewModel.minimumsData.value = limits.data.minimums
                }

                // Runs even when every request failed, on the state as it is now: the host may have
                // switched pricing while the requests ran.
                val current = viewModel.bundleLive.value?.lqState ?: state
                viewModel.initOptIn(current)
                viewModel.fillSmartPrices(current)
                viewModel.fillFixedPrices(current)
            }
        }
    }
}
