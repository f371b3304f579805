/*
 * Subclassing TypeToken keeps ApiResponse<List<Reservation>> readable at runtime despite generic
 * erasure.
 */
package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.models.Reservation
import response.ApiResponse

class ReservationsForHostTypeToken3 : TypeToken<ApiResponse<List<Reservation>>?>()
