/*
 * Gson TypeToken subclass holding the generic type Resource<StripeDashboardResponse>.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken

class GetStripeDashboardUrlTypeToken3 : TypeToken<Resource<StripeDashboardResponse>>()
