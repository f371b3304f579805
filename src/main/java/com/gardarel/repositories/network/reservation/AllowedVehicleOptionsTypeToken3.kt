/*
 * Subclassing TypeToken keeps the Resource<List<VehicleOption>> type argument available at runtime
 * for Gson.
 */
package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.models.VehicleOption
import app.review.Resource

class AllowedVehicleOptionsTypeToken3 :
    TypeToken<Resource<List<VehicleOption>>>()
