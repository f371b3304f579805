/*
 * Turns each navigation direction it receives into a navigate call on the fragment's navigation
 * controller, moving the host to that destination.
 */
package app.reservation.loading

import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

class DirectionNavigator(
    private val fragment: ReservationInitialLoadingFragment
) : (NavDirections) -> Unit {
    override fun invoke(direction: NavDirections) {
        fragment.findNavController().navigate(direction)
    }
}
