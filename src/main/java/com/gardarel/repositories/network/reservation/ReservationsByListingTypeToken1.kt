package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.models.Reservation
import response.ApiResponse

/**
 * TypeToken for collections of Reservation.
 */
class ReservationsByListingTypeToken1 : TypeToken<ApiResponse<List<Reservation>>?>()
