package com.gardarel.repositories.network.reservation

/**
 * Suspending loader that passes the id and flag on to the repository's API.
 */
class ReservationFetchByIntBooleanLambda(private val repository: ReservationRepository, private val userId: Int, private val includeHosted: Boolean) {
    /**
     * Suspends until the API returns; the arguments are fixed when this object is built.
     */
    suspend operator fun invoke(): Any? {
         return repository.api.getReservationsByUser(userId, includeHosted)
    }
}
