package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.models.Reservation
import app.review.Resource

/**
 * TypeToken for Reservation.
 */
class ReservationTypeToken1 : TypeToken<Resource<Reservation>>()
