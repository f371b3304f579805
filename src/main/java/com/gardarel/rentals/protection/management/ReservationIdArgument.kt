/*
 * Sets up a navigation argument as an integer whose default is the given reservation ID.
 */
package com.gardarel.rentals.protection.management

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class ReservationIdArgument(
    private val reservationId: Int,
) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
        // The default supplies the value when the route carries none.
        builder.defaultValue = reservationId
    }
}
