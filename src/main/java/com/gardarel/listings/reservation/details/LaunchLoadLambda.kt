/*
 * Zero-argument function object that, on each call, starts a new coroutine in the given scope to
 * load one reservation. Invoke returns at once and does not wait for the load.
 */
package com.gardarel.listings.reservation.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import repository.ReservationRepository

class LaunchLoadLambda(
    private val scope: CoroutineScope,
    private val repository: ReservationRepository,
    private val reservationId: Int,
) : Function0<Unit> {

    override fun invoke() {
        scope.launch {
            repository.loadReservation(reservationId)
        }
    }
}
