/*
 * Gson recovers ApiResponse<List<Reservation>> from this class's generic superclass at runtime.
 */
package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.models.Reservation
import response.ApiResponse

class ReservationsByListingTypeToken3 : TypeToken<ApiResponse<List<Reservation>>?>()
