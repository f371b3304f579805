/*
 * Gson TypeToken subclass keeping Resource<StripeUpdateRequirementResponse> available at runtime.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken

class GetStripeUpdateRequirementTypeToken1 : TypeToken<Resource<StripeUpdateRequirementResponse>>()
