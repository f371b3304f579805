/*
 * Another Gson TypeToken capturing Resource<PayoutAccount> as a runtime generic type.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken
import com.gardarel.models.PayoutAccount

class GetPayoutAccountTypeToken2 : TypeToken<Resource<PayoutAccount>>()
