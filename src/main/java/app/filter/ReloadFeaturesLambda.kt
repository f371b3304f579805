/*
 * Callback that restarts the feature load by calling loadFeatures.
 */
package app.filter

class ReloadFeaturesLambda(private val viewModel: FeaturesFilterViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadFeatures()
    }
}
