package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.models.Reservation
import response.ApiResponse

/**
 * TypeToken for collections of Reservation.
 */
class ReservationsForHostTypeToken1 : TypeToken<ApiResponse<List<Reservation>>?>()
