/*
 * Hands the owner a new set built from the current selection, with toggleElement applied to the
 * page address string.
 */
package app.listing

import animation.toggleElement
import com.gardarel.repositories.network.listing.VariationsGroupedByAddressResponse

// Lambda invoked for toggling address selection
class AddressSelectionLambda(val owner: ReservationTab, val selectedAddresses: Set<String>, val page: VariationsGroupedByAddressResponse.ListingVariationPage) : () -> Unit {
    override fun invoke() {
        // toMutableSet makes a copy, so toggleElement never changes the selectedAddresses set held
        // by this lambda.
        owner.onAddressSelectionChanged(selectedAddresses.toMutableSet().apply { toggleElement(page.address.toString()) })
    }
}
