/*
 * Gson TypeToken subclass that keeps Resource<FutureEarnings> available at runtime.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken
import com.gardarel.models.FutureEarnings

class GetFutureEarningsTypeToken1 : TypeToken<Resource<FutureEarnings>>()
