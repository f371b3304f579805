/*
 * Click handler that builds a mutable set from the captured ids, toggles this address page's key
 * in it and passes the resulting set to the state's onIdsSelected.
 */
package app.listing.ui

import animation.FormatUtils
import collections.CollectionUtils2
import com.gardarel.repositories.network.reservation.ReservationAddressPage

internal class AddressSelectionLambda(
    private val state: ReservationTabState,
    private val ids: Set<String>,
    private val page: ReservationAddressPage
) : () -> Unit {
    override fun invoke() {
        val ids = CollectionUtils2.toMutableSet(
            ids
        )
        // The key is address.toString(), the same form ReservationTabState.buildRows uses for
        // header keys, so the toggled value lines up with those keys.
        FormatUtils.toggleElement(
            ids,
            page.address.toString()
        )
        state.onIdsSelected(
            ids
        )
    }
}
