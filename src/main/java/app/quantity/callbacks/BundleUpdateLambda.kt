package app.quantity.callbacks

import com.gardarel.listings.questionnaire.quantity.LQQuantityFragment
import com.gardarel.repositories.network.listing.LQDataBundle
import l60.p_2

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
                val refresh = p_2.O(bundle.stagedVariations)?.quantity !=
                    source.value?.stagedVariations?.let { p_2.O(it) }?.quantity
                if (refresh) {
                    target.value = bundle
                }
            }
        }
    }
}
