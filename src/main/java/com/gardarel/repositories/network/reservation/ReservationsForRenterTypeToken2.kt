/*
 * Captures ApiResponse<List<Reservation>>, with nullable markers, so Gson can read the full type
 * at runtime.
 */
package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.models.Reservation
import response.ApiResponse

class ReservationsForRenterTypeToken2 : TypeToken<ApiResponse<List<Reservation?>?>?>()
