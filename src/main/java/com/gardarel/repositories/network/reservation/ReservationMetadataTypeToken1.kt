package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import retrofit2.Response

/**
 * TypeToken for collections of ReservationMetadatum.
 */
class ReservationMetadataTypeToken1 : TypeToken<Response<List<ReservationMetadatum?>?>?>()
