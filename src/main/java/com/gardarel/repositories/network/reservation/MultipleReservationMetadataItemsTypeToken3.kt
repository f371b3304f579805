package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import response.ApiResponse

/**
 * Gson reads these arguments from the superclass signature of this subclass.
 */
class MultipleReservationMetadataItemsTypeToken3 :
    TypeToken<ApiResponse<List<ReservationMetadatum?>?>?>()
