/*
 * Gson TypeToken subclass holding the full generic type Resource<FutureEarnings>.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken
import com.gardarel.models.FutureEarnings

class GetFutureEarningsTypeToken3 : TypeToken<Resource<FutureEarnings>>()
