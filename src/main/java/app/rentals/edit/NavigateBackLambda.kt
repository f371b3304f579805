/*
 * Callable that ignores its Boolean and pops the fragment's navigation back stack, leaving the
 * current destination.
 */
package app.rentals.edit

import androidx.navigation.fragment.findNavController
import com.gardarel.rentals.rentalDetails.EditVehicleInfoFragment

internal class NavigateBackLambda(
    private val fragment: EditVehicleInfoFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.findNavController().popBackStack()
    }
}
