/*
 * Gson TypeToken subclass holding the full generic type Resource<PayoutAccount>.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken
import com.gardarel.models.PayoutAccount

class GetPayoutAccountTypeToken3 : TypeToken<Resource<PayoutAccount>>()
