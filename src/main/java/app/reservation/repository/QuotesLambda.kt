/*
 * Loads one reservation by id, optionally with sales tax, and turns the endpoint's list response
 * into a Resource holding its first element.
 */
package app.reservation.repository

import app.links.transformResource
import app.review.Resource
import app.review.toResultWithDefaults
import com.gardarel.models.Reservation
import com.gardarel.repositories.network.reservation.ReservationRepository

class QuotesLambda(
    private val repository: ReservationRepository,
    private val reservationId: Int,
    private val includeSalesTax: Boolean,
) {
    suspend operator fun invoke(): Resource<Reservation> =
        repository.api.getReservationsByIds(reservationId.toString(), includeSalesTax)
            .toResultWithDefaults().transformResource { it[0] }
}
