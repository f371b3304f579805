/*
 * Posts a GoToProtectionPlanInfo event to navigationEvents on each invocation, and that assignment
 * replaces whatever value was there before.
 */
package app.rentals.edit

import com.gardarel.rentals.rentalDetails.RentalDetailsEvent
import com.gardarel.rentals.rentalDetails.RentalDetailViewModel

/**
 * reservationId is read when invoked, not when constructed.
 */
class EmitDetailsEventLambda(private val viewModel: RentalDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.value = RentalDetailsEvent.GoToProtectionPlanInfo(viewModel.reservationId)
    }
}
