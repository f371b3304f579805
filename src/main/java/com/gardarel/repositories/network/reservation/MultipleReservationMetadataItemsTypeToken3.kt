/*
 * Gson reads this subclass's generic superclass to recover the
 * Response<List<ReservationMetadatum>> type at runtime.
 */
package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import retrofit2.Response

class MultipleReservationMetadataItemsTypeToken3 :
    TypeToken<Response<List<ReservationMetadatum?>?>?>()
