/*
 * Click handler that toggles the option's param value in the holder's current feature set via
 * toggleElement and writes the filter back.
 */
package app.filter

import animation.toggleElement

class FeatureToggleLambda(private val viewModel: FeaturesFilterViewModel) : (FeaturesFilterViewModel.FeaturesState.FeatureOption) -> Unit {
    override fun invoke(feature: FeaturesFilterViewModel.FeaturesState.FeatureOption) {
        val stateHolder = viewModel.stateHolder
        val current = stateHolder.get()
        val features = (current?.features ?: emptySet()).toMutableSet().apply { toggleElement(feature.feature.paramValue) }
        // An empty set is stored as null, so having no features selected means the filter has no
        // feature constraint.
        stateHolder.set(stateHolder.get()?.copy(features = features.takeIf { it.isNotEmpty() }))
    }
}
