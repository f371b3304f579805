/*
 * Gson TypeToken subclass keeping Resource<RedirectResponse> available at runtime.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken

class GetStripeUrlTypeToken1 : TypeToken<Resource<RedirectResponse>>()
