/*
 * Another Gson TypeToken capturing Resource<FutureEarnings> as a runtime generic type.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken
import com.gardarel.models.FutureEarnings

class GetFutureEarningsTypeToken2 : TypeToken<Resource<FutureEarnings>>()
