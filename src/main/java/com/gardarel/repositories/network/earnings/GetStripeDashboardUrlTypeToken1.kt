/*
 * Gson TypeToken subclass keeping Resource<StripeDashboardResponse> available at runtime.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken

class GetStripeDashboardUrlTypeToken1 : TypeToken<Resource<StripeDashboardResponse>>()
