package com.gardarel.repositories.network.reservation

import com.google.gson.reflect.TypeToken
import com.gardarel.models.VehicleOption
import app.review.Resource

/**
 * TypeToken for a Resource-wrapped list of VehicleOption.
 */
class AllowedVehicleOptionsTypeToken1 :
    TypeToken<Resource<List<VehicleOption>>>()
