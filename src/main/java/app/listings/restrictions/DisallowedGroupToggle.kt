/*
 * Toggles a vehicle group's display name in the model's selectedGroups. Each call writes a new set
 * instead of changing the stored one.
 */
package app.listings.restrictions

import com.gardarel.listings.questionnaire.restrictions.RestrictionsModel

class DisallowedGroupToggle(private val viewModel: RestrictionsModel) : (com.gardarel.models.DisallowedVehicleGroup) -> Unit {
    override fun invoke(it: com.gardarel.models.DisallowedVehicleGroup) {
        val selected = viewModel.selectedGroups
        // A null current set becomes a one-element set. For example, {A} toggled with B gives {A,
        // B}, and toggling A then gives {B}. Groups that share a display name toggle together.
        val current = selected.value?.toMutableSet()
        // Removes the group's name when already selected, otherwise adds it
        selected.value = when {
            current?.contains(it.displayName) == true -> current.minus(it.displayName)
            current != null -> current + it.displayName
            else -> setOf(it.displayName)
        }
    }
}
