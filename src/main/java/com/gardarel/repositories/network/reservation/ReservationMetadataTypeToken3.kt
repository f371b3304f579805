/*
 * Subclassing TypeToken lets Gson recover the full Response<List<ReservationMetadatum>> type
 * despite generic erasure.
 */
package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import retrofit2.Response

class ReservationMetadataTypeToken3 : TypeToken<Response<List<ReservationMetadatum?>?>?>()
