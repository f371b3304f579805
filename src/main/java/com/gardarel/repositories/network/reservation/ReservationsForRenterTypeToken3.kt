/*
 * Gson reads this subclass's generic superclass to recover ApiResponse<List<Reservation>> at
 * runtime.
 */
package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.models.Reservation
import response.ApiResponse

class ReservationsForRenterTypeToken3 : TypeToken<ApiResponse<List<Reservation>>?>()
