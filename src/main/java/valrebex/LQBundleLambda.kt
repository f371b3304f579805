/*
 * Writes an incoming data bundle into the fragment's ValreBex view model, skipping it whenever
 * bundleDataAlias already holds a value.
 */
package valrebex

import com.gardarel.listings.questionnaire.valrebex.LQValreBexFragment
import com.gardarel.repositories.network.listing.LQDataBundle

internal class LQBundleLambda(private val fragment: LQValreBexFragment) :
    Function1<LQDataBundle, Unit> {
    override fun invoke(p1: LQDataBundle) {
        val viewModel = fragment.valreBexViewModel
        // Only seed the bundle once.
        if (viewModel.bundleDataAlias.value == null) {
            viewModel.bundleData.value = p1
        }
    }
}
