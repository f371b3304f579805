/*
 * Another Gson TypeToken capturing Resource<List<Transfer>> as a runtime generic type.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken
import com.gardarel.models.Transfer

class GetTransfersForUserTypeToken2 : TypeToken<Resource<List<Transfer>>>()
