/*
 * Gson TypeToken subclass holding the generic type Resource<StripeUpdateRequirementResponse>.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken

class GetStripeUpdateRequirementTypeToken3 : TypeToken<Resource<StripeUpdateRequirementResponse>>()
