/*
 * Captures a Retrofit Response holding a ReservationMetadatum list, with nullable markers, so Gson
 * can read the full type at runtime.
 */
package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import retrofit2.Response

class MultipleReservationMetadataItemsTypeToken2 : TypeToken<Response<List<ReservationMetadatum?>?>?>()
