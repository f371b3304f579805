package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import response.ApiResponse

/**
 * TypeToken for collections of ReservationMetadatum.
 */
class MultipleReservationMetadataItemsTypeToken1 :
    TypeToken<ApiResponse<List<ReservationMetadatum?>?>?>()
