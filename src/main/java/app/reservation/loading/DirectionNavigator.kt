package app.reservation.loading

import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragment
import app.navigation3.ArgsHolder
import app.navigation.findNavController

class DirectionNavigator(
    private val fragment: ReservationInitialLoadingFragment
) : (ArgsHolder) -> Unit {
    /**
     * Hands each direction event to the fragment's navigation controller.
     */
    override fun invoke(direction: ArgsHolder) {
        fragment.findNavController().navigate(direction)
    }
}
