package app.listing.pricing

import androidx.lifecycle.MutableLiveData
import collectionutil.CollectionUtils2
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.TertiaryStep
import com.gardarel.models.ListingPriceInfo
import com.gardarel.repositories.network.listing.PriceRecommendationBundle
import kotlinx.coroutines.withContext
import app.review.ErrorResource
import app.review.Success
import resourceutil.mapResource

class PricingLoader(private val viewModel: PriceViewModel) {
    suspend fun load() {
        val bundle = viewModel.bundleLive.value
        val state = bundle?.lqState

        // Runs only once per screen: skipped when a recommendation is already loaded, or when the
        // bundle or its state is missing.
        if (viewModel.recommendationLive.value == null && bundle != null && state != null) {
            val repo = viewModel.listingRepository

            // TertiaryStep prices a staged variation; every other mode prices from the
            // questionnaire's size, location and exposure.
            val recommendation = if (viewModel.launchMode != TertiaryStep) {
                val eps = state.exposureParamValue

                // Flags stay null when exposure is unset; "indoor" sets both true,
                // "outdoor_covered" only the second.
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
                val variation = CollectionUtils2.pickVariation(bundle.stagedVariations)

                // With no variation the result is an error, so no recommendation gets posted.
                if (variation == null) {
                    ErrorResource("Missing variation info")
                } else {
                    repo.getPriceRecommendationForVariation(variation)
                }
            }

            val currentNowMonthly = state.monthlyPriceDollars
            val currentNowPostal = state.postalCode

            // Needs both monthly price and postal code; otherwise the fee text is left unchanged.
            val priceInfo = if (currentNowMonthly != null && currentNowPostal != null) {
                repo.getPriceInfo(
                    currentNowMonthly,
                    currentNowPostal,
                    viewModel.listingIdSource.currentId()
                )
            } else {
                null
            }

            // A missing listing id is sent as 0.
            val listingId = state.id?.toInt() ?: 0
            val limits = repo.getListingLimits(listingId)

            // LiveData values are set on the main dispatcher after all requests finish.
            withContext(viewModel.mainDispatcher) {
                // Failed results are dropped, keeping earlier values.
                if (recommendation is Success) {
                    (viewModel.recommendationData as MutableLiveData<PriceRecommendationBundle?>).value = recommendation.data
                }

                if (priceInfo is Success) {
                    val res = mapResource<ListingPriceInfo, String>(priceInfo) { info ->
                        viewModel.resources.getString(
                            R.string.x_slash_mo,
                            info.totalFees.format(2)
                        )
                    }

                    viewModel.priceErrorData.value = res
                }

                if (limits is Success) {
                    viewModel.minimumsData.value = limits.data.minimums
                }

                // Runs even when every request failed.
                viewModel.initOptIn(state)
                viewModel.fillSmartPrices(state)
                viewModel.fillFixedPrices(state)
            }
        }
    }
}
