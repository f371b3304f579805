/*
 * Gson TypeToken subclass holding the full generic type Resource<EarningsGraphData>.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken
import com.gardarel.models.EarningsGraphData

class GetEarningsGraphDataTypeToken3 : TypeToken<Resource<EarningsGraphData>>()
