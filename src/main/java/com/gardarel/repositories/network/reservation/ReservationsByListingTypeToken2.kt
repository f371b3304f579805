/*
 * Captures an ApiResponse holding a Reservation list, with nullable markers, so Gson can read the
 * full type at runtime.
 */
package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.models.Reservation
import response.ApiResponse

class ReservationsByListingTypeToken2 : TypeToken<ApiResponse<List<Reservation?>?>?>()
