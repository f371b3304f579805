/*
 * Captures Resource<Reservation>, with nullable markers, so Gson can read the full type at
 * runtime.
 */
package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.models.Reservation
import app.review.Resource

class ReservationTypeToken2 : TypeToken<Resource<Reservation?>?>()
