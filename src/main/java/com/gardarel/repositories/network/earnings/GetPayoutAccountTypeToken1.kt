/*
 * Gson TypeToken subclass that keeps Resource<PayoutAccount> available at runtime.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken
import com.gardarel.models.PayoutAccount

class GetPayoutAccountTypeToken1 : TypeToken<Resource<PayoutAccount>>()
