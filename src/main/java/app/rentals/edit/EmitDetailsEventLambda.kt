package app.rentals.edit

import com.gardarel.rentals.rentalDetails.RentalDetailsEvent
import com.gardarel.rentals.rentalDetails.RentalDetailsViewModel

/**
 * userId is read when invoked, not when constructed.
 */
class EmitDetailsEventLambda(private val viewModel: RentalDetailsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.send(RentalDetailsEvent.GoToProtectionPlanInfo(viewModel.userId))
    }
}
