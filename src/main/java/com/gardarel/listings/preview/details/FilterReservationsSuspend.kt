/*
 * Keeps only reservations whose isActiveState is true, in their original order; an empty list
 * gives an empty list.
 */
package com.gardarel.listings.preview.details

import com.gardarel.models.Reservation

internal suspend fun filterReservations(
  reservations: List<Reservation>
): List<Reservation> = reservations.filter { it.isActiveState }
