package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import response.ApiResponse

/**
 * Gson gets the element type from this superclass signature, not at runtime.
 */
class ReservationMetadataTypeToken3 : TypeToken<ApiResponse<List<ReservationMetadatum?>?>?>()
