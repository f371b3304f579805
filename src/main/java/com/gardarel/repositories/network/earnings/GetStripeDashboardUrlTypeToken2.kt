/*
 * Another Gson TypeToken capturing Resource<StripeDashboardResponse> as a runtime type.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken

class GetStripeDashboardUrlTypeToken2 : TypeToken<Resource<StripeDashboardResponse>>()
