/*
 * Sets the view model's events to LaunchListingCreationFlow each time it is invoked, whatever the
 * previous value was.
 */
package app.listing

class ResetStateAction(private val owner: ListingsManagementViewModel) : () -> Unit {
    override fun invoke() {
        owner.events.value = VariationsAction.LaunchListingCreationFlow
    }
}
