/*
 * Sets up a navigation argument as an integer whose default is the given reservation ID, the same
 * as ReservationIdArgument does.
 */
package com.gardarel.rentals.protection.management

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class ReservationIdArgumentConfirm(
    private val reservationId: Int,
) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
        builder.defaultValue = reservationId
    }
}
