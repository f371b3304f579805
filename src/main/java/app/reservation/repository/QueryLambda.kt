/*
 * Fetches reservation metadata for a preformatted reservation_id query string, returning the raw
 * Retrofit Response so the caller checks the HTTP status.
 */
package app.reservation.repository

import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import retrofit2.Response

class QueryLambda(
    private val repository: ReservationRepository,
    private val query: String
) {
    suspend operator fun invoke(): Response<List<ReservationMetadatum>> {
        return repository.api.getReservationMetadata(reservationIdQuery = query)
    }
}
