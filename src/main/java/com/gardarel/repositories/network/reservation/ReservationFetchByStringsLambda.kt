package com.gardarel.repositories.network.reservation

/**
 * Suspending loader that passes both strings on to the repository's API.
 */
class ReservationFetchByStringsLambda(private val repository: ReservationRepository, private val first: String, private val second: String) {
    /**
     * Must run in a coroutine; each call queries the API again, nothing is cached.
     */
    suspend operator fun invoke(): Any? {
         return repository.api.getReservations(first, second) }}
