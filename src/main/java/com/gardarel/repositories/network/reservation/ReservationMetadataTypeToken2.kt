/*
 * Captures Response<List<ReservationMetadatum>>, with nullable markers, so Gson can read the full
 * type at runtime.
 */
package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import retrofit2.Response

class ReservationMetadataTypeToken2 : TypeToken<Response<List<ReservationMetadatum?>?>?>()
