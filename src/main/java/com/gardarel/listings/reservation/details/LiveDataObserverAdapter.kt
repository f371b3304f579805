/*
 * Wraps a ReservationDetailEvent handler lambda as an untyped LiveData Observer, so it can observe
 * a LiveData of Any?. Its equality and hash code both follow the wrapped function, keeping the two
 * consistent.
 */
package com.gardarel.listings.reservation.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

typealias ReservationEventHandlerLambda = (ReservationDetailEvent) -> Unit

class LiveDataObserverAdapter(
    private val function: ReservationEventHandlerLambda
) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        // This is an unchecked cast: a value of another type throws ClassCastException, and null
        // also throws because the target type is non-null.
        function.invoke(value as ReservationDetailEvent)
    }

    // Equal to any observer adapter that wraps the same function
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()
}
