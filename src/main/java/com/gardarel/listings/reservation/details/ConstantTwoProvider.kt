/*
 * Function object whose invoke returns the constant 2 on every call, holding no state.
 */
package com.gardarel.listings.reservation.details

val intProvider = object : () -> Int {
    override fun invoke(): Int {
        return 2
    }
}
