package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import response.ApiResponse

/**
 * The nullable markers disappear on the JVM, so Gson may return nulls anyway.
 */
class ReservationMetadataTypeToken2 : TypeToken<ApiResponse<List<ReservationMetadatum?>?>?>()
