/*
 * Another Gson TypeToken capturing Resource<StripeUpdateRequirementResponse> as a runtime type.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken

class GetStripeUpdateRequirementTypeToken2 : TypeToken<Resource<StripeUpdateRequirementResponse>>()
