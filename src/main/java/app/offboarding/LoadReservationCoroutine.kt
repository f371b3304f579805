/*
 * Fetches cancellation fees for the view model's reservation id and passes them to
 * cancellationFees.
 */
package app.offboarding

import com.gardarel.rentals.offboarding.OffboardingViewModel

internal class LoadReservationCoroutine(private val holder: OffboardingViewModel) {
    suspend operator fun invoke() {
        holder.cancellationFees.l(holder.reservationRepository.getCancellationFees(holder.reservationId))
    }
}
