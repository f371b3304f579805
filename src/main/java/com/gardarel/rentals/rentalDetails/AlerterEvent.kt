/*
 * Models an alert as a sealed event whose one case carries a message and optional resource ids.
 */
package com.gardarel.rentals.rentalDetails

sealed class AlerterEvent {
    data class AlerterMessage(
        val icon: Int? = null,
        val imageRes: Int?=null,
        val message: String,
        val iconColorRes:Int?=null
    ) : AlerterEvent()

}
