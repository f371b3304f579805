/*
 * Another Gson TypeToken capturing Resource<RedirectResponse> as a runtime type.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken

class GetStripeUrlTypeToken2 : TypeToken<Resource<RedirectResponse>>()
