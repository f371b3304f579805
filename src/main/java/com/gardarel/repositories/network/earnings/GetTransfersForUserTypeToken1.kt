/*
 * Gson TypeToken subclass that keeps Resource<List<Transfer>> available at runtime.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken
import com.gardarel.models.Transfer

class GetTransfersForUserTypeToken1 : TypeToken<Resource<List<Transfer>>>()
