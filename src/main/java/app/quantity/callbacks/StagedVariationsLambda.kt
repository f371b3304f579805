package app.quantity.callbacks

import app.dialog.GovernmentIdState
import com.gardarel.listings.questionnaire.quantity.LQQuantityFragment
import com.gardarel.models.ListingVariation
import com.gardarel.repositories.network.listing.LQDataBundle
import l60.p_2

@Suppress("NOTHING_TO_INLINE")
class StagedVariationsLambda(private val fragment: LQQuantityFragment) : Function1<LQDataBundle?, Unit> {
    override fun invoke(bundle: LQDataBundle?) {
        bundle?.let {
            with(fragment) {
                val viewModel = sharedViewModel
                val newVariations = it.stagedVariations
                val previous: List<ListingVariation>? = viewModel.stagedVariationsLiveData.value

                if (p_2.O(newVariations)?.quantity != previous?.let { list -> p_2.O(list) }?.quantity) {
                    viewModel.mapVariations(GovernmentIdState(newVariations))
                }
            }
        }
    }
}
