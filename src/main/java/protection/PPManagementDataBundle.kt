/*
 * Holds a reservation, the plan option at launch, the updated option and the quotes response
 * together in one immutable value.
 */
package protection

import com.gardarel.models.Reservation
import com.gardarel.repositories.network.reservation.AvailableQuotesResponse

data class PPManagementDataBundle(
  val reservation: Reservation,
  val selectionAtLaunch: PlanOption,
  val updatedSelection: PlanOption,
  val availableQuotesResponse: AvailableQuotesResponse
)
