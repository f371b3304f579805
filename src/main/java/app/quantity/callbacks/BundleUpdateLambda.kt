/*
 * Decides whether a data bundle from the quantity screen is published to its view model's bundle
 * live data.
 */
package app.quantity.callbacks

import com.gardarel.listings.questionnaire.quantity.LQQuantityFragment
import com.gardarel.repositories.network.listing.LQDataBundle

@Suppress("NOTHING_TO_INLINE")
class BundleUpdateLambda(private val fragment: LQQuantityFragment) : Function1<LQDataBundle, Unit> {
    override fun invoke(bundle: LQDataBundle) {
        with(fragment) {
            val source = viewModel.bundleSource
            val target = viewModel.bundleLiveData

            val existent = source.value == bundle

            if (existent) {
                target.value = bundle
            } else {
                // A bundle that differs from the source is published only when its first staged
                // variation's quantity changed. With a source quantity of 3, a new quantity of 3
                // publishes nothing while 5 publishes. Two empty lists compare null to null and
                // publish nothing.
                val refresh = bundle.stagedVariations.firstOrNull()?.quantity !=
                    source.value?.stagedVariations?.firstOrNull()?.quantity
                if (refresh) {
                    target.value = bundle
                }
            }
        }
    }
}
