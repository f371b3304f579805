/*
 * Reads the current quotes, decision and reservation from the view model's live data. Once all
 * three are present, it wraps them with the view model's currentDecision into a
 * PPManagementDataBundle and passes it to navigationEvents.i as an UpdateDataBundle event.
 */
package app.protection

import app.protection.ProtectionPlanViewModel.NavigationEvent.UpdateDataBundle
import com.gardarel.models.Reservation
import protection.PPManagementDataBundle

class BuildProtectionStateAction(val viewModel: ProtectionPlanViewModel) {
    suspend operator fun invoke() {
        val quotes = viewModel.quotesLiveData.value?.data
        val decision = viewModel.decisionLiveData.value
        val reservation: Reservation? = viewModel.reservationLiveData.value?.data
        // If any of the three values is still null, the call returns without emitting anything.
        if (quotes != null && decision != null && reservation != null) {
            viewModel.navigationEvents.i(
                UpdateDataBundle(
                    PPManagementDataBundle(
                        reservation = reservation,
                        previousDecision = viewModel.currentDecision,
                        newDecision = decision,
                        quotes = quotes,
                    )
                )
            )
        }
    }
}
