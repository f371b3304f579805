/*
 * Navigation options that keep a duplicate destination off the top of the stack and pop up to and
 * including rentalDetailFragment.
 */
package app.rentals.edit

import androidx.navigation.NavOptionsBuilder
import com.gardarel.js.R

object RentalDetailNavOptionsLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.apply {
            launchSingleTop = true
            popUpTo(R.id.rentalDetailFragment) { inclusive = true }
        }
    }
}
