/*
 * Merges a new bundle's staged variations into the shared listing variations when the first
 * quantity changes. A null bundle is ignored.
 */
package app.quantity.callbacks

import com.gardarel.listings.questionnaire.quantity.LQQuantityFragment
import com.gardarel.models.ListingVariation
import com.gardarel.repositories.network.listing.LQDataBundle

@Suppress("NOTHING_TO_INLINE")
class StagedVariationsLambda(private val fragment: LQQuantityFragment) : Function1<LQDataBundle?, Unit> {
    override fun invoke(bundle: LQDataBundle?) {
        bundle?.let {
            with(fragment) {
                val viewModel = sharedViewModel
                val newVariations = it.stagedVariations
                val previous: List<ListingVariation>? = viewModel.listingVariations.value

                if (newVariations.firstOrNull()?.quantity != previous?.firstOrNull()?.quantity) {
                    // Each old variation is swapped for the new one with the same id, or else
                    // kept. For example, old [id1 q2, id2 q4] and new [id1 q5] give [id1 q5, id2
                    // q4].
                    viewModel.updateVariations { old -> newVariations.firstOrNull { it.id == old.id } ?: old }
                }
            }
        }
    }
}
