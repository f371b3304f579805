/*
 * Gson TypeToken subclass holding the generic type Resource<RedirectResponse>.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken

class GetStripeUrlTypeToken3 : TypeToken<Resource<RedirectResponse>>()
