/*
 * Retry action that runs loadFeatures again after a failed load.
 */
package app.filter

class RetryFeaturesLambda(private val viewModel: FeaturesFilterViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadFeatures()
    }
}
