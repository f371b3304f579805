/*
 * Subclassing TypeToken keeps the Resource<Reservation> type argument available at runtime for
 * Gson.
 */
package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.models.Reservation
import app.review.Resource

class ReservationTypeToken3 : TypeToken<Resource<Reservation>>()
