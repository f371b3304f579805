/*
 * Fetches the vehicle options for one listing and converts the Retrofit response into a Resource
 * through toResultWithDefaults.
 */
package app.reservation.repository

import app.review.Resource
import app.review.toResultWithDefaults
import com.gardarel.models.VehicleOption
import com.gardarel.repositories.network.reservation.ReservationRepository

class VehicleTypesLambda(
    private val repository: ReservationRepository,
    private val listingId: Int
) {
    suspend operator fun invoke(): Resource<List<VehicleOption>> =
        repository.api.getVehicleTypes(listingId).toResultWithDefaults()
}
