package com.gardarel.repositories.network.reservation

/**
 * Suspending loader that passes the id and status on to the repository's API.
 */
class ReservationFetchByIntStringLambda(private val repository: ReservationRepository, private val hostId: Int, private val status: String) {
    /**
     * Returns Any?, so callers cast it; every invocation repeats the API request.
     */
    suspend operator fun invoke(): Any? {
         return repository.api.getReservationsByHostAndStatus(hostId, status)
    }
}
