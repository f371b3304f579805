/*
 * Captures the Resource-wrapped VehicleOption list type, with nullable markers, so Gson can read
 * the full type at runtime.
 */
package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.models.VehicleOption
import app.review.Resource

class AllowedVehicleOptionsTypeToken2 : TypeToken<Resource<List<VehicleOption?>?>>()
